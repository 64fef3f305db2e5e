package com.ixbevex.moduleUtil.util.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of every admin API answer: a status code as text ("200" on success) and its data.
 */
public class Response<T> {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("data")
    private T data;

    public String getStatusCode() {
        return statusCode;
    }

    public T getData() {
        return data;
    }
}
