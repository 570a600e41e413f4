package com.syratra.ypcl.receiver;

import cn.jpush.android.service.WakedResultReceiver;

/**
 * <pre>
 *     desc:   用于接受推送服务被拉起或者接受到推送自发唤醒时的回调通知类
 * </pre>
 */

public class MyJPushWakedResultReceiver extends WakedResultReceiver {
}
