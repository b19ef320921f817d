/*
 * Provides the HTTP logging interceptor binding by delegating to
 * NetworkModule.provideHttpLoggingInterceptor. create captures the module, and each get() goes
 * through the instance method and static alias down to one null-checked call. So a fresh
 * interceptor is made per call unless the caller wraps this factory, as DaggerRetrofitComponent
 * does with DoubleCheck.
 */
package com.alralix.tvislam.retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements dagger.internal.Factory<HttpLoggingInterceptor> {
    private final NetworkModule module;

    public HttpLoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule instance) {
        return proxyProvideHttpLoggingInterceptor(instance);
    }

    public static HttpLoggingInterceptorFactory create(NetworkModule module) {
        return new HttpLoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(NetworkModule instance) {
        // A null return from the module becomes a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public HttpLoggingInterceptor provideHttpLoggingInterceptorInstance() {
        return provideHttpLoggingInterceptor(this.module);
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideHttpLoggingInterceptorInstance();
    }
}
