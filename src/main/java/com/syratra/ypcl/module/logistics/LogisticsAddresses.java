/*
 * A single static, mutable list of logistics addresses shared across the app.
 */
package com.syratra.ypcl.module.logistics;

import com.syratra.ypcl.module.logistics.bean.LogisticsAddress;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAddresses {
    public static List<LogisticsAddress> addresses = new ArrayList<>();
}
