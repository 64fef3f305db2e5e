/*
 * Exercises STCameraView under Robolectric. Frames from frame() go in through onPreviewFrame, and
 * deliver() then joins the detection thread held in STDetectUtil.threadSize512 and idles the main
 * looper, so listener calls have run before any assertion. setUp wires a ready listener that does
 * nothing and a listener that collects DetectResult objects into results, then starts detection.
 * The tests cover the one-result-per-start gate, stop and restart, and how zoom and flash values
 * reach the child camera view.
 */
package com.ixbevex.cameramodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.ixbevex.cameramodule.model.DetectResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class STCameraViewTest {
    /**
     * Frame size in pixels; frame() sizes its buffer from these and deliver() passes the same pair
     * to onPreviewFrame, so the two always agree.
     */
    public static final int WIDTH = 64;
    public static final int HEIGHT = 48;

    Activity activity;
    STCameraView view;
    final List<DetectResult> results = new ArrayList<>();

    /** An NV21 frame whose first row carries the tag as the stand-in detector reads it; "" carries none. */
    public static byte[] frame(String tag) {
        // NV21 is a full-size luma plane plus a half-size chroma plane: 64 * 48 * 3 / 2 = 4608
        // bytes, zero everywhere except where the tag is copied.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        byte[] text = tag.getBytes(StandardCharsets.US_ASCII);
        // The tag bytes start at offset 0 of the first row; a tag longer than 4608 bytes would
        // make arraycopy throw.
        System.arraycopy(text, 0, frame, 0, text.length);
        return frame;
    }

    /** Hands a frame over as the camera does and waits until its detection has been handled. */
    public static void deliver(STCameraView view, String tag) throws InterruptedException {
        view.onPreviewFrame(frame(tag), WIDTH, HEIGHT);
        // Detection runs on a thread kept in a static field, so joining it makes the test wait for
        // the frame's result; when the field is null there is nothing to wait for.
        Thread detection = STDetectUtil.threadSize512;
        if (detection != null) detection.join();
        // Idling the main looper runs what the detection thread posted there, which includes the
        // listener call the assertions inspect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new STCameraView(activity);
        view.setReadyCameraListner(() -> { });
        view.setLabCodeAdminListener(results::add);
        view.stDetectStart();
    }

    @Test
    public void aTagReachesTheListenerOncePerStartOrReset() throws InterruptedException {
        // In a version 2 tag with industry 2, the values are version, country, industry, customer,
        // product and seq, so this one gives customer 1001 and product 55 and keeps the raw
        // string.
        deliver(view, "2&82&2&1001&55&7");
        assertEquals(1, results.size());
        assertEquals(1001, results.get(0).getCustomer());
        assertEquals("2&82&2&1001&55&7", results.get(0).getDetectResult());

        // A second tag before any reset is not passed on, so the count stays at 1.
        deliver(view, "2&82&2&1001&56&8");
        assertEquals(1, results.size());

        // resetDetect reopens the gate, so the same tag now arrives as the second result with its
        // product 56.
        view.resetDetect();
        deliver(view, "2&82&2&1001&56&8");
        assertEquals(2, results.size());
        assertEquals(56, results.get(1).getProduct());
    }

    @Test
    public void framesWithoutATagKeepScanning() throws InterruptedException {
        deliver(view, "");
        assertTrue(results.isEmpty());
        // A frame with no tag must leave the static detected flag false; otherwise the tagged
        // frame that follows would be held back.
        assertFalse(STDetectUtil.isDetectSize512);

        // A version 14 tag has its own layout but still reaches the listener.
        deliver(view, "14&2&1001&7");
        assertEquals(1, results.size());
    }

    @Test
    public void stopClosesTheGateAndDetachesTheCamera() throws InterruptedException {
        view.setFlash(true);
        // Stopping removes the camera child and sets flash back to false, even though flash was
        // switched on just before.
        view.stDetectStop();
        assertEquals(0, view.getChildCount());
        assertFalse(ReflectionHelpers.<Boolean>getField(view, "flash"));

        // With the gate closed by stop, a tagged frame produces no result.
        deliver(view, "2&82&2&1001&55&7");
        assertTrue(results.isEmpty());
    }

    @Test
    public void restartReusesTheCameraViewWithTheStoredZoomAndFlash() {
        View camera = (View) view.getChildAt(0);
        assertTrue(camera instanceof STCamera2View);

        // Zoom and flash set while stopped are stored; on restart they are applied to the same
        // camera child instead of a second child being added.
        view.stDetectStop();
        view.setStartZoom(2f);
        view.setStartFlash(true);
        view.stDetectStart();
        assertEquals(1, view.getChildCount());
        assertSame(camera, view.getChildAt(0));
        assertEquals(2f, ReflectionHelpers.<Float>getField(camera, "zoom"), 0f);
        assertTrue(ReflectionHelpers.<Boolean>getField(camera, "flash"));
    }

    @Test
    public void valuesSetBeforeTheCameraExistsAreApplied() {
        // setZoom and setFlash are called before any camera exists, and the assertions show the
        // values are kept and handed to the camera built by stDetectStart.
        STCameraView fresh = new STCameraView(activity);
        fresh.setZoom(1.5f);
        fresh.setFlash(true);
        fresh.stDetectStart();
        STCamera2View camera = (STCamera2View) fresh.getChildAt(0);
        assertEquals(1.5f, ReflectionHelpers.<Float>getField(camera, "zoom"), 0f);
        assertTrue(ReflectionHelpers.<Boolean>getField(camera, "flash"));
    }

    @Test
    public void aViewFromALayoutMayStopBeforeItStartsAndStartsAtZoomOne() {
        // The AttributeSet constructor, the one used for layout inflation, must accept stop before
        // start and starts the camera at zoom 1.
        STCameraView fromLayout = new STCameraView(activity, (AttributeSet) null);
        fromLayout.stDetectStop();
        fromLayout.stDetectStart();
        assertEquals(1f, ReflectionHelpers.<Float>getField(fromLayout.getChildAt(0), "zoom"), 0f);
    }

    @Test
    public void belowLollipopTheLegacyCameraViewIsBuilt() {
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to 19 makes the view build STCamera1View, and the 2f passed to the
        // three-argument constructor becomes its start zoom.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            STCameraView legacy = new STCameraView(activity, true, 2f);
            legacy.stDetectStart();
            assertTrue(legacy.getChildAt(0) instanceof STCamera1View);
            assertEquals(2f, ((STCamera1View) legacy.getChildAt(0)).getStartZoom(), 0f);
        } finally {
            // SDK_INT is restored in finally so later tests in the same JVM see the real value
            // even if an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
