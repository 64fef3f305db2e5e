package com.meldaVo.china.navigation.scan.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixbevex.cameramodule.model.DetectResult;
import com.meldaVo.china.navigation.scan.page.ScanSuccessActivity;
import com.meldaVo.china.navigation.scan.presenter.ScanContract;

import java.util.UUID;

/**
 * The scan screen's data: the device UUID, and what a detected tag leads to.
 */
public class ScanModel {
    public static final String PREFERENCES = "labcode";
    public static final String UUID_KEY = "uuid";
    public static final String DETECT_RESULT = "detectResult";

    ScanContract.Presenter presenter;
    Activity activity;

    public ScanModel(ScanContract.Presenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    /**
     * Keeps one random UUID for the device in the app's preferences, made on first use only.
     */
    public void initUuid() {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!preferences.contains(UUID_KEY)) {
            preferences.edit().putString(UUID_KEY, UUID.randomUUID().toString()).apply();
        }
    }

    /**
     * A tag that parsed beeps and vibrates, turns the flash off, pauses the camera and opens the
     * result screen. One that didn't (version -1) resets the camera, and scanning goes on.
     */
    public void goToResult(DetectResult detectResult) {
        if (detectResult.getVersion() == -1) {
            presenter.resetCamera();
            return;
        }
        presenter.playSoundAndVibrate();
        presenter.offFlash();
        presenter.onPause();
        activity.startActivity(new Intent(activity, ScanSuccessActivity.class).putExtra(DETECT_RESULT, detectResult));
    }
}
