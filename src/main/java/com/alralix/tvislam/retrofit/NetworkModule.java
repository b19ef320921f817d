/*
 * Holds the construction logic for the network stack, called by the factory classes rather than
 * directly. The logging interceptor and the disk cache feed the OkHttpClient, and that client
 * feeds the Retrofit instance that talks to the API base URL.
 */
package com.alralix.tvislam.retrofit;

import android.app.Application;

import com.alralix.tahubuleud.helper.ApiUrls;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * Interceptor output goes to Timber at debug level. It only appears where a tree is planted,
     * which MasterApp does in debug builds.
     */
    private static void logMessage(String message) {
        timber.log.Timber.d(message);
    }

    Cache provideCache(Application application) {
        Cache cache = null;
        try {
            // The cache holds at most 10 * 1024 * 1024 = 10,485,760 bytes in a subdirectory of the
            // app cache dir. If this throws, the method returns null, and CacheFactory's check
            // rejects that.
            cache = new Cache(new File(application.getCacheDir(), "tvislam-cache"), 10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        return cache;
    }

    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, Cache cache) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Connect, write and read each time out after 60 seconds.
        httpClient.addInterceptor(httpLoggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .cache(cache);

        return httpClient.build();
    }

    HttpLoggingInterceptor provideHttpLoggingInterceptor() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(NetworkModule::logMessage);
        // BODY level logs request and response lines, headers and full bodies for every call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        return logging;
    }

    Retrofit provideRetrofit(OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                .baseUrl(ApiUrls.resourceUrl("api-master", "tv/tvislam"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                .build();
    }
}
