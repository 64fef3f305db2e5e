/*
 * Declares the controls a camera view offers: a frame listener, flash, zoom, monochrome, start and
 * stop.
 */
package com.ixbevex.cameramodule

interface CameraInterface {
    fun setFrameResultListener(listener: FrameResultListner)
    fun setFlash(isFlash: Boolean)
    fun setZoom(zoom: Float)
    fun setMonochrome(flag: Int)
    fun startCamera()
    fun stopCamera()
}
