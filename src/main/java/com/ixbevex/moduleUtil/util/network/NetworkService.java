package com.ixbevex.moduleUtil.util.network;

import com.ixbevex.moduleUtil.util.network.api.IxbeVexApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ** 사용법 **
 * <code>
 *     NetworkService networkService = new NetworkService();
 *     networkService.getIxbeVexApi().projectLogin() // or teamLogin();
 * </code>
 */
public class NetworkService {
    //Base Url: the system property ixbevex.baseUrl points it at another server
    public final String BASE_URL = System.getProperty("ixbevex.baseUrl", "https://admin.api.example/");

    private Retrofit retrofit;

    private OkHttpClient okhttp;
    private HttpLoggingInterceptor logging;

    private IxbeVexApi ixbeVexApi;
    private IxbeVexInterceptor interceptor = new IxbeVexInterceptor();

    /**
     * Only stored here. This class does not attach either key to any request.
     */
    private String apiKey;
    private String secretKey;

    /**
     * OkHttp runs application interceptors in the order they are added, so logging sees requests
     * after IxbeVexInterceptor has handled them. At level NONE nothing is logged. A connect or
     * read slower than 5 seconds fails the call.
     */
    public NetworkService() {
        //HttpLoggingInterceptor
        logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

        //Retrofit 새로 설계
        okhttp = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        // Retrofit requires the base URL to end in '/'. The relative paths in IxbeVexApi are
        // resolved against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okhttp)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ixbeVexApi = retrofit.create(IxbeVexApi.class);

    }

    public IxbeVexApi getIxbeVexApi() {
        return ixbeVexApi;
    }

    /**
     * Replaces only what getIxbeVexApi returns. The Retrofit and OkHttp clients built in the
     * constructor stay unchanged.
     */
    public void setIxbeVexApi(IxbeVexApi ixbeVexApi) {
        this.ixbeVexApi = ixbeVexApi;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

}
