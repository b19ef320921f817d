package com.alralix.tvislam.retrofit;

import retrofit2.Retrofit;

/**
 * Supplies the shared Retrofit instance, held by
 * {@link com.alralix.tvislam.masterapp.MasterApp#getRetrofitComponent()}
 */
public interface RetrofitComponent {

    /**
     * Implemented by DaggerRetrofitComponent, which builds the result through its provider chain.
     */
    Retrofit getRetrofit();
}
