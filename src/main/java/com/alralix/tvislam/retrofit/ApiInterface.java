/*
 * Declares one POST call to get_version, resolved against the Retrofit base URL, emitting the
 * wrapped AppConfig.
 */
package com.alralix.tvislam.retrofit;

import com.alralix.tvislam.retrofit.model.ApiResponse;
import com.alralix.tvislam.retrofit.model.AppConfig;

import retrofit2.http.POST;

public interface ApiInterface {

    @POST("get_version")
    rx.Observable<ApiResponse<AppConfig>> getDataMaster();
}
