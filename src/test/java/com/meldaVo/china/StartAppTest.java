/*
 * Registers a back camera and grants the camera and fine-location permissions on the Robolectric
 * application, then builds MainActivity, prints its visible view tree, and checks that the camera
 * view holds one child and the scan content view is visible.
 */
package com.meldaVo.china;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevex.cameramodule.STCamera2ViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: MainActivity with a back camera and the
 * permissions it asks for, through its lifecycle; prints each visible view with its id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void start() {
        STCamera2ViewTest.addBackCamera(RuntimeEnvironment.getApplication());
        // Both the camera and the grants have to be in place before buildActivity below, because
        // setup() runs create, start and resume at once, so the activity reads them during that
        // call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView(), "");
        assertEquals(1, activity.getStCameraView().getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scan_child_content).getVisibility());
    }

    static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are left out together with their whole subtree, since
        // the recursion below is never reached for them.
        if (view.getVisibility() != View.VISIBLE) return;
        // A view without an id prints an empty id rather than a resource entry name.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + " " + id
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + (view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : ""));
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces to the indent, so children print below their
            // parent, indented one step further.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
