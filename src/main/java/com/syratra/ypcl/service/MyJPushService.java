/*
 * Empty JCommonService subclass; all behaviour comes from the JPush base service.
 */
package com.syratra.ypcl.service;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
