/*
 * Shows a Camera 1 preview in a SurfaceView and passes preview frame bytes, with a width and
 * height, to the registered FrameResultListner. Surface callbacks drive the lifecycle:
 * surfaceCreated or surfaceChanged call newOpenCamera, which blocks until oldOpenCamera has opened
 * the camera on a CameraHandlerThread. Orientation, focus, preview size, torch and zoom are then
 * set and the preview started. surfaceDestroyed switches the torch off, detaches the frame
 * callback, releases the camera and quits the thread, so the next surface event opens everything
 * afresh. mCamera, mThread and previewSize are shared between these callbacks, onPreviewFrame and
 * the public setters.
 */
package com.ixbevex.cameramodule

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.Camera
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import kotlin.math.abs

class STCamera1View(context: Context, startFlash: Boolean, startZoom: Float) : SurfaceView(context),
    SurfaceHolder.Callback, Camera.PreviewCallback,
    CameraInterface {

    /**
     * Read again on every surfaceCreated and surfaceChanged, so a new value takes effect at the
     * next surface event unless setFlash is called directly.
     */
    var isStartFlash: Boolean
    /**
     * Zoom factor passed to setZoom on every surfaceCreated and surfaceChanged; 1.0 maps to zoom
     * index 0.
     */
    var startZoom: Float
    /**
     * Only one listener is held, so a later call replaces it, and frames are dropped while it is
     * null.
     */
    private var frameResultListener: FrameResultListner? = null
    /**
     * Null while no camera is open; setFlash and setZoom do nothing in that state.
     */
    private var mCamera: Camera? = null
    /**
     * Created lazily by newOpenCamera and quit and cleared in surfaceDestroyed.
     */
    private var mThread: CameraHandlerThread? = null
    override fun setFrameResultListener(listener: FrameResultListner) {
        frameResultListener = listener
    }

    /**
     * Runs on the CameraHandlerThread's looper, posted there by openCamera. Camera 1 delivers
     * callbacks such as onPreviewFrame on the looper of the thread that called open, so frames
     * arrive on that thread rather than on the UI thread. On failure the exception is printed and
     * mCamera stays as it was, so a later mCamera!! throws and the caller logs it.
     */
    fun oldOpenCamera() {
        try {
            mCamera = Camera.open()
            mCamera?.setPreviewCallback(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            if (mCamera == null) {
                newOpenCamera()
            }
            // These parameters are read and written before setFlash and setZoom, which fetch their
            // own copy; in the other order this older copy would overwrite torch and zoom.
            val camParams = mCamera!!.getParameters()
            // Any orientation other than landscape, including undefined, rotates both the
            // on-screen preview and the captured JPEG by 90 degrees.
            if (resources.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                camParams["orientation"] = "portrait"
                mCamera!!.setDisplayOrientation(90)
                camParams.setRotation(90)
            } else {
                camParams["orientation"] = "landscape"
                mCamera!!.setDisplayOrientation(0)
                camParams.setRotation(0)
            }
            mCamera!!.setParameters(camParams)
            setFlash(isStartFlash)
            setZoom(startZoom)

            mCamera!!.setPreviewDisplay(holder)
            mCamera!!.startPreview()
        } catch (e: Exception) {
            Log.d(ContentValues.TAG, "Error setting camera preview: " + e.message)
        }
    }

    /**
     * The callback is cleared before stopPreview and release, so no frame reaches onPreviewFrame
     * after the camera is freed. The handler thread that opened it ends too.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (mCamera != null) {
            // The torch is switched off while the camera is still open, since setFlash does
            // nothing once mCamera is null.
            setFlash(false)
            mCamera!!.setPreviewCallback(null)
            mCamera!!.stopPreview()
            mCamera!!.release()
            mCamera = null
        }
        // The next newOpenCamera starts a new handler thread.
        mThread?.quitSafely()
        mThread = null
    }

    private fun getBestPreviewSize(width: Int, height: Int): Camera.Size? {
        var result: Camera.Size? = null
        val p = mCamera!!.getParameters()
        for (size in p.getSupportedPreviewSizes()) {
            if (size.width <= width && size.height <= height) {
                if (result == null) {
                    result = size
                } else {
                    val resultArea = result.width * result.height
                    val newArea = size.width * size.height
                    if (newArea > resultArea) result = size
                }
            }
        }
        return result
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        if (mCamera == null) {
            newOpenCamera()
        }
        if (mCamera != null) {
            // Without a surface there is nothing to draw the preview on, so the camera stays open
            // and idle until the next surfaceChanged.
            if (holder.surface == null) {
                return
            }
            try {
                // The preview size may only change while the preview is stopped, so it is stopped
                // before any reconfiguration.
                mCamera!!.stopPreview()
            } catch (e: Exception) {
                // ignore: tried to stop a non-existent preview
            }

            try {
                mCamera!!.setPreviewDisplay(holder)
                val parameters = mCamera!!.getParameters()
                if (parameters.supportedFocusModes
                        .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                ) {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
                mCamera!!.setParameters(parameters)
                // This value is replaced a few lines below and only remains if a step in between
                // throws.
                previewSize = parameters.getPreviewSize()

                // The view's context must be an Activity; otherwise the cast throws, the exception
                // is logged and the preview is not restarted.
                val wm = (context as Activity).windowManager
                val display = wm.defaultDisplay
                val screenResolution = Point()
                display.getSize(screenResolution)
                // If no supported size qualifies, the camera keeps its current preview size.
                val params = generateValidPreviewSize(
                    mCamera!!,
                    screenResolution.x, screenResolution.y
                )
                previewSize = params.getPreviewSize()
                mCamera!!.setParameters(params)

                setFlash(isStartFlash)
                setZoom(startZoom)

                mCamera!!.setPreviewCallback(this)
                mCamera!!.startPreview()
            } catch (e: Exception) {
                Log.d(ContentValues.TAG, "Error starting camera preview: " + e.message)
            }
        }
    }

    /**
     * Picks the size whose width/height ratio lies within 0.1 of h/w and whose height is closest
     * to h; if none is within tolerance, it takes the closest height alone. It returns null for a
     * null or empty list, and ties keep the earlier size because the comparison is strict.
     * Example: w=1080, h=1920 gives target 1.78; 1920x1080 (height gap 840) beats 1280x720 (gap
     * 1200).
     */
    fun getOptimalPreviewSize(sizes: List<Camera.Size>?, w: Int, h: Int): Camera.Size? {
        val ASPECT_TOLERANCE = 0.1
        val targetRatio = h.toDouble() / w
        if (sizes == null) return null
        var optimalSize: Camera.Size? = null
        var minDiff = Double.MAX_VALUE
        var targetHeight = h
        // Try to find an size match aspect ratio and size
        for (size in sizes) {
            val ratio = size.width.toDouble() / size.height
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size
                minDiff = Math.abs(size.height - targetHeight).toDouble()
            }
        }
        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE
            for (size in sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - targetHeight).toDouble()
                }
            }
        }
        return optimalSize
    }

    /**
     * Takes the spec size under EXACTLY and otherwise the suggested minimum, capped by an AT_MOST
     * limit; the camera preview size plays no part.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            View.resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    /**
     * Size reported with every frame. It is never cleared in surfaceDestroyed, so after a restart
     * it keeps the last chosen size until surfaceChanged sets it again.
     */
    private var previewSize: Camera.Size? = null

    /**
     * One handler thread is created and reused until the surface is destroyed. The call blocks
     * until that thread has opened the camera.
     */
    private fun newOpenCamera() {
        if (mThread == null) {
            mThread = CameraHandlerThread()
        }
        // openCamera's Object.wait needs the monitor of mThread held here. wait releases it, so
        // notifyCameraOpened, synchronized on the same object, can run on the handler thread.
        synchronized(mThread!!) {
            mThread!!.openCamera()
        }
    }

    init {
        this.isStartFlash = startFlash
        this.startZoom = startZoom
    }

    /**
     * previewSize is normally set in surfaceChanged; this only fills it when a frame arrives
     * first.
     */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (previewSize == null) {
            val params = camera.parameters
            previewSize = params.previewSize
        }
        // Unless a preview format is set through parameters, Camera 1 delivers NV21, which holds
        // width*height*3/2 bytes; for example, 1920x1080 gives 3,110,400 bytes.
        if (frameResultListener != null) {
            frameResultListener!!.onPreviewFrame(data, previewSize!!.width, previewSize!!.height)
        }
    }

    override fun setFlash(isFlash: Boolean) {
        if (mCamera != null) {
            val params = mCamera!!.getParameters()
            // FLASH_MODE_TORCH keeps the light on continuously during preview rather than firing
            // only for a picture.
            if (isFlash) {
                params.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            } else {
                params.flashMode = Camera.Parameters.FLASH_MODE_OFF
            }
            mCamera!!.setParameters(params)
        }
    }

    override fun setZoom(zoom: Float) {
        if (mCamera != null) {
            val param = mCamera!!.parameters
            // Maps a zoom factor to a zoom index in steps of 0.05. For example, 1.0 gives 0, 1.5
            // gives 10, and 2.04 gives 20.8, which truncates to 20.
            val newVal = ((zoom - 1) * 20).toInt()
            param["zoom"] = newVal
            mCamera!!.setParameters(param)
        }
    }

    override fun setMonochrome(flag: Int) {}
    override fun startCamera() {}
    override fun stopCamera() {}
    /**
     * Sets focus and every key=value entry of cameraParam on parameters, applies them to mCamera
     * and returns the same object. cameraParam must not be null and mCamera must be open.
     */
    fun getBestCameraParameters(
        cameraParam: Array<String>?,
        parameters: Camera.Parameters
    ): Camera.Parameters {
        val supportedFocusModes = parameters.getSupportedFocusModes()
        // The checks run from least to most preferred and the last supported mode wins, so the
        // priority is continuous-picture, continuous-video, auto, infinity, then fixed.
        if (supportedFocusModes.contains("fixed")) {
            parameters.focusMode = "fixed"
        }
        if (supportedFocusModes.contains("infinity")) {
            parameters.focusMode = "infinity"
        }
        if (supportedFocusModes.contains("auto")) {
            parameters.focusMode = "auto"
        }
        try {
            if (supportedFocusModes.contains("continuous-video")) {
                parameters.focusMode = "continuous-video"
            }
            if (supportedFocusModes.contains("continuous-picture")) {
                parameters.focusMode = "continuous-picture"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        for (i in cameraParam!!.indices) {
            val keyValue = cameraParam[i]
            // An entry without "=" throws on keyAndValue[1]; the exception is swallowed and the
            // entry skipped.
            val keyAndValue = keyValue.split("=").toTypedArray()
            try {
                if (keyAndValue[0] != null && keyAndValue[1] != null) {
                    // A defaultset entry carries "saturation,contrast". Both are set only when the
                    // camera's current saturation and the new one are both purely alphabetic or
                    // both not. Example: current "5" and new "6" qualify, while current "5" and
                    // new "high" do not.
                    if (keyAndValue[0].startsWith("defaultset")) {
                        val pattern = Pattern.compile("^[a-zA-Z]*$")
                        val setValues = keyAndValue[1].split(",").toTypedArray()
                        val currentParameters = mCamera!!.getParameters()
                        // The reference value is the current saturation, or else the first of
                        // saturation-values, or else saturation-step.
                        var expectedKey = currentParameters["saturation"]
                        if (expectedKey == null) {
                            val values = currentParameters["saturation-values"]
                            expectedKey = values.split(",").toTypedArray()[0]
                        }
                        if (expectedKey == null) {
                            expectedKey = currentParameters["saturation-step"]
                        }
                        val matcher1 = pattern.matcher(expectedKey)
                        val matcher2 = pattern.matcher(setValues[0])
                        if (matcher1.matches() && matcher2.matches() || !matcher1.matches() && !matcher2.matches()) {
                            // A value without a comma throws at setValues[1]; setParameters has
                            // not run yet, so nothing from that entry reaches the camera.
                            currentParameters["saturation"] = setValues[0]
                            currentParameters["contrast"] = setValues[1]
                            // The values are applied now and mirrored into parameters so the final
                            // setParameters below does not reset them to the older values.
                            mCamera!!.setParameters(currentParameters)
                            parameters["saturation"] = setValues[0]
                            parameters["contrast"] = setValues[1]
                        }
                    } else {
                        when {
                            keyAndValue[0].equals("auto-exposure", ignoreCase = true) -> {

                            }
                            keyAndValue[0].equals("metering-mode", ignoreCase = true) -> {

                            }
                            keyAndValue[0].equals("metering", ignoreCase = true) -> {

                            }
                        }
                        // Every other key is copied as given into parameters, which reach the
                        // camera only at the final setParameters.
                        parameters[keyAndValue[0]] = keyAndValue[1]
                    }
                }
            } catch (e: Exception) {
            }
        }
        try {
            // Denoise is turned off last and everything goes to the camera in one setParameters. A
            // rejection there is swallowed, and parameters is returned either way.
            parameters["denoise"] = "denoise-off"
            mCamera!!.setParameters(parameters)
        } catch (ex: Throwable) {
        }

        return parameters
    }

    /**
     * Looper thread on which the camera is opened; it starts in its constructor, so mHandler is
     * ready before openCamera posts to it.
     */
    inner class CameraHandlerThread : HandlerThread("CameraHandlerThread") {
        var mHandler: Handler? = null
        private val lock = ReentrantLock()
        private val condition: Condition = lock.newCondition()

        @Synchronized
        fun notifyCameraOpened() {
            (this as java.lang.Object).notify()
        }

        // Opens the camera on this handler thread and blocks the caller until it is signalled.
        fun openCamera() {
            // Opening and signalling run together on the handler thread, while the calling thread
            // blocks below until notified.
            mHandler!!.post {
                oldOpenCamera()
                notifyCameraOpened()
            }
            try {
                (this as java.lang.Object).wait()
                condition.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        init {
            // The thread must start first, because looper is null until the thread is running, and
            // Handler needs it.
            start()
            mHandler = Handler(looper)
        }
    }

    companion object {
        /**
         * Largest gap at which a preview ratio and a picture ratio count as equal; for example,
         * 1280x720 and 1920x1080 both give 1.7778.
         */
        private const val ASPECT_RATIO_TOLERANCE = 0.01f
        /**
         * Preview sizes farther than this from 16:9 are never chosen: 4:3 (distance 0.444) is
         * rejected, and 5:3 (distance 0.111) is allowed.
         */
        private const val MAX_ASPECT_DISTORTION = 0.15
        /**
         * Returns the camera's parameters with a preview size chosen from the supported list.
         * 1920x1080 is taken at once; otherwise the size closest to 16:9 wins among those whose
         * ratio matches some supported picture size. Only one setPreviewSize call is made, and the
         * caller applies the result.
         */
        private fun generateValidPreviewSize(
            camera: Camera,
            displayWidth: Int, displayHeight: Int
        ): Camera.Parameters {
            val parameters = camera.parameters
            var bestPreviewSize: Camera.Size? = null
            var bestAspectDistortion = MAX_ASPECT_DISTORTION
            val supportedPreviewSizes = parameters.supportedPreviewSizes
            val supportedPictureSizes = parameters.supportedPictureSizes
            for (previewSize in supportedPreviewSizes) {
                val previewWidth = previewSize.width
                val previewHeight = previewSize.height
                val previewRatio = previewWidth.toFloat() / previewHeight
                var foundEqualPRatio = false
                // A 1920x1080 entry ends the search at once without the picture-size check,
                // whatever entries came before it.
                if (previewWidth == 1920 && previewHeight == 1080) {
                    parameters.setPreviewSize(previewWidth, previewHeight)
                    return parameters
                }
                for (pictureSize in supportedPictureSizes) {
                    val ratio = pictureSize.width.toFloat() / pictureSize.height
                    // A preview size qualifies only if some picture size has the same ratio within
                    // 0.01, so that preview and photo frame the same view.
                    if (abs(previewRatio - ratio) < ASPECT_RATIO_TOLERANCE) {
                        foundEqualPRatio = true
                        break
                    }
                }
                if (foundEqualPRatio) {
                    // Portrait sizes are flipped so that 1080x1920 and 1920x1080 both measure
                    // 1.7778 against 16:9.
                    val isPortrait = previewWidth < previewHeight
                    val maybeFlippedWidth = if (isPortrait) previewHeight else previewWidth
                    val maybeFlippedHeight = if (isPortrait) previewWidth else previewHeight
                    // Calculate the aspect ratio of the preview size
                    val aspectRatio = maybeFlippedWidth.toDouble() / maybeFlippedHeight
                    // Calculate the distortion (the difference between the aspect ratio and 16:9)
                    val aspectDistortion = abs(aspectRatio - 1.7777777777777777)
                    // If the distortion is smaller than the current best distortion, update the best preview size
                    if (aspectDistortion < bestAspectDistortion) {
                        bestPreviewSize = previewSize
                        bestAspectDistortion = aspectDistortion
                    }
                }
            }
            bestPreviewSize?.let { parameters.setPreviewSize(it.width, it.height) }
            return parameters
        }
    }
}
