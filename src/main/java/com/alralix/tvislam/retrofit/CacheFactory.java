/*
 * Provides the OkHttp Cache binding by passing the Application from its provider to
 * NetworkModule.provideCache. The module and provider are captured at creation, and every get()
 * repeats the lookup and the call.
 */
package com.alralix.tvislam.retrofit;

import android.app.Application;

import okhttp3.Cache;

public final class CacheFactory implements dagger.internal.Factory<Cache> {
    private final NetworkModule module;
    private final javax.inject.Provider<Application> applicationProvider;

    public CacheFactory(NetworkModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static Cache provideCache(NetworkModule instance, Application application) {
        // NetworkModule.provideCache returns null when creating the cache throws. This check then
        // turns that null into a NullPointerException with the given message.
        return dagger.internal.Preconditions.checkNotNull(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Cache provideCacheFromProvider(NetworkModule instance, javax.inject.Provider<Application> applicationProvider) {
        // The Application is fetched from the provider on each call. In DaggerRetrofitComponent
        // that provider is memoized, so the same instance comes back each time.
        return provideCache(instance, applicationProvider.get());
    }

    public static CacheFactory create(NetworkModule module, javax.inject.Provider<Application> applicationProvider) {
        return new CacheFactory(module, applicationProvider);
    }

    /**
     * Runs the same path as get(); this class keeps no result between calls.
     */
    public Cache provideCacheInstance() {
        return provideCacheFromProvider(this.module, this.applicationProvider);
    }

    @Override
    public Cache get() {
        return provideCacheInstance();
    }
}
