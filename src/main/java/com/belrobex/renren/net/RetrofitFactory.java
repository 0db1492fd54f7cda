/*
 * Keeps one Retrofit client and rebuilds it when the chosen server changes. getInstance works out
 * the current base URL and compares it with the URL the cached client was built for. The static
 * helpers let callers run requests off the main thread and send objects as JSON bodies.
 */
package com.belrobex.renren.net;

import android.content.Context;
import android.text.TextUtils;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.App;
import com.belrobex.renren.ui.DataCenter;
import com.google.gson.Gson;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client for SystemAPIService. The server is the host chosen in DataCenter, else the
 * base_url string resource; every request carries the saved login token in the TOKEN_HEADER header.
 */
public class RetrofitFactory {
    public static final String TOKEN_HEADER = "token";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static RetrofitFactory instance;

    private final String baseUrl;
    private final SystemAPIService systemAPI;

    private RetrofitFactory(String baseUrl) {
        this.baseUrl = baseUrl;
        // Connections give up after 15 seconds and reads give up after 30.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read for each request, not when the client is built, so a login
                    // or logout after getInstance takes effect at once.
                    String token = AccountUtils.getToken();
                    // With no saved token, the request goes out without the header.
                    if (!TextUtils.isEmpty(token)) {
                        request.header(TOKEN_HEADER, token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        systemAPI = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SystemAPIService.class);
    }

    /**
     * The client is built again when the chosen host has changed since the last call.
     */
    public static synchronized RetrofitFactory getInstance() {
        String url = baseUrl(App.getInstance());
        // The cached client is reused only while its URL equals the current one. After the host in
        // DataCenter changes, the next call gets a fresh client, while a systemAPI() kept from
        // before still calls the old host.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitFactory(url);
        }
        return instance;
    }

    private static String baseUrl(Context context) {
        String host = DataCenter.getChosenHost(context);
        if (TextUtils.isEmpty(host)) {
            host = context.getString(R.string.base_url);
        }
        // Retrofit needs a base URL that ends in a slash. Adding it here also makes "host" and
        // "host/" compare equal in getInstance, so they don't cause a rebuild.
        return host.endsWith("/") ? host : host + "/";
    }

    public SystemAPIService systemAPI() {
        return systemAPI;
    }

    /**
     * Runs the request on the IO scheduler, delivers on the main thread, and ends it with the
     * view's lifecycle.
     */
    public static <T> ObservableTransformer<T, T> normalTrans(LifecycleTransformer lifecycleTransformer) {
        // subscribeOn moves the call to the IO pool and observeOn sends results to the main
        // thread. The lifecycle transformer then ends the stream together with the bound screen.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleTransformer);
    }

    public static RequestBody getJSONRequestBodyFromObject(Object object) {
        // Serializes with a default Gson, so fields go out under their declared names and null
        // fields are left out.
        return RequestBody.create(JSON, new Gson().toJson(object));
    }
}
