package com.ixbevex.moduleUtil.util.network.api;

import com.google.gson.JsonObject;
import com.ixbevex.moduleUtil.util.network.model.Authorization;
import com.ixbevex.moduleUtil.util.network.model.Response;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path. Each method
 * returns an unexecuted Call, and nothing is sent until execute or enqueue. The login calls send
 * the key and secret as form fields. The other calls send the Authorization value exactly as the
 * caller passes it. Retrofit URL-encodes productKey, so a '/' in it stays inside one path segment.
 * A null key or value in a FieldMap makes Retrofit throw before sending.
 */
public interface IxbeVexApi {
    /**
     * @param apiKey 발급된 API Key값을 사용
     * @param apiSecret 발급된 API SECRET Key값을 사용
     * @return 로그인 결과
     */
    @POST("sdk/v1/projects/login")
    @FormUrlEncoded
    Call<Response<Authorization>> projectLogin(@Field("apiKey") String apiKey,
                                               @Field("apiSecret") String apiSecret);

    /**
     * @param apiKey 발급된 API Key값을 사용
     * @param apiSecret 발급된 API SECRET Key값을 사용
     * @return 로그인 결과
     */
    @POST("sdk/v1/teams/login")
    @FormUrlEncoded
    Call<Response<Authorization>> teamLogin(@Field("apiKey") String apiKey,
                                            @Field("apiSecret") String apiSecret);

    
    /**
     * @param productKey 제품의 Key VALUE
     * @return PRODUCT 관련 정보 반환
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @GET("sdk/v1/products/{productKey}")
    Call<Response<JsonObject>> getProducts(@Header("Authorization") String authorization,
                                           @Path("productKey") String productKey);

    /**
     * Team(계정상) Scan Result
     *
     * @param queryMap Body
     * @return Scan Result
    */
    @FormUrlEncoded
    @POST("sdk/v1/products/scan")
    Call<Response<JsonObject>> getTeamScanResult(@Header("Authorization") String authorization,
                                                 @FieldMap Map<String, String> queryMap);

    /**
     * @param productKey 제품의 Key VALUE
     * @param queryMap 스캔에 필요한 쿼리값의 MAP 값
     * @return 스캔 결과 반환
     */
    @FormUrlEncoded
    @POST("sdk/v1/products/scan/{productKey}")
    Call<Response<JsonObject>> getProjectScanResult(@Header("Authorization") String authorization,
                                             @Path("productKey") String productKey,
                                             @FieldMap Map<String, String> queryMap);


}
