/*
 * Handles the team scan response for an STCameraView. A body with status code "200" has its data
 * passed to the view's JSON listener. Any other status, a null body or a network failure reopens
 * detection through resetDetect.
 */
package com.ixbevex.cameramodule;

import com.google.gson.JsonObject;
import com.ixbevex.moduleUtil.util.network.model.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class DetectResponseCallback implements Callback<Response<JsonObject>> {
    public final STCameraView stCameraView;

    public DetectResponseCallback(STCameraView stCameraView) {
        this.stCameraView = stCameraView;
    }

    @Override
    public void onResponse(Call<Response<JsonObject>> call, retrofit2.Response<Response<JsonObject>> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("200")) {
                // The listener is non-null here, because successDetect sends this request only
                // when no lab code admin listener is set, and handlingDetectResult runs only if
                // one of the two listeners exists.
                stCameraView.listener.getDetectResult(response.body().getData());
            } else {
                stCameraView.resetDetect();
            }
        } else {
            stCameraView.resetDetect();
        }
    }

    @Override
    public void onFailure(Call<Response<JsonObject>> call, Throwable t) {
        stCameraView.resetDetect();
    }
}
