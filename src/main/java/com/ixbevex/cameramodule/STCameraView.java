/*
 * Hosts a camera preview and turns its frames into scan results. cameraInit picks a Camera2-based
 * or Camera1-based child view and registers this view as that child's frame listener. Each frame
 * goes to STDetectUtil, which analyses one frame at a time on a worker thread. A hit comes back
 * through handlingDetectResult on the main thread, where detectFlag lets only one result through
 * per cycle. That result goes either to a lab code admin listener or, with the token from login,
 * to the network, whose callback either delivers JSON or calls resetDetect. Call stDetectStart
 * first, because resetDetect, onPreviewFrame and stopDetect's reset all depend on the detectUtil
 * that cameraInit creates.
 */
package com.ixbevex.cameramodule;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.ixbevex.cameramodule.model.DetectResult;
import com.ixbevex.moduleUtil.util.network.NetworkService;
import com.ixbevex.moduleUtil.util.network.model.Authorization;
import com.ixbevex.moduleUtil.util.network.model.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class STCameraView extends FrameLayout implements FrameResultListner {

    static {
        // Loads the native OpenCV library when the class is first initialised, before STDetectUtil
        // builds any Mat.
        System.loadLibrary("opencv_java4");
    }

    private OnReadyCameraListener onReadyCameraListener;

    private NetworkService api = new NetworkService();
    private Authorization auth = new Authorization();

    private STDetectUtil detectUtil;
    private CameraInterface cameraInterface;

    /**
     * A one-shot gate on the main thread: it is set true by start and resetDetect, and cleared
     * when a result is taken or when detection stops.
     */
    private boolean detectFlag;

    private int frameWidth;
    private int frameHeight;
    private byte[] lastImage;

    private boolean isTablet;
    private boolean flash;
    private float zoom = 1;
    private boolean isCamera2;

    /**
     * Reported by isReadyDetectFlag, and set by setApiKey, setLabCodeAdminListener or a successful
     * login.
     */
    private boolean readyDetectFlag = false;
    OnDetectResultListener listener;
    private OnLabCodeAdminListener onLabCodeAdminListener;


    public STCameraView(Context context) {
        super(context);
        flash = false;
        zoom = 1;
        IsTablet();
    }

    public STCameraView(Context context, boolean flash) {
        super(context);
        this.flash = flash;
        IsTablet();
    }

    public STCameraView(Context context, boolean flash, float zoom) {
        super(context);
        this.flash = flash;
        this.zoom = zoom;
        IsTablet();
    }

    public STCameraView(Context context, AttributeSet attr) {
        super(context, attr);
        IsTablet();
    }

    public STCameraView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        IsTablet();
    }

    public void IsTablet() {
        // A large or xlarge screen layout marks the device as a tablet, and every other size does
        // not.
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            isTablet = true;
        } else {
            isTablet = false;
        }
    }

    private void cameraInit(Context context) {
        try {
            // Uses Camera2 on API 21 and above. On older APIs, or if constructing the Camera2 view
            // throws, it falls back to Camera1 and wires that view's SurfaceHolder callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cameraInterface = new STCamera2View(context, flash, zoom);
            } else {
                cameraInterface = new STCamera1View(context, flash, zoom);
                SurfaceHolder surfaceHolder = ((STCamera1View) cameraInterface).getHolder();
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                surfaceHolder.addCallback((STCamera1View) cameraInterface);
            }
        } catch (Exception ex) {
            cameraInterface = new STCamera1View(context, flash, zoom);
            SurfaceHolder surfaceHolder = ((STCamera1View) cameraInterface).getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.addCallback((STCamera1View) cameraInterface);
        }

        // The flash and zoom reach the camera only through the constructor arguments above, so
        // setStartFlash and setStartZoom must run before the first start.
        addView((View) cameraInterface);
        cameraInterface.startCamera();
        // detectUtil is created before this view registers as the frame listener, because
        // onPreviewFrame dereferences it.
        detectUtil = new STDetectUtil(this);
        cameraInterface.setFrameResultListener(this);
    }

    private void stopCameraView() {
        removeAllViews();
        removeView((View) cameraInterface);
    }

    public void stDetectStart() {
        // The first call builds the camera. Later calls re-add the camera kept by stDetectStop,
        // and resetDetect then opens both gates.
        if (cameraInterface == null) {
            startCameraView();
        } else {
            restartCameraView();
        }
        resetDetect();
    }

    public void stDetectStop() {
        // The camera object is kept after stop, so the next stDetectStart takes the restart path.
        setFlash(false);
        stopDetect();
        stopCameraView();
    }

    private void startCameraView() {
        synchronized (this) {
            detectFlag = true;
            cameraInit(getContext());
        }
    }

    private void restartCameraView() {
        synchronized (this) {
            if (cameraInterface != null) {
                detectFlag = true;
                removeAllViews();
                addView((View) cameraInterface);
                cameraInterface.startCamera();
                // The restart path reapplies the zoom and flash stored while the camera was off.
                cameraInterface.setZoom(zoom);
                cameraInterface.setFlash(flash);
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        this.lastImage = data;
        this.frameWidth = width;
        this.frameHeight = height;
        // While STDetectUtil's gate is closed this call returns at once, so frames that arrive
        // during analysis are dropped.
        detectUtil.detectPackage(lastImage, frameWidth, frameHeight);
    }

    public void handlingDetectResult(final DetectResult detectResult) {
        if (listener != null || onLabCodeAdminListener != null ) {
            // The hit arrives on a worker thread. Posting to the main looper means detectFlag is
            // checked and cleared there, so a second hit before reset is ignored.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (detectFlag) {
                        detectFlag = false;
                        successDetect(detectResult);
                    }
                }
            });
        }

    }

    private void successDetect(DetectResult detectResult) {
        // With an admin listener set, the raw result bypasses the network. Otherwise the result is
        // sent with the current access token, and DetectResponseCallback handles the reply.
        if (onLabCodeAdminListener == null) {
            api.getIxbeVexApi().getTeamScanResult(auth.getAccessToken(), new DetectParamMap(this, detectResult, getDeviceID()))
                    .enqueue(new DetectResponseCallback(this));
        } else {
            getProduct(detectResult);
        }
    }

    public String getDeviceID() {
        try {
            // Returns the device's ANDROID_ID, or an empty string if the lookup throws.
            return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    // DetectResult 값만 리스너로 넘겨줌
    public void getProduct(DetectResult detectResult) {

        onLabCodeAdminListener.getDetectResult(detectResult);
    }

    public void stopDetect() {
        // Clears detectFlag as well, so a hit already in flight is dropped by
        // handlingDetectResult.
        if (detectUtil != null) detectUtil.stopDetect();
        detectFlag = false;
    }

    public void resetDetect() {
        // Reopens STDetectUtil's frame gate and this view's result gate. detectUtil must already
        // exist.
        detectUtil.resetDetectFlags();
        detectFlag = true;
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
        // The value is stored before the lock, so it still applies on a later restart when no
        // camera exists yet.
        synchronized (this) {
            if (cameraInterface != null) {
                cameraInterface.setFlash(flash);
            }
        }
    }

    /**
     * Only stores the value, which is applied at camera creation or restart.
     */
    public void setStartFlash(boolean flash) {
        this.flash = flash;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        synchronized (this) {
            if (cameraInterface != null) {
                cameraInterface.setZoom(zoom);
            }
        }
    }

    public void setStartZoom(float zoom) {
        this.zoom = zoom;
    }

    public void setLabCodeAdminListener(OnLabCodeAdminListener labCodeAdminListener) {
        // The ready callback fires before the admin listener is stored. onReadyCameraListener must
        // already be set.
        this.readyDetectFlag = true;
        this.onReadyCameraListener.readyToCameraView();
        this.onLabCodeAdminListener = labCodeAdminListener;
    }

    public void setDetectListener(OnDetectResultListener onDetectResultListener) {
        this.listener = onDetectResultListener;
    }

    public void setReadyCameraListner(OnReadyCameraListener listener) {
        this.onReadyCameraListener = listener;
    }
    private byte[] getLastImage() {
        return lastImage;
    }

    private int getFrameHeight() {
        return frameHeight;
    }

    private int getFrameWidth() {
        return frameWidth;
    }

    public interface OnReadyCameraListener {
        void readyToCameraView();
    }
    public interface OnLabCodeAdminListener {
        void getDetectResult(DetectResult detectResult);
    }

    /**
     * Receives the data object from a successful scan response.
     */
    public interface OnDetectResultListener {
        void getDetectResult(JsonObject object);
    }

    public boolean isReadyDetectFlag() {
        return readyDetectFlag;
    }

    /**
     * Hands the keys to the NetworkService that login() reads, marks the view ready and fires the
     * ready callback at once. The ready listener must already be set.
     */
    public void setApiKey(String apiKey, String secretKey) {
        api.setApiKey(apiKey);
        api.setSecretKey(secretKey);
        readyDetectFlag = true;
        this.onReadyCameraListener.readyToCameraView();
    }

    public void login() {
        api.getIxbeVexApi().teamLogin(api.getApiKey(), api.getSecretKey())
                .enqueue(new Callback<Response<Authorization>>() {
                    @Override
                    public void onResponse(Call<Response<Authorization>> call, retrofit2.Response<Response<Authorization>> response) {
                        // A status other than "200" keeps the previous auth. If that auth already
                        // holds a token, the view is still reported ready.
                        if (response.code() != 400 && response.body() != null) {
                            if (response.body().getStatusCode().equals("200")) {
                                auth = response.body().getData();
                            }
                            if (auth != null && auth.getAccessToken() != null) {
                                readyDetectFlag = true;
                                onReadyCameraListener.readyToCameraView();
                            } else {
                                Log.e("<STModule>", "Please Check API Key");
                            }

                        } else {
                            // This branch covers HTTP 400 as well as any response without a body.
                            Log.e("<STModule>", "It's not correct account information.");
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<Authorization>> call, Throwable t) {
                        Log.e("<STModule>", "Please Check Network Connecting");
                    }
                });
    }
}
