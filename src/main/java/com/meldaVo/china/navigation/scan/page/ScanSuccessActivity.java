/*
 * Shows the DetectResult that ScanModel.goToResult put in the intent under DETECT_RESULT, one text
 * view per field, and closes on the back button.
 */
package com.meldaVo.china.navigation.scan.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevex.cameramodule.model.DetectResult;
import com.meldaVo.china.databinding.ActivityScanSuccessBinding;
import com.meldaVo.china.navigation.scan.model.ScanModel;

/**
 * Result screen: the scanned tag's customer, product and industry. Back closes it, and the scan
 * screen resumes scanning.
 */
public class ScanSuccessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanSuccessBinding binding = ActivityScanSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Relies on the extra that goToResult always adds; String.valueOf turns each field into
        // text whatever its type.
        DetectResult detectResult = getIntent().getParcelableExtra(ScanModel.DETECT_RESULT);
        binding.brandView.setText(String.valueOf(detectResult.getCustomer()));
        binding.productView.setText(String.valueOf(detectResult.getProduct()));
        binding.genreView.setText(String.valueOf(detectResult.getIndustry()));
        // finish ends only this activity, so the scan screen underneath comes back to the front.
        binding.backButton.setOnClickListener(v -> finish());
    }
}
