package com.ixbevex.moduleUtil.util.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The token a login answers; it goes into the Authorization header of the product calls.
 */
public class JWT {

    @SerializedName("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
