/*
 * Builds the scan screen, hands its camera view and settings to the hosting STModule, and passes
 * each detection to ScanPresenter, which answers through the ScanContract.View methods at the
 * bottom. One main-thread handler holds the alertTime countdown. Every path that starts scanning
 * removes the countdown and posts it again, and every path that stops scanning or gets a result
 * removes it, so at most one countdown is pending. Zoom and flash go both to STModule and to the
 * camera view, so the two hold the same values.
 */
package com.meldaVo.china.navigation.scan.page;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixbevex.cameramodule.STModule;
import com.ixbevex.cameramodule.model.DetectResult;
import com.meldaVo.china.R;
import com.meldaVo.china.databinding.FragmentScanControlBinding;
import com.meldaVo.china.navigation.scan.presenter.ScanContract;
import com.meldaVo.china.navigation.scan.presenter.ScanPresenter;

/**
 * The scan screen. It hands its STCameraView to STModule, passes each detected tag to the
 * presenter and drives zoom and flash. With no result for ALERT_TIME it pauses the camera and
 * lays AlertTimeFragment over itself.
 */
public class ScanControlFragment extends Fragment implements ScanContract.View {
    public static final long ALERT_TIME = 10000;

    FragmentScanControlBinding binding;
    ScanPresenter presenter;
    STModule stModule;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance because removeCallbacks matches the very object that was posted.
     */
    final Runnable alertTime = this::showAlertTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentScanControlBinding.inflate(inflater, container, false);
        // The host activity must be an STModule, as MainActivity is; any other host throws
        // ClassCastException here.
        stModule = (STModule) requireActivity();
        stModule.setStCameraView(binding.stCamera);
        stModule.setSound(true);
        stModule.setVibrate(true);
        stModule.setFlash(false);
        stModule.setZoom(1f);
        stModule.setSoundPool(stModule);
        presenter = new ScanPresenter(this, stModule);

        binding.zoom10.setOnClickListener(v -> setZoom(1.0f));
        binding.zoom15.setOnClickListener(v -> setZoom(1.5f));
        binding.zoom20.setOnClickListener(v -> setZoom(2.0f));
        // The toggle reads the current state from STModule, so the module's flag decides what the
        // button does next.
        binding.flash.setOnClickListener(v -> setFlash(!stModule.isFlash()));

        // The location lookup below runs straight after this request, without waiting for the
        // answer.
        stModule.permissionCheck(stModule, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION});
        presenter.callInitUuid();
        presenter.callLocation();
        return binding.getRoot();
    }

    /**
     * Once the camera module is ready, the result listener goes on the camera view; setting it
     * fires STModule's ready callback, which restarts detection.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding.stCamera.isReadyDetectFlag()) {
            binding.stCamera.setLabCodeAdminListener(this::onDetectResult);
            startAlertTime();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(alertTime);
    }

    private void onDetectResult(DetectResult detectResult) {
        // A result stops the countdown; it starts again only through resetCamera.
        handler.removeCallbacks(alertTime);
        presenter.getDetectData(detectResult);
    }

    private void startAlertTime() {
        handler.removeCallbacks(alertTime);
        handler.postDelayed(alertTime, ALERT_TIME);
    }

    private void showAlertTime() {
        presenter.onPause();
        getChildFragmentManager().beginTransaction()
                .add(R.id.scan_child_content, new AlertTimeFragment(this))
                .commit();
    }

    private void setZoom(float zoom) {
        stModule.setZoom(zoom);
        binding.stCamera.setZoom(zoom);
    }

    private void setFlash(boolean flash) {
        stModule.setFlash(flash);
        binding.stCamera.setFlash(flash);
        // The button's selected state mirrors the flash, so its look follows every change,
        // offFlash included.
        binding.flash.setSelected(flash);
    }

    @Override
    public void callOnpause() {
        handler.removeCallbacks(alertTime);
        binding.stCamera.stDetectStop();
    }

    @Override
    public void resetCamera() {
        // Resets detection and gives the user another full ALERT_TIME before the alert shows.
        binding.stCamera.resetDetect();
        startAlertTime();
    }

    @Override
    public void playSoundAndVibrate() {
        stModule.playBeepSoundAndVibrate(stModule);
    }

    @Override
    public void offFlash() {
        setFlash(false);
    }
}
