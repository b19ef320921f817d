package com.alralix.tvislam.retrofit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttpClient from NetworkModule, taking the logging interceptor and the cache from
 * their providers.
 */
public final class OkHttpClientFactory implements a.a.b_2<OkHttpClient> {
    private final NetworkModule module;
    private final javax.a.a_2<HttpLoggingInterceptor> loggingInterceptorProvider;
    private final javax.a.a_2<Cache> cacheProvider;

    public OkHttpClientFactory(NetworkModule module, javax.a.a_2<HttpLoggingInterceptor> loggingInterceptorProvider, javax.a.a_2<Cache> cacheProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Despite its name, clientProvider supplies the logging interceptor, not a client. The
     * interceptor is fetched before the cache.
     */
    public static OkHttpClient provideOkHttpClientFromProviders(NetworkModule instance, javax.a.a_2<HttpLoggingInterceptor> clientProvider, javax.a.a_2<Cache> cacheProvider) {
        return provideOkHttpClient(instance, clientProvider.b(), cacheProvider.b());
    }

    /**
     * Both values go straight to NetworkModule.provideOkHttpClient, which adds the interceptor and
     * sets the 60-second timeouts.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule instance, HttpLoggingInterceptor httpLoggingInterceptor, Cache cache) {
        return a.a.d_2.a(instance.provideOkHttpClient(httpLoggingInterceptor, cache), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OkHttpClientFactory create(NetworkModule module, javax.a.a_2<HttpLoggingInterceptor> loggingInterceptorProvider, javax.a.a_2<Cache> cacheProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider, cacheProvider);
    }

    public OkHttpClient provideOkHttpClientInstance() {
        return provideOkHttpClientFromProviders(this.module, this.loggingInterceptorProvider, this.cacheProvider);
    }

    @Override
    public Object b() {
        return provideOkHttpClientInstance();
    }
}
