/*
 * Inflates each listed view binding with a themed AppCompatActivity's inflater and uses reflection
 * to check that every public instance field of the binding holds a view. It also checks that the
 * scan control layout's stCamera is an STCameraView and that AlertTimeFragment's view contains the
 * back-scan button.
 */
package com.meldaVo.china;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixbevex.cameramodule.STCameraView;
import com.meldaVo.china.databinding.*;
import com.meldaVo.china.navigation.scan.page.AlertTimeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Only bindings listed here are covered by the loop; a binding for a new layout has to be
     * added to be checked.
     */
    static final Class<?>[] BINDINGS = {
            ActivityScanSuccessBinding.class, ActivityTermOfServiceBinding.class, DialogFirstPopupBinding.class,
            DialogNetworkAlertBinding.class, FragmentAlertTimeBinding.class, FragmentBlankBinding.class,
            FragmentControlListBinding.class, FragmentControlMoreBinding.class, FragmentControlSettingBinding.class,
            FragmentDetailBinding.class, FragmentMyListBinding.class, FragmentScanControlBinding.class,
            FragmentScanGuidePage1Binding.class, FragmentScanGuidePage2Binding.class, FragmentScanGuidePage3Binding.class,
            ListviewListItemBinding.class, ListviewMoreFrequentChildBinding.class,
            ListviewMoreFrequentParentBinding.class, ListviewMoreItemBinding.class};

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set before any inflation so the layouts can resolve its attributes.
        activity.setTheme(R.style.Theme_LabCode_China);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Class<?> binding : BINDINGS) {
            // Each generated binding has a static inflate(LayoutInflater), so it is invoked with a
            // null receiver.
            Object inflated = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            for (Field field : binding.getFields()) {
                // Static fields are skipped; the binding class and field name form the failure
                // message, which pinpoints the view that was not found.
                if (!Modifier.isStatic(field.getModifiers())) assertNotNull(binding + "." + field.getName(), field.get(inflated));
            }
        }
        assertTrue(FragmentScanControlBinding.inflate(inflater).stCamera instanceof STCameraView);

        // AlertTimeFragment takes another fragment in its constructor, and its onCreateView is
        // called directly with no container and no saved state.
        AlertTimeFragment alert = new AlertTimeFragment(new Fragment());
        View view = alert.onCreateView(inflater, null, null);
        assertNotNull(view.findViewById(R.id.backScanButton));
    }
}
