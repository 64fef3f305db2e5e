/*
 * Runs the native embedder and detectors on in-memory OpenCV Mat images, passing each image to
 * native code as the Mat's native object address. A tag embedded into a flat grey image is read
 * back by Detecting.detect and by STNative, and images without a tag yield the notFound marker.
 */
package com.ixbevex.moduleUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixbevex.detectingmodule.Detecting;
import com.ixbevex.embeddingmodule.Embedding;
import com.ixbevex.moduleUtil.stnative.STNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeDetectorTest {
    @Before
    public void loadOpenCV() {
        // The OpenCV Java library must be loaded before any Mat is created.
        System.loadLibrary("opencv_java4");
    }

    @Test
    public void anEmbeddedTagIsDetected() {
        Mat poster = new Mat(120, 160, CvType.CV_8UC1, new Scalar(128));
        long address = poster.getNativeObjAddr();
        // embed returns the address it was given, so the poster Mat is written in place; the int
        // array holds the tag values that the detectors return joined with &.
        assertEquals(address, Embedding.embed(address, new int[]{2, 82, 2, 1001, 55, 7}, 0, 160, 120, "", "", 1f));

        assertEquals("2&82&2&1001&55&7", Detecting.detect(address, 512));
        assertEquals("2&82&2&1001&55&7", STNative.getInstance().detect(address, 512));
        // detectImage returns a status and the tag: 0 with the tag when one is found, notFound
        // with an empty string otherwise.
        assertArrayEquals(new Object[]{"0", "2&82&2&1001&55&7"}, STNative.getInstance().detectImage(address, 512));
    }

    @Test
    public void anImageWithoutATagIsNotFound() {
        Mat plain = new Mat(120, 160, CvType.CV_8UC1, new Scalar(128));
        assertEquals("notFound", STNative.getInstance().detect(plain.getNativeObjAddr(), 512));
        assertArrayEquals(new Object[]{"notFound", ""}, STNative.getInstance().detectImage(plain.getNativeObjAddr(), 512));

        // A 1 by 4 image filled with the byte '7' is also reported as notFound.
        Mat digitsWithoutEnd = new Mat(1, 4, CvType.CV_8UC1, new Scalar('7'));
        assertEquals("notFound", STNative.getInstance().detect(digitsWithoutEnd.getNativeObjAddr(), 512));
    }
}
