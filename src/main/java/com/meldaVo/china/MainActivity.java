package com.meldaVo.china;

import android.os.Bundle;

import com.ixbevex.cameramodule.STModule;
import com.meldaVo.china.navigation.scan.page.ScanControlFragment;

/**
 * Launcher. STModule runs the camera module, its permissions, the beep and the detection
 * lifecycle; the screen itself is ScanControlFragment.
 */
public class MainActivity extends STModule {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ScanControlFragment())
                    .commit();
        }
    }
}
