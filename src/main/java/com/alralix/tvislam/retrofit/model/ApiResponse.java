/*
 * Generic envelope pairing a STATUS string with a DATA payload whose type Gson takes from the
 * declared T.
 */
package com.alralix.tvislam.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("STATUS")
    private String status;

    @SerializedName("DATA")
    private T data;

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
