/*
 * Runs detection on camera frames one at a time, using gate and thread fields that are static and
 * so shared by every instance. detectPackage starts a worker only while the gate is open and
 * closes it at once. The worker wraps the frame bytes in a Mat and calls the native detector. A
 * hit is passed to the view and leaves the gate closed until resetDetectFlags. stopDetect
 * interrupts the worker and closes the gate.
 */
package com.ixbevex.cameramodule;

import com.ixbevex.cameramodule.model.DetectResult;
import com.ixbevex.moduleUtil.stnative.STNative;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class STDetectUtil {
    public STCameraView stCameraView;
    /**
     * false means ready for a frame, and true means a frame is in analysis, a hit is pending, or
     * detection is stopped.
     */
    public static volatile boolean isDetectSize512 = false;
    public static boolean isFindPattern = false;

    public static Thread threadSize512;
    public static final String NOTFOUND = "notFound";
    public static final String FINDPATTERN = "findPattern";

    public STDetectUtil(STCameraView view) {
        stCameraView = view;
        resetDetectFlags();
    }

    public void detectPackage(final byte[] image, final int frameWidth, final int frameHeight) {
        // The check and the set are two separate steps on a volatile field, not one atomic step.
        if (!isDetectSize512) {
            isDetectSize512 = true;
            threadSize512 = new Thread(new Runnable() {
                @Override
                public void run() {
                    // YUV 프레임: 높이 1.5배 크기의 단일 채널 Mat
                    Mat capture = new Mat(frameHeight + frameHeight / 2, frameWidth, CvType.CV_8UC1);
                    // Copies the whole frame byte array into the Mat, starting at row 0, column 0.
                    capture.put(0, 0, image);
                    String result = STNative.getInstance().detect(capture.getNativeObjAddr(), 512);
                    capture.release();

                    // After a hit the gate stays closed, so no further frames are analysed until
                    // resetDetectFlags. "notFound" or "findPattern", matched case-insensitively,
                    // reopens it at once, unless stopDetect has interrupted this thread.
                    if (!result.equalsIgnoreCase(NOTFOUND) && !result.equalsIgnoreCase(FINDPATTERN)) {
                        DetectResult detectResult = new DetectResult();
                        detectResult.setResult(result);
                        stCameraView.handlingDetectResult(detectResult);
                        threadSize512 = null;
                    } else {
                        if (!Thread.currentThread().isInterrupted()) isDetectSize512 = false;
                        threadSize512 = null;
                    }
                }
            });
            threadSize512.start();
        }
    }

    public void resetDetectFlags() {
        isDetectSize512 = false;
    }

    public void stopDetect() {
        if (threadSize512 != null) threadSize512.interrupt();
        // Keeps the gate closed. An interrupted worker that finds nothing skips reopening it, so
        // no new analysis starts until resetDetectFlags.
        isDetectSize512 = true;
    }
}
