/*
 * Drives STCameraView against a local AdminApiServer started by NetworkServiceTest.startServer,
 * which points the ixbevex.baseUrl property at it; tearDown stops the server and clears the
 * property. Server replies arrive asynchronously, so await() idles the main looper and sleeps in
 * turns until a condition holds. The tests cover login with right, wrong and unreachable
 * credentials, and the scan round trip in which a detected tag goes to the server and the product
 * it answers reaches an OnDetectResultListener. DetectResponseCallback is also called directly,
 * one branch at a time.
 */
package com.ixbevex.cameramodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixbevex.moduleUtil.util.network.NetworkServiceTest;
import com.ixbevex.moduleUtil.util.network.model.Authorization;
import com.ixbevex.moduleUtil.util.network.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.AdminApiServer;

@RunWith(RobolectricTestRunner.class)
public class ServerScanTest {
    AdminApiServer server;
    Activity activity;
    /**
     * Counts ready-listener calls: a good login leaves it at 2, a rejected one at 1.
     */
    int ready;
    final List<JsonObject> products = new ArrayList<>();

    /** Runs the main looper until the condition holds, for 5 seconds at most. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 second limit; the condition is checked once more after
        // the loop, so the returned value reflects the final state.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    static String token(STCameraView view) {
        // Reads the private auth field; the tests treat a non-null access token as a finished
        // login.
        return ReflectionHelpers.<Authorization>getField(view, "auth").getAccessToken();
    }

    static boolean logged(String message) {
        // Compares whole messages logged under the <STModule> tag, as collected by ShadowLog.
        return ShadowLog.getLogsForTag("<STModule>").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Before
    public void setUp() throws IOException {
        server = NetworkServiceTest.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps a later test from picking up the URL of this stopped server.
        System.clearProperty("ixbevex.baseUrl");
    }

    STCameraView loggedInView(String secret) throws InterruptedException {
        STCameraView view = new STCameraView(activity);
        view.setReadyCameraListner(() -> ready++);
        // Key and secret are set before login(), the order every test here follows.
        view.setApiKey("team-api-key", secret);
        view.login();
        return view;
    }

    /** A logged-in view with only an OnDetectResultListener, detecting. */
    STCameraView scanningAfterLogin() throws InterruptedException {
        STCameraView view = loggedInView("team-api-secret");
        // Detection starts only once a token is held, and the listener registered is the product
        // listener, not the lab code one.
        assertTrue(await(() -> token(view) != null));
        view.setDetectListener(products::add);
        view.stDetectStart();
        return view;
    }

    @Test
    public void loginWithTheRightKeysKeepsTheTokenAndMakesTheViewReady() throws InterruptedException {
        STCameraView view = loggedInView("team-api-secret");
        assertTrue(await(() -> token(view) != null));
        // Two ready calls after a successful login; the wrong-secret case below sees only one.
        assertEquals(2, ready);
    }

    @Test
    public void wrongKeysAndNoServerAreLogged() throws InterruptedException {
        STCameraView view = loggedInView("wrong");
        assertTrue(await(() -> logged("It's not correct account information.")));
        assertNull(token(view));
        assertEquals(1, ready);

        // Stopping the server makes the second login fail at the network level, which is logged
        // with a different message and leaves no token.
        server.stop();
        STCameraView offline = loggedInView("team-api-secret");
        assertTrue(await(() -> logged("Please Check Network Connecting")));
        assertNull(token(offline));
    }

    @Test
    public void aScannedTagIsAnsweredWithTheServersProduct() throws InterruptedException {
        STCameraView view = scanningAfterLogin();

        // The server answers tag seq 7 with the product named Green tea 500 ml, the same product
        // that key 7 returns in NetworkServiceTest.
        STCameraViewTest.deliver(view, "2&82&2&1001&55&7");
        assertTrue(await(() -> !products.isEmpty()));
        assertEquals("Green tea 500 ml", products.get(0).get("name").getAsString());
    }

    @Test
    public void aTagTheServerDoesNotKnowResetsDetection() throws InterruptedException {
        STCameraView view = scanningAfterLogin();

        // The server knows no product for this tag, so detection reopens: detectFlag becomes true,
        // the static 512 flag is cleared and no product reaches the listener.
        STCameraViewTest.deliver(view, "2&82&2&1001&99&7");
        assertTrue(await(() -> ReflectionHelpers.<Boolean>getField(view, "detectFlag")));
        assertFalse(STDetectUtil.isDetectSize512);
        assertTrue(products.isEmpty());
    }

    @Test
    public void responseCallbackPassesOnlyStatus200() {
        STCameraView view = new STCameraView(activity);
        view.setDetectListener(products::add);
        view.stDetectStart();
        DetectResponseCallback callback = new DetectResponseCallback(view);
        Gson gson = new Gson();
        TypeToken<Response<JsonObject>> type = new TypeToken<Response<JsonObject>>() { };

        // stopDetect before each callback call sets detectFlag to false, so each branch's effect
        // on it can be seen.
        view.stopDetect();
        // Status 200 with data passes the data object to the listener and leaves detection
        // stopped.
        callback.onResponse(null, retrofit2.Response.success(gson.fromJson("{\"statusCode\":\"200\",\"data\":{\"name\":\"tea\"}}", type.getType())));
        assertEquals("tea", products.get(0).get("name").getAsString());
        assertFalse(ReflectionHelpers.<Boolean>getField(view, "detectFlag"));

        // Any other status code reopens detection without calling the listener.
        callback.onResponse(null, retrofit2.Response.success(gson.fromJson("{\"statusCode\":\"404\"}", type.getType())));
        assertTrue(ReflectionHelpers.<Boolean>getField(view, "detectFlag"));

        view.stopDetect();
        // A null body and, below, a transport failure both reopen detection; the list still holds
        // only the product from the status 200 reply.
        callback.onResponse(null, retrofit2.Response.success(null));
        assertTrue(ReflectionHelpers.<Boolean>getField(view, "detectFlag"));

        view.stopDetect();
        callback.onFailure(null, new IOException("offline"));
        assertTrue(ReflectionHelpers.<Boolean>getField(view, "detectFlag"));
        assertEquals(1, products.size());
    }
}
