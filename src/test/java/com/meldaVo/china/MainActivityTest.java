/*
 * Runs MainActivity under Robolectric with a back camera registered by
 * STCamera2ViewTest.addBackCamera, granting permissions through the shadow application before each
 * start. The tests follow the scan flow: the permission request and its answer, then a delivered
 * tag that vibrates, beeps, turns the flash off, stops the camera and opens ScanSuccessActivity,
 * after which resuming brings detection back. They also cover the stored device UUID and location,
 * the overlay that appears when no result arrives within ALERT_TIME, and the zoom and flash
 * buttons. detecting() is the shared test that the camera view is running.
 */
package com.meldaVo.china;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.ixbevex.cameramodule.STCamera2View;
import com.ixbevex.cameramodule.STCamera2ViewTest;
import com.ixbevex.cameramodule.STCameraView;
import com.ixbevex.cameramodule.STCameraViewTest;
import com.ixbevex.cameramodule.model.DetectResult;
import com.meldaVo.china.navigation.scan.model.ScanModel;
import com.meldaVo.china.navigation.scan.page.AlertTimeFragment;
import com.meldaVo.china.navigation.scan.page.ScanControlFragment;
import com.meldaVo.china.navigation.scan.page.ScanSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Camera and fine location; tests grant both, one or neither to reach each branch.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
    Application application;
    ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        STCamera2ViewTest.addBackCamera(application);
    }

    MainActivity start(String... granted) {
        // Permissions are granted before setup so the activity sees them while it is created.
        shadowOf(application).grantPermissions(granted);
        // The controller is kept so tests can pause, resume, recreate or destroy the latest
        // activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static boolean detecting(STCameraView view) {
        // A running view has exactly one camera child and an open detectFlag; a stopped view has
        // no children, so both parts are checked.
        return view.getChildCount() == 1 && ReflectionHelpers.<Boolean>getField(view, "detectFlag");
    }

    SharedPreferences preferences() {
        return application.getSharedPreferences(ScanModel.PREFERENCES, Context.MODE_PRIVATE);
    }

    @Test
    public void withThePermissionsTheScanScreenComesUpDetecting() {
        MainActivity activity = start(PERMISSIONS);
        STCameraView view = activity.getStCameraView();
        assertSame(activity.findViewById(R.id.st_camera), view);
        assertTrue(view.getChildAt(0) instanceof STCamera2View);
        assertTrue(detecting(view));
    }

    @Test
    public void withoutThemTheyAreAskedForAndTheAnswerStartsOrCloses() {
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without permissions the activity asks for them with request code 1, camera first, and
        // leaves the camera view empty.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(0, activity.getStCameraView().getChildCount());

        shadowOf(application).grantPermissions(PERMISSIONS);
        // An answer granting both starts detection and keeps the activity open.
        activity.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(detecting(activity.getStCameraView()));
        assertFalse(activity.isFinishing());

        shadowOf(application).denyPermissions(PERMISSIONS);
        MainActivity denied = start();
        // One denied entry is enough to finish the activity, even though the other was granted.
        denied.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(denied.isFinishing());
    }

    @Test
    public void aTagBeepsTurnsTheFlashOffAndOpensTheResultScreen() throws InterruptedException {
        MainActivity activity = start(PERMISSIONS);
        // Marks the beep sound as loaded before any tag arrives, so the later play can be checked.
        shadowOf(activity.getSp_SoundPool()).notifyResourceLoaded(com.ixbevex.R.raw.beep, true);
        // The flash is switched on first so the test can see the tag switch it off.
        activity.findViewById(R.id.flash).performClick();
        assertTrue(activity.isFlash());

        STCameraViewTest.deliver(activity.getStCameraView(), "2&82&2&1001&55&7");
        // A detected tag vibrates for 200 ms.
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(shadowOf(activity.getSp_SoundPool()).wasResourcePlayed(com.ixbevex.R.raw.beep));
        assertFalse(activity.isFlash());
        assertFalse(activity.findViewById(R.id.flash).isSelected());
        // The camera view is stopped while the result screen is open.
        assertEquals(0, activity.getStCameraView().getChildCount());

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanSuccessActivity.class.getName(), result.getComponent().getClassName());
        // The DetectResult travels as a parcelable extra under ScanModel.DETECT_RESULT; product 55
        // comes from the tag.
        DetectResult detectResult = result.getParcelableExtra(ScanModel.DETECT_RESULT);
        assertEquals(55, detectResult.getProduct());

        ScanSuccessActivity success = Robolectric.buildActivity(ScanSuccessActivity.class, result).setup().get();
        // The result screen shows customer as brand, product, and industry as genre: 1001, 55 and
        // 2 from 2&82&2&1001&55&7.
        assertEquals("1001", ((TextView) success.findViewById(R.id.brandView)).getText().toString());
        assertEquals("55", ((TextView) success.findViewById(R.id.productView)).getText().toString());
        assertEquals("2", ((TextView) success.findViewById(R.id.genreView)).getText().toString());
        success.findViewById(R.id.backButton).performClick();
        assertTrue(success.isFinishing());

        // Pausing and resuming the scan activity restarts detection after the result screen
        // closes.
        controller.pause().resume();
        assertTrue(detecting(activity.getStCameraView()));
    }

    @Test
    public void aTagThatDoesNotParseKeepsScanning() throws InterruptedException {
        MainActivity activity = start(PERMISSIONS);
        // This tag has too few values, so every field parses to -1; no result screen opens and
        // detection stays on.
        STCameraViewTest.deliver(activity.getStCameraView(), "2&82&2&1001");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(detecting(activity.getStCameraView()));
    }

    @Test
    public void theDeviceUuidIsKeptAcrossStarts() {
        start(PERMISSIONS);
        // A UUID is written to ScanModel.PREFERENCES on the first start and must read back
        // unchanged after a full destroy and a new start.
        String uuid = preferences().getString(ScanModel.UUID_KEY, null);
        assertNotNull(uuid);
        controller.pause().stop().destroy();
        start(PERMISSIONS);
        assertEquals(uuid, preferences().getString(ScanModel.UUID_KEY, null));
    }

    @Test
    public void theLastKnownLocationIsKeptOnlyWithThePermission() {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(37.5);
        location.setLongitude(127.25);
        // The network provider's last known location is set before the activity starts.
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        start(Manifest.permission.CAMERA);
        // With only the camera permission, no latitude is stored.
        assertNull(preferences().getString("latitude", null));

        start(PERMISSIONS);
        // With location allowed, the coordinates are stored as strings, 37.5 and 127.25.
        assertEquals("37.5", preferences().getString("latitude", null));
        assertEquals("127.25", preferences().getString("longitude", null));
    }

    /** Presses the overlay's back button: the overlay goes and the camera detects again. */
    static void backLeavesTheOverlayAndDetects(MainActivity activity, ScanControlFragment scan) {
        activity.findViewById(R.id.backScanButton).performClick();
        // Idling runs the pending fragment transaction that removes the overlay, so the checks see
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(detecting(activity.getStCameraView()));
    }

    @Test
    public void noResultForTheSetTimeShowsTheOverlayUntilItsBackButton() {
        MainActivity activity = start(PERMISSIONS);
        // The scan screen is the first fragment in the activity's manager, and the overlay is
        // added as its child fragment.
        ScanControlFragment scan = (ScanControlFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Advancing the main looper clock by ALERT_TIME with no tag fires the timeout that shows
        // AlertTimeFragment and stops detection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ScanControlFragment.ALERT_TIME));
        assertTrue(scan.getChildFragmentManager().getFragments().get(0) instanceof AlertTimeFragment);
        assertFalse(detecting(activity.getStCameraView()));

        backLeavesTheOverlayAndDetects(activity, scan);
    }

    @Test
    public void theOverlayComesBackWithARecreatedScreenAndItsBackButtonStillWorks() {
        start(PERMISSIONS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ScanControlFragment.ALERT_TIME));
        // The activity is recreated while the overlay is showing; the restored scan fragment must
        // still hold it, and its back button must still restart the new camera view.
        MainActivity recreated = controller.recreate().get();
        ScanControlFragment scan = (ScanControlFragment) recreated.getSupportFragmentManager().getFragments().get(0);
        assertTrue(scan.getChildFragmentManager().getFragments().get(0) instanceof AlertTimeFragment);

        backLeavesTheOverlayAndDetects(recreated, scan);
    }

    @Test
    public void zoomAndFlashButtonsDriveTheCamera() {
        MainActivity activity = start(PERMISSIONS);
        STCamera2View camera = (STCamera2View) activity.getStCameraView().getChildAt(0);
        // Each press must update both the activity's zoom and the camera's private zoom field; the
        // sequence ends back at 1.0.
        float[] zooms = {1.5f, 2.0f, 1.0f};
        int[] buttons = {R.id.zoom_1_5, R.id.zoom_2_0, R.id.zoom_1_0};
        for (int i = 0; i < zooms.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(zooms[i], activity.getZoom(), 0f);
            assertEquals(zooms[i], ReflectionHelpers.<Float>getField(camera, "zoom"), 0f);
        }

        // The first click turns on the activity's flash state, the camera's flash field and the
        // button's selected state; the second click turns the camera flash off.
        activity.findViewById(R.id.flash).performClick();
        assertTrue(activity.isFlash());
        assertTrue(ReflectionHelpers.<Boolean>getField(camera, "flash"));
        assertTrue(activity.findViewById(R.id.flash).isSelected());
        activity.findViewById(R.id.flash).performClick();
        assertFalse(ReflectionHelpers.<Boolean>getField(camera, "flash"));
    }
}
