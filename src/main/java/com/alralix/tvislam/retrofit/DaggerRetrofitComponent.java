package com.alralix.tvislam.retrofit;

import android.app.Application;

import com.alralix.tvislam.masterapp.ApplicationHolder;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Connects NetworkModule and ApplicationHolder into a chain of providers that ends in Retrofit.
 */
public final class DaggerRetrofitComponent implements RetrofitComponent {
    private javax.a.a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private javax.a.a_2<Application> applicationProvider;

    private javax.a.a_2<Cache> cacheProvider;

    private javax.a.a_2<OkHttpClient> okHttpClientProvider;

    private javax.a.a_2<Retrofit> retrofitProvider;

    private DaggerRetrofitComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created after every provider it is passed: the interceptor and the
     * Application come before the cache, the cache before the client, and the client before
     * Retrofit.
     */
    private void initialize(final Builder builder) {
        this.httpLoggingInterceptorProvider = a.a.a_2.a(HttpLoggingInterceptorFactory.create(builder.networkModule));
        this.applicationProvider = a.a.a_2.a(com.alralix.tvislam.masterapp.ApplicationFactory.create(builder.applicationHolder));
        this.cacheProvider = a.a.a_2.a(CacheFactory.create(builder.networkModule, applicationProvider));
        this.okHttpClientProvider = a.a.a_2.a(OkHttpClientFactory.create(builder.networkModule, httpLoggingInterceptorProvider, cacheProvider));
        this.retrofitProvider = a.a.a_2.a(RetrofitFactory.create(builder.networkModule, okHttpClientProvider));
    }

    @Override
    public Retrofit getRetrofit() {
        // Requests Retrofit from retrofitProvider, which in turn pulls the client, cache,
        // interceptor and Application through their own providers.
        return retrofitProvider.b();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private ApplicationHolder applicationHolder;

        private Builder() {
        }

        /**
         * A missing NetworkModule is replaced with a default one. A missing ApplicationHolder
         * causes an IllegalStateException, because the cache depends on the Application.
         */
        public RetrofitComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (applicationHolder == null) {
                throw new IllegalStateException(ApplicationHolder.class.getCanonicalName() + " must be set");
            }
            return new DaggerRetrofitComponent(this);
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = a.a.d_2.a(networkModule);
            return this;
        }

        public Builder setApplicationHolder(ApplicationHolder applicationHolder) {
            this.applicationHolder = a.a.d_2.a(applicationHolder);
            return this;
        }
    }
}
