/*
 * Sits between the scan View and ScanModel. Detection results and uuid setup go to the model, and
 * each location request builds a new GetLocation on the activity. Pause, camera reset, sound and
 * vibration, and flash-off calls are forwarded unchanged to the View. The model is given this
 * presenter when it is built, so it can call back through these same methods.
 */
package com.meldaVo.china.navigation.scan.presenter;

import android.app.Activity;

import com.ixbevex.cameramodule.model.DetectResult;
import com.meldaVo.china.navigation.scan.model.ScanModel;
import com.meldaVo.china.network.GetLocation;

public class ScanPresenter implements ScanContract.Presenter {

    ScanModel model;
    Activity activity;

    ScanContract.View view;

    public ScanPresenter(ScanContract.View view, Activity activity) {
        this.view = view;
        this.activity = activity;
        model = new ScanModel(this, activity);
    }


    @Override
    public void callInitUuid() {
        model.initUuid();
    }

    @Override
    public void getDetectData(DetectResult detectResult) {

        model.goToResult(detectResult);

    }

    @Override
    public void onPause() {
        view.callOnpause();
    }

    @Override
    public void callLocation() {
        GetLocation getLocation = new GetLocation(activity);
        getLocation.callLocation();
    }

    @Override
    public void resetCamera() {
        view.resetCamera();
    }

    @Override
    public void playSoundAndVibrate() {
        view.playSoundAndVibrate();
    }

    @Override
    public void offFlash() {
        view.offFlash();
    }
}
