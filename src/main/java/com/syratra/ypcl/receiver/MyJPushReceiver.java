/*
 * Empty JPushMessageReceiver subclass, so every push message callback keeps the library's default
 * behaviour.
 */
package com.syratra.ypcl.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushReceiver extends JPushMessageReceiver {
}
