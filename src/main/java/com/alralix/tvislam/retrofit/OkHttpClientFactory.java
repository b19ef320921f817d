/*
 * Provides the OkHttpClient binding from NetworkModule, given the logging interceptor and cache
 * providers captured at creation. get() runs through the instance method to the static provider
 * path, which resolves both dependencies and then calls the null-checked static builder. The
 * factory itself doesn't cache, so repeated get() calls build new clients; DaggerRetrofitComponent
 * wraps it in DoubleCheck, which makes the client a single instance.
 */
package com.alralix.tvislam.retrofit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final NetworkModule module;
    private final javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private final javax.inject.Provider<Cache> cacheProvider;

    public OkHttpClientFactory(NetworkModule module, javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider, javax.inject.Provider<Cache> cacheProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * The interceptor is fetched before the cache.
     */
    public static OkHttpClient provideOkHttpClientFromProviders(NetworkModule instance, javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider, javax.inject.Provider<Cache> cacheProvider) {
        // In the component both providers are memoized, so repeated calls reuse one interceptor
        // and one cache. A failed cache creation surfaces here as a NullPointerException from
        // CacheFactory.
        return provideOkHttpClient(instance, loggingInterceptorProvider.get(), cacheProvider.get());
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule instance, HttpLoggingInterceptor httpLoggingInterceptor, Cache cache) {
        // The static overload lets callers pass ready-made dependencies, bypassing the providers.
        // The result is still null-checked with the same message.
        return dagger.internal.Preconditions.checkNotNull(instance.provideOkHttpClient(httpLoggingInterceptor, cache), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OkHttpClientFactory create(NetworkModule module, javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider, javax.inject.Provider<Cache> cacheProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider, cacheProvider);
    }

    public OkHttpClient provideOkHttpClientInstance() {
        return provideOkHttpClientFromProviders(this.module, this.loggingInterceptorProvider, this.cacheProvider);
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClientInstance();
    }
}
