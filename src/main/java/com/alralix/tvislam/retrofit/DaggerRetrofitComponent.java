/*
 * Wires the network object graph by hand in Dagger's generated style. The builder collects a
 * NetworkModule, which defaults to a new one, and a required ApplicationHolder. initialize then
 * chains one factory per binding: interceptor and Application, then cache, then client, then
 * Retrofit. Each factory is wrapped in DoubleCheck, so every binding is built at most once per
 * component, and only when getRetrofit first pulls it through the chain.
 */
package com.alralix.tvislam.retrofit;

import android.app.Application;

import com.alralix.tvislam.masterapp.ApplicationHolder;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerRetrofitComponent implements RetrofitComponent {
    private javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private javax.inject.Provider<Application> applicationProvider;

    private javax.inject.Provider<Cache> cacheProvider;

    private javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    private javax.inject.Provider<Retrofit> retrofitProvider;

    private DaggerRetrofitComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The order matters: each provider must be assigned before the factory that captures it.
        // Otherwise CacheFactory or OkHttpClientFactory would capture a null field.
        this.httpLoggingInterceptorProvider = dagger.internal.DoubleCheck.provider(HttpLoggingInterceptorFactory.create(builder.networkModule));
        this.applicationProvider = dagger.internal.DoubleCheck.provider(com.alralix.tvislam.masterapp.ApplicationFactory.create(builder.applicationHolder));
        this.cacheProvider = dagger.internal.DoubleCheck.provider(CacheFactory.create(builder.networkModule, applicationProvider));
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, httpLoggingInterceptorProvider, cacheProvider));
        // DoubleCheck caches the first Retrofit, and through it one client, one cache and one
        // interceptor, for every later getRetrofit call.
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, okHttpClientProvider));
    }

    @Override
    public Retrofit getRetrofit() {
        return retrofitProvider.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private ApplicationHolder applicationHolder;

        private Builder() {
        }

        public RetrofitComponent build() {
            // Omitting setNetworkModule is allowed, because a fresh module is substituted here.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // There is no default Application source, so build fails fast instead of failing later
            // inside ApplicationFactory.
            if (applicationHolder == null) {
                throw new IllegalStateException(ApplicationHolder.class.getCanonicalName() + " must be set");
            }
            return new DaggerRetrofitComponent(this);
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            // Passing null throws a NullPointerException at once. So null can't reach the default
            // check in build, which only covers the field never being set.
            this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder setApplicationHolder(ApplicationHolder applicationHolder) {
            this.applicationHolder = dagger.internal.Preconditions.checkNotNull(applicationHolder);
            return this;
        }
    }
}
