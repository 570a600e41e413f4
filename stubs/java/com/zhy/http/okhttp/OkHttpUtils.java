// Stand-in for okhttputils (com.zhy.http.okhttp, not served): OkHttpUtils, a GET request built with
// get().url(..).build() and run by execute(callback) on OkHttp 3; the callback's onBefore runs at once on the
// caller's thread, parseNetworkResponse on OkHttp's thread, onResponse / onError on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpClient client;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).get().build());
        }
    }

    public static class RequestCall {
        private final Request request;
        /**
         * The id is always 0 in this stub, while okhttputils passes on the id set on the request
         * builder.
         */
        private final int id = 0;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        RequestCall(Request request) {
            this.request = request;
        }

        @SuppressWarnings("unchecked")
        public void execute(final Callback callback) {
            // A null callback throws here in this stub, while okhttputils accepts null and uses a
            // default callback in its place.
            callback.onBefore(request, id);
            final Call call = client().newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    fail(callback, c, e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            fail(callback, c, new IOException("request failed, response's code is : " + response.code()));
                            return;
                        }
                        final Object result = callback.parseNetworkResponse(response, id);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, id);
                            }
                        });
                    } catch (Exception e) {
                        fail(callback, c, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private void fail(final Callback callback, final Call c, final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(c, e, id);
                }
            });
        }
    }
}
