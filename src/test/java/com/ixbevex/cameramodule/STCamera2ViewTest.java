/*
 * Tests STCamera2View under Robolectric. A shadow CameraManager offering one back camera lets
 * startCamera open it and configure a session. The private preview request builder is then read
 * back to check the torch and crop region, first for the constructor's values and again after
 * setFlash and setZoom. Loopers are idled by hand because the camera callbacks and posted updates
 * run on the view's handler thread. The companion helpers are checked directly with small inputs
 * and a fake Image.
 */
package com.ixbevex.cameramodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Looper;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class STCamera2ViewTest {

    /** Adds a back camera with a 4000x3000 sensor to the shadow CameraManager. */
    public static void addBackCamera(Context context) {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // A 4000x3000 active array is what cropRegion scales from in the first test.
        shadowOf(back).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
    }

    /** Runs every looper, the camera's handler thread among them, until all are idle. */
    public static void idleLoopers() {
        // Several rounds, because running one looper can queue more work. Opening leads to session
        // setup, whose onConfigured then sets the repeating request. Loopers whose thread has
        // ended are skipped.
        for (int round = 0; round < 3; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().isAlive()) shadowOf(looper).idle();
            }
        }
    }

    @Test
    public void opensTheBackCameraAndRepeatsThePreviewWithTorchAndZoom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addBackCamera(activity);
        STCamera2View view = new STCamera2View(activity, true, 2f);

        view.startCamera();
        idleLoopers();
        CaptureRequest.Builder request = ReflectionHelpers.getField(view, "mRequest");
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, (int) request.get(CaptureRequest.FLASH_MODE));
        // Zoom 2 on 4000x3000 keeps 2000x1500, centred at left (4000 - 2000) / 2 = 1000 and top
        // (3000 - 1500) / 2 = 750.
        assertEquals(new Rect(1000, 750, 3000, 2250), request.get(CaptureRequest.SCALER_CROP_REGION));

        view.setFlash(false);
        view.setZoom(1f);
        // setFlash and setZoom only post to the handler thread, so nothing changes until the
        // loopers run.
        idleLoopers();
        // The builder fetched earlier is the one updatePreview keeps changing, so it shows the new
        // values.
        assertEquals(CaptureRequest.FLASH_MODE_OFF, (int) request.get(CaptureRequest.FLASH_MODE));
        assertEquals(new Rect(0, 0, 4000, 3000), request.get(CaptureRequest.SCALER_CROP_REGION));

        view.stopCamera();
        assertNull(ReflectionHelpers.getField(view, "mRequest"));
    }

    @Test
    public void withoutACameraNothingOpensAndNothingCrashes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        STCamera2View view = new STCamera2View(activity, false, 1f);
        // With no back camera, first throws inside startCamera's try, so the handler thread is
        // never created.
        view.startCamera();
        idleLoopers();
        assertNull(ReflectionHelpers.getField(view, "mThread"));
    }

    @Test
    public void framesBecomeNV21() {
        // 4x2 frame; the Y rows carry 2 bytes of padding, U and V are interleaved (pixel stride 2).
        byte[] y = {1, 2, 3, 4, 0, 0, 5, 6, 7, 8, 0, 0};
        byte[] uv = {10, 20, 11, 21};
        Image image = new FakeImage(4, 2, plane(y, 6, 1), plane(uv, 4, 2), plane(new byte[]{20, 10, 21, 11}, 4, 2));
        // Y rows start at multiples of the 6-byte row stride, so the padding drops out. V and U
        // are then read at row x rowStride + col x pixelStride, at offsets 0 and 2, giving 20, 10,
        // 21, 11.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 20, 10, 21, 11}, STCamera2View.Companion.toNV21(image));
    }

    @Test
    public void previewSizePrefersFullHdThenTheNearestTo16by9() {
        assertEquals(new Size(1920, 1080), STCamera2View.Companion.choosePreviewSize(
                new Size[]{new Size(1280, 720), new Size(1920, 1080)}));
        // 640x480 is off 16:9 by 0.44 and 1200x600 by 0.22, both past 0.15, so 1280x720 at 0 is
        // chosen.
        assertEquals(new Size(1280, 720), STCamera2View.Companion.choosePreviewSize(
                new Size[]{new Size(640, 480), new Size(1280, 720), new Size(1200, 600)}));
        // Neither size is within 0.15 of 16:9 (0.44 and 0.78 off), so the first one offered is
        // returned.
        assertEquals(new Size(640, 480), STCamera2View.Companion.choosePreviewSize(
                new Size[]{new Size(640, 480), new Size(800, 800)}));
        assertEquals(new Size(640, 480), STCamera2View.Companion.choosePreviewSize(null));
    }

    @Test
    public void zoomCropsTheCentreOfTheSensor() {
        // Zoom 2 on 40x60 keeps 20x30 at left 10 and top 15.
        assertEquals(new Rect(10, 15, 30, 45), STCamera2View.Companion.cropRegion(new Rect(0, 0, 40, 60), 2f));
        assertNull(STCamera2View.Companion.cropRegion(null, 2f));
    }

    static Image.Plane plane(byte[] bytes, int rowStride, int pixelStride) {
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
        };
    }

    static class FakeImage extends Image {
        final int width;
        final int height;
        final Plane[] planes;

        FakeImage(int width, int height, Plane... planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }
}
