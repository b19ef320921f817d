package com.alralix.tvislam.retrofit;

import android.app.Application;

import okhttp3.Cache;

/**
 * Builds the Cache from NetworkModule, using the Application obtained from applicationProvider.
 */
public final class CacheFactory implements a.a.b_2<Cache> {
    private final NetworkModule module;
    private final javax.a.a_2<Application> applicationProvider;

    public CacheFactory(NetworkModule module, javax.a.a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static Cache provideCache(NetworkModule instance, Application application) {
        return a.a.d_2.a(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Asks the provider for the Application on each call, before NetworkModule.provideCache runs.
     */
    public static Cache provideCacheFromProvider(NetworkModule instance, javax.a.a_2<Application> applicationProvider) {
        return provideCache(instance, applicationProvider.b());
    }

    public static CacheFactory create(NetworkModule module, javax.a.a_2<Application> applicationProvider) {
        return new CacheFactory(module, applicationProvider);
    }

    /**
     * Runs the same path as b(); this class keeps no result between calls.
     */
    public Cache provideCacheInstance() {
        return provideCacheFromProvider(this.module, this.applicationProvider);
    }

    @Override
    public Object b() {
        return provideCacheInstance();
    }
}
