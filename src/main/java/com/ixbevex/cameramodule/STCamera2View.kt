package com.ixbevex.cameramodule

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import android.view.SurfaceView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Camera2 preview from Lollipop on. The first back-facing camera shows on this view's surface, and
 * every frame reaches the FrameResultListner as NV21 bytes (Y plane, then V/U interleaved).
 */
class STCamera2View(context: Context, startFlash: Boolean, startZoom: Float) : SurfaceView(context),
    SurfaceHolder.Callback, ImageReader.OnImageAvailableListener,
    CameraInterface {

    /**
     * Torch state and zoom. setFlash and setZoom keep them, and every new session applies them.
     */
    private var flash: Boolean = startFlash
    private var zoom: Float = startZoom
    private var frameResultListener: FrameResultListner? = null
    private var mThread: HandlerThread? = null
    private var mHandler: Handler? = null
    private var mCharacteristics: CameraCharacteristics? = null
    private var mCamera: CameraDevice? = null
    private var mImageReader: ImageReader? = null
    private var mSession: CameraCaptureSession? = null
    private var mRequest: CaptureRequest.Builder? = null

    init {
        holder.addCallback(this)
    }

    override fun setFrameResultListener(listener: FrameResultListner) {
        frameResultListener = listener
    }

    /**
     * Opens the first back-facing camera on its own handler thread; its callbacks arrive there.
     * No camera, no permission or any other failure is only logged and leaves the view without a
     * camera.
     */
    @SuppressLint("MissingPermission")
    override fun startCamera() {
        if (mThread != null) return
        try {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraId = manager.cameraIdList.first {
                manager.getCameraCharacteristics(it)
                    .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
            }
            mCharacteristics = manager.getCameraCharacteristics(cameraId)
            val size = choosePreviewSize(
                mCharacteristics!!.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?.getOutputSizes(ImageFormat.YUV_420_888)
            )
            mThread = HandlerThread("Camera2HandlerThread").apply { start() }
            mHandler = Handler(mThread!!.looper)
            mImageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 2)
            mImageReader!!.setOnImageAvailableListener(this, mHandler)
            manager.openCamera(cameraId, stateCallback, mHandler)
        } catch (e: Exception) {
            Log.d(ContentValues.TAG, "Error opening camera: " + e.message)
            stopCamera()
        }
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            // Stopped while it was opening: nothing holds this camera any more.
            if (mImageReader == null) {
                camera.close()
                return
            }
            mCamera = camera
            createSession()
        }

        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            mCamera = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            Log.d(ContentValues.TAG, "Camera error: $error")
            camera.close()
            mCamera = null
        }
    }

    /**
     * Frames go to the ImageReader, and to this view's surface once it is valid.
     */
    private fun createSession() {
        val camera = mCamera ?: return
        try {
            val surfaces = mutableListOf(mImageReader!!.surface)
            if (holder.surface?.isValid == true) surfaces.add(holder.surface)
            mRequest = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                surfaces.forEach { addTarget(it) }
            }
            camera.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    mSession = session
                    updatePreview()
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Log.d(ContentValues.TAG, "Error configuring camera preview")
                }
            }, mHandler)
        } catch (e: Exception) {
            Log.d(ContentValues.TAG, "Error starting camera preview: " + e.message)
        }
    }

    /**
     * Repeats the preview request with the current torch state and zoom crop.
     */
    private fun updatePreview() {
        val session = mSession ?: return
        val request = mRequest ?: return
        request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        request.set(
            CaptureRequest.FLASH_MODE,
            if (flash) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
        )
        cropRegion(mCharacteristics?.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE), zoom)
            ?.let { request.set(CaptureRequest.SCALER_CROP_REGION, it) }
        try {
            session.setRepeatingRequest(request.build(), null, mHandler)
        } catch (e: Exception) {
            Log.d(ContentValues.TAG, "Error updating camera preview: " + e.message)
        }
    }

    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireLatestImage() ?: return
        try {
            frameResultListener?.onPreviewFrame(toNV21(image), image.width, image.height)
        } finally {
            image.close()
        }
    }

    override fun setFlash(isFlash: Boolean) {
        flash = isFlash
        mHandler?.post { updatePreview() }
    }

    override fun setZoom(zoom: Float) {
        this.zoom = zoom
        mHandler?.post { updatePreview() }
    }

    override fun setMonochrome(flag: Int) {}

    /**
     * Closes the session, the camera and the frame reader, and ends the handler thread.
     */
    override fun stopCamera() {
        mSession?.close()
        mSession = null
        mRequest = null
        mCamera?.close()
        mCamera = null
        mImageReader?.close()
        mImageReader = null
        mThread?.quitSafely()
        mThread = null
        mHandler = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mHandler?.post { createSession() }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        stopCamera()
    }

    override fun onDetachedFromWindow() {
        stopCamera()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val MAX_ASPECT_DISTORTION = 0.15

        /**
         * 1920x1080 when offered; else the size nearest 16:9 within 0.15, as STCamera1View picks
         * it; else the first offered. 640x480 when the camera lists none.
         */
        fun choosePreviewSize(sizes: Array<Size>?): Size {
            if (sizes.isNullOrEmpty()) return Size(640, 480)
            sizes.firstOrNull { it.width == 1920 && it.height == 1080 }?.let { return it }
            var best = sizes[0]
            var bestAspectDistortion = MAX_ASPECT_DISTORTION
            for (size in sizes) {
                val aspectRatio = max(size.width, size.height).toDouble() / min(size.width, size.height)
                val aspectDistortion = abs(aspectRatio - 16.0 / 9)
                if (aspectDistortion < bestAspectDistortion) {
                    best = size
                    bestAspectDistortion = aspectDistortion
                }
            }
            return best
        }

        /**
         * The centred part of the sensor that a zoom factor shows: 1.0 is the whole sensor, 2.0
         * half its width and height. Null when the sensor size is unknown.
         */
        fun cropRegion(activeArray: Rect?, zoom: Float): Rect? {
            if (activeArray == null) return null
            val width = (activeArray.width() / max(zoom, 1f)).toInt()
            val height = (activeArray.height() / max(zoom, 1f)).toInt()
            val left = activeArray.left + (activeArray.width() - width) / 2
            val top = activeArray.top + (activeArray.height() - height) / 2
            return Rect(left, top, left + width, top + height)
        }

        /**
         * Copies a YUV_420_888 image into NV21: every Y row without its padding, then V and U
         * interleaved for each 2x2 block. Width x height x 1.5 bytes.
         */
        fun toNV21(image: Image): ByteArray {
            val width = image.width
            val height = image.height
            val nv21 = ByteArray(width * height * 3 / 2)
            val planes = image.planes
            val y = planes[0].buffer
            var position = 0
            for (row in 0 until height) {
                y.position(row * planes[0].rowStride)
                y.get(nv21, position, width)
                position += width
            }
            val u = planes[1]
            val v = planes[2]
            for (row in 0 until height / 2) {
                for (col in 0 until width / 2) {
                    nv21[position++] = v.buffer.get(row * v.rowStride + col * v.pixelStride)
                    nv21[position++] = u.buffer.get(row * u.rowStride + col * u.pixelStride)
                }
            }
            return nv21
        }
    }
}
