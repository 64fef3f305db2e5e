/*
 * Declares the two sides of the scan screen: a View for camera, flash and feedback actions, and a
 * Presenter that takes detection results and location requests and relays the View-side actions.
 */
package com.meldaVo.china.navigation.scan.presenter;

import com.ixbevex.cameramodule.model.DetectResult;

public interface ScanContract {
    interface View{
        public void callOnpause();
        public void resetCamera();

        public void playSoundAndVibrate();

        public void offFlash();

    }

    interface Presenter{
        public void callInitUuid();
        public void getDetectData(DetectResult detectResult);

        public void onPause();
        public void callLocation();

        public void resetCamera();

        public void playSoundAndVibrate();

        public void offFlash();
    }





}
