// Stand-in for okhttputils (com.zhy.http.okhttp.callback, not served): Callback, what OkHttpUtils's execute reports to:
// onBefore, inProgress (0..1), parseNetworkResponse (on OkHttp's thread), onResponse / onError (main thread).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This stub has no onAfter hook like okhttputils' Callback has, so nothing runs after onResponse
 * or onError.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
