/*
 * Callback through which a camera view hands out preview frame bytes together with the frame's
 * width and height.
 */
package com.ixbevex.cameramodule

interface FrameResultListner {
    fun onPreviewFrame(image: ByteArray?, frameWidth: Int, frameHeight: Int)
}
