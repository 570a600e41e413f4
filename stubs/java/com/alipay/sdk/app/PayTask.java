// Billing stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android is served, but its payV2 under
// Robolectric goes to Alipay's servers, mobilegw.alipay.com, before it answers; the AAR's own PayTask classes are
// left off the class path). It plays the Alipay cashier and the user in it, as the app's callers use it:
// new PayTask(activity).payV2(orderInfo, showLoading) on a worker thread, answering resultStatus / result / memo.
// The user does not pay: the answer is 6001 (left the cashier), unless a test has set the system property
// alipay.pay to "next" (read once, then cleared). Then the order is paid: the payment is confirmed to the merchant
// the way Alipay does it, by POSTing {out_trade_no, trade_no, total_amount, trade_status: TRADE_SUCCESS} to the
// order string's notify_url, and when the merchant accepts it the answer is 9000 with the app-pay response (code
// 10000, out_trade_no, total_amount, trade_no); a refused confirmation answers 4000. An order string without
// biz_content out_trade_no and total_amount answers 4001.
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static long trades;

    /**
     * The activity is ignored; the SDK's PayTask uses it to show the Alipay cashier, while this
     * one shows nothing and never waits for a user.
     */
    public PayTask(Activity activity) {
    }

    private static synchronized boolean userPays() {
        boolean pays = "next".equals(System.getProperty("alipay.pay"));
        System.clearProperty("alipay.pay");
        return pays;
    }

    /**
     * Unlike the SDK, the order string goes to no Alipay server, so its sign and app_id are never
     * checked, and showLoading is ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject biz;
        try {
            biz = new JsonParser().parse(fields.getOrDefault("biz_content", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            biz = new JsonObject();
        }
        if (!biz.has("out_trade_no") || !biz.has("total_amount")) {
            return answer("4001", "", "订单参数错误");
        }
        if (!userPays()) {
            return answer("6001", "", "用户中途取消");
        }
        JsonObject trade = new JsonObject();
        trade.addProperty("out_trade_no", biz.get("out_trade_no").getAsString());
        trade.addProperty("trade_no", String.format("2024%016d", nextTrade()));
        trade.addProperty("total_amount", biz.get("total_amount").getAsString());
        trade.addProperty("trade_status", "TRADE_SUCCESS");
        if (!confirmed(fields.get("notify_url"), trade.toString())) {
            return answer("4000", "", "订单支付失败");
        }
        trade.remove("trade_status");
        trade.addProperty("code", "10000");
        trade.addProperty("msg", "Success");
        JsonObject result = new JsonObject();
        result.add("alipay_trade_app_pay_response", trade);
        return answer("9000", result.toString(), "");
    }

    private static synchronized long nextTrade() {
        return ++trades;
    }

    private static Map<String, String> answer(String status, String result, String memo) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", status);
        answer.put("result", result);
        answer.put("memo", memo);
        return answer;
    }

    /** Posts the payment to the merchant's notify_url; true when it answers with a true result. */
    private static boolean confirmed(String notifyUrl, String trade) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(trade.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(reply);
            }
            return new JsonParser().parse(reply.toString(StandardCharsets.UTF_8.name()))
                    .getAsJsonObject().get("result").getAsBoolean();
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
