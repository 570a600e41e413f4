/*
 * A base for presenters. It keeps the screen's view and gives subclasses one shared ApiService
 * under two field names. Each request goes through subscribe, which runs it on the io scheduler,
 * delivers results on the Android main thread and tracks the subscription in one
 * CompositeDisposable. detachView clears that container, so a closed screen gets no more
 * callbacks.
 */
package com.syratra.ypcl.mvp.base;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.RetrofitApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the view and the one ApiService; requests run on io and answer on the main thread.
 */
public class BasePresenter<V extends BaseView> {
    /**
     * This is built lazily on first use and then shared by every presenter instance.
     */
    private static RetrofitApi.ApiService api;

    protected V view;
    /**
     * Both names point to the same object.
     */
    protected RetrofitApi.ApiService apiServer, apiService;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
        apiServer = apiService = api();
    }

    /**
     * The Retrofit-made ApiService; its base URL is the string resource base_url.
     */
    private static synchronized RetrofitApi.ApiService api() {
        // The method is synchronized, so presenters constructed at the same moment still build
        // only one service. Building needs BaseApplication.onCreate to have run, or getInstance is
        // null.
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(BaseApplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitApi.ApiService.class);
        }
        return api;
    }

    @SuppressWarnings("unchecked")
    protected void subscribe(Observable<?> observable, BaseObserver observer) {
        // The cast is needed because the observer is a raw type. subscribeWith returns the
        // observer itself, which is the Disposable added here.
        disposables.add(((Observable<Object>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Drops the pending replies of a closed screen.
     */
    public void detachView() {
        // clear disposes everything pending but, unlike dispose, lets this presenter subscribe
        // again later.
        disposables.clear();
    }
}
