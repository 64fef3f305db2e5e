/*
 * Base activity that drives an STCameraView through permission, setup and detection.
 * permissionCheck requests any missing permissions, and once all are granted, initCameraModule
 * hands the view this listener and the stored keys. readyToCameraView then starts detection with
 * flash off and zoom 1. onResume and onPause restart or stop detection only after the view reports
 * ready. setSoundPool must run before playBeepSoundAndVibrate can beep, and sound, vibrate and
 * isFlash must be non-null before the methods that force-unwrap them.
 */
package com.ixbevex.cameramodule

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixbevex.R

open class STModule : AppCompatActivity(),
    STCameraView.OnReadyCameraListener{

    var stCameraView : STCameraView? = null
    var zoom = 1.0f
    var sound : Boolean? = null
    var vibrate : Boolean? = null
    var isFlash : Boolean? = null
    var apiKey: String? = null
    var secretKey: String? = null

    /**
     * Request code sent with the permission request.
     */
    private val PERMISSION_REQUEST_CAMERA = 1
    /**
     * Set true by the load-complete listener; until then play is skipped.
     */
    var isSoundLoaded = false
    var beepSound = 0
    var sp_SoundPool: SoundPool? = null
    /**
     * Vibration length in milliseconds.
     */
    val VIBRATEDURATION : Long = 200

    override fun onResume() {
        super.onResume()
        stCameraView?.let {
            // Skipped until the view reports ready, so an early resume does not start detection.
            if (it.isReadyDetectFlag) {
                it.setStartZoom(zoom)
                it.setStartFlash(isFlash!!)
                it.stDetectStart()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stCameraView?.let {
            if (it.isReadyDetectFlag) {
                it.setStartZoom(zoom)
                it.setStartFlash(isFlash!!)
                it.stDetectStop()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sp_SoundPool?.release()
    }

    // 권한 체크로직
    fun permissionCheck(context: Context, requirePermissions: Array<String>) {
        val lacksPermissions = ArrayList<String>()

        for (permission in requirePermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                lacksPermissions.add(permission)
            }
        }

        // An empty list means every permission is already granted, so setup runs at once.
        if (lacksPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, lacksPermissions.toTypedArray(), PERMISSION_REQUEST_CAMERA)
        }else {
            initCameraModule()
        }
    }

    // 비프음 및 진동 함수
    fun playBeepSoundAndVibrate(context: Activity) {
        if(vibrate!!) {
            val vibrator = context.getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VIBRATEDURATION)
        }
        if(sound!!) try {
            val audioManager = context.getSystemService(AUDIO_SERVICE) as AudioManager
            // Current music volume as a fraction, used for both channels; for example, level 5 of
            // max 15 gives 0.333.
            val volume: Float = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            )
            // Lets the hardware volume keys adjust the music stream while this activity is in
            // front.
            context.volumeControlStream = AudioManager.STREAM_MUSIC
            if (isSoundLoaded) sp_SoundPool!!.play(beepSound, volume, volume, 1, 0, 1f)
        } catch (e: java.lang.Exception) {
        }
    }

    // 카메라 감지 준비됨.
    override fun readyToCameraView() {
        stCameraView!!.let {
            it.setStartFlash(false)
            it.setStartZoom(1f)
            it.stDetectStart()
        }
    }

    // 카메라 초기화
    fun initCameraModule() {
        stCameraView?.let {
            it.setReadyCameraListner(this)
            it.setApiKey(apiKey, secretKey)
        }
    }

    // set Sound - Volume beep Sound
    fun setSoundPool(context: Context) {
        // The guard keeps repeated calls from building a second pool or reloading the beep.
        if (!isSoundLoaded && sp_SoundPool == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val audioAttrib = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build()
                sp_SoundPool = SoundPool.Builder()
                    .setAudioAttributes(audioAttrib)
                    .setMaxStreams(5)
                    .build()
            } else {
                // Pre-Lollipop path: one stream on the alarm stream.
                sp_SoundPool = SoundPool(1,AudioManager.STREAM_ALARM, 0)
            }
            sp_SoundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status -> isSoundLoaded = true }

            // Load is asynchronous; the returned ID is usable once the listener fires.
            beepSound = sp_SoundPool!!.load(context, R.raw.beep, 1)
        }
    }

    fun setApiKey(apiKey: String, secretKey: String) {
        this.apiKey = apiKey
        this.secretKey = secretKey
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(grantResults.isNotEmpty()) {
            // Any denial closes the activity; otherwise the check reruns for the camera alone and
            // leads to initCameraModule. An empty result array does nothing.
            if (grantResults.firstOrNull { it != PackageManager.PERMISSION_GRANTED } != null) finish()
            else permissionCheck(this, arrayOf(Manifest.permission.CAMERA))
        }
    }
}
