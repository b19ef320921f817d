package com.alralix.tvislam.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit from NetworkModule, using the OkHttpClient from clientProvider.
 */
public final class RetrofitFactory implements a.a.b_2<Retrofit> {
    private final NetworkModule module;
    private final javax.a.a_2<OkHttpClient> clientProvider;

    public RetrofitFactory(NetworkModule module, javax.a.a_2<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * The client is fetched from the provider first and then passed to provideRetrofit.
     */
    public static Retrofit provideRetrofitFromProvider(NetworkModule instance, javax.a.a_2<OkHttpClient> clientProvider) {
        return provideRetrofit(instance, clientProvider.b());
    }

    public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
        return a.a.d_2.a(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitFactory create(NetworkModule module, javax.a.a_2<OkHttpClient> clientProvider) {
        return new RetrofitFactory(module, clientProvider);
    }

    /**
     * Runs the same path as b().
     */
    public Retrofit provideRetrofitInstance() {
        return provideRetrofitFromProvider(this.module, this.clientProvider);
    }

    @Override
    public Object b() {
        return provideRetrofitInstance();
    }
}
