/*
 * Drives STCamera1View through Robolectric's shadow Camera by calling its SurfaceHolder callbacks
 * by hand. The first test opens the camera in surfaceCreated and offers preview and picture sizes.
 * It then checks that surfaceChanged starts the preview with the constructor's torch and zoom,
 * that frames reach the listener with the chosen size, that later zoom and flash changes reach the
 * camera parameters, and that surfaceDestroyed releases the camera and ends the handler thread.
 * The second test covers a camera with no 16:9 size.
 */
package com.ixbevex.cameramodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class STCamera1ViewTest {

    @Test
    public void opensTheCameraPicksTheSizeAndDeliversFrames() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        STCamera1View view = new STCamera1View(activity, true, 1.5f);
        // One-element arrays let the listener lambda store what it receives, since the locals it
        // captures must be effectively final.
        byte[][] delivered = new byte[1][];
        int[] size = new int[2];
        view.setFrameResultListener((image, width, height) -> {
            delivered[0] = image;
            size[0] = width;
            size[1] = height;
        });

        view.surfaceCreated(view.getHolder());
        // The private camera field is read by reflection; surfaceCreated is what fills it.
        Camera camera = ReflectionHelpers.getField(view, "mCamera");
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).initSupportedPreviewSizes();
        shadowOf(parameters).addSupportedPreviewSize(640, 480);
        shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        // Picture sizes go in as the raw parameter string: 2560x1440 is 16:9 and 1024x768 is 4:3.
        parameters.set("picture-size-values", "2560x1440,1024x768");
        camera.setParameters(parameters);

        view.surfaceChanged(holderWithSurface(view), 0, 1280, 720);
        ShadowCamera shadowCamera = shadowOf(camera);
        assertTrue(shadowCamera.isPreviewing());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(10, camera.getParameters().getInt("zoom"));

        byte[] frame = new byte[1280 * 720 * 3 / 2];
        shadowCamera.invokePreviewCallback(frame);
        // The same array object arrives, so the frame is passed on without a copy.
        assertSame(frame, delivered[0]);
        // 1280x720 is the supported size with a 16:9 picture size beside it.
        assertEquals(1280, size[0]);
        assertEquals(720, size[1]);

        view.setZoom(1f);
        assertEquals(0, camera.getParameters().getInt("zoom"));
        view.setZoom(2f);
        assertEquals(20, camera.getParameters().getInt("zoom"));
        view.setFlash(false);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        // Taken before surfaceDestroyed so the thread can still be joined afterwards.
        Thread handlerThread = ReflectionHelpers.getField(view, "mThread");
        view.surfaceDestroyed(view.getHolder());
        assertTrue(shadowCamera.isReleased());
        // Waits up to five seconds for the quit to take effect before checking that the thread has
        // ended.
        handlerThread.join(5000);
        assertFalse(handlerThread.isAlive());
    }

    @Test
    public void withoutA16To9SizeThePreviewStartsAtTheCamerasOwnSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        STCamera1View view = new STCamera1View(activity, false, 1f);
        view.surfaceCreated(view.getHolder());
        Camera camera = ReflectionHelpers.getField(view, "mCamera");
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).initSupportedPreviewSizes();
        shadowOf(parameters).addSupportedPreviewSize(640, 480);
        // 640x480 is set as the camera's current preview size, the one expected to stay.
        parameters.setPreviewSize(640, 480);
        parameters.set("picture-size-values", "1024x768");
        camera.setParameters(parameters);

        view.surfaceChanged(holderWithSurface(view), 0, 640, 480);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(640, camera.getParameters().getPreviewSize().width);
    }

    /** The shadow holder has no surface; the real one has. */
    static SurfaceHolder holderWithSurface(STCamera1View view) {
        Surface surface = new Surface(new SurfaceTexture(0));
        // getSurface answers with the real Surface; every other call goes to the view's own
        // holder.
        return (SurfaceHolder) Proxy.newProxyInstance(STCamera1ViewTest.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(view.getHolder(), args));
    }
}
