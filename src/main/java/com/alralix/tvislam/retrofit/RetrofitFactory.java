/*
 * Provides the Retrofit binding by handing the OkHttpClient from its provider to
 * NetworkModule.provideRetrofit. create captures the module and provider, and get() resolves the
 * client and builds through the null-checked static method.
 */
package com.alralix.tvislam.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final NetworkModule module;
    private final javax.inject.Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(NetworkModule module, javax.inject.Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static Retrofit provideRetrofitFromProvider(NetworkModule instance, javax.inject.Provider<OkHttpClient> clientProvider) {
        // Pulling the client first triggers the whole memoized chain (interceptor, Application,
        // cache, client) on the first call in the component.
        return provideRetrofit(instance, clientProvider.get());
    }

    public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
        // A null from the module is rejected with a NullPointerException and this message.
        return dagger.internal.Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitFactory create(NetworkModule module, javax.inject.Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(module, clientProvider);
    }

    /**
     * Runs the same path as get().
     */
    public Retrofit provideRetrofitInstance() {
        return provideRetrofitFromProvider(this.module, this.clientProvider);
    }

    @Override
    public Retrofit get() {
        return provideRetrofitInstance();
    }
}
