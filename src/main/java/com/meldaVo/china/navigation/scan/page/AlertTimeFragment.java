/*
 * Shows an overlay layout with a back button that hands control back to the fragment it covers.
 * Pressing the button calls onResume on that fragment and then removes the overlay through the
 * parent fragment manager. The covered fragment comes from the one-argument constructor, or from
 * getParentFragment in onCreate when none was passed.
 */
package com.meldaVo.china.navigation.scan.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.meldaVo.china.R;

public class AlertTimeFragment extends Fragment {
    View view;
    ImageButton imageButton;
    Fragment scanControlFragment;

    public AlertTimeFragment(Fragment fragment){
        scanControlFragment = fragment;
    }

    /**
     * Used when the system re-creates the overlay; the fragment it lies over is then its parent.
     */
    public AlertTimeFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so the click listener sees whichever fragment either
        // source supplied.
        if (scanControlFragment == null) scanControlFragment = getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_alert_time, container, false);

        imageButton = view.findViewById(R.id.backScanButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The covered fragment is resumed directly, and before this overlay is removed,
                // instead of waiting for the framework's lifecycle.
                scanControlFragment.onResume();
                getParentFragmentManager().beginTransaction().remove(AlertTimeFragment.this).commit();
            }
        });
        return view;
    }

}
