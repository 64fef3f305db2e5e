/*
 * Calls the IxbeVexApi Retrofit interface from NetworkService synchronously against an
 * AdminApiServer loaded from stubs/admin-api/data.json. startServer is shared with other test
 * classes: it binds a free port and sets the ixbevex.baseUrl property before NetworkService is
 * created. The tests cover team and project logins, product lookup by key, and team and project
 * scans built from parsed tags.
 */
package com.ixbevex.moduleUtil.util.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.ixbevex.cameramodule.DetectParamMap;
import com.ixbevex.cameramodule.model.DetectResult;
import com.ixbevex.moduleUtil.util.network.api.IxbeVexApi;
import com.ixbevex.moduleUtil.util.network.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Paths;

import stub.AdminApiServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {
    AdminApiServer server;
    IxbeVexApi api;

    /** Starts the stub admin API on a free port and points the base URL setting at it. */
    public static AdminApiServer startServer() throws IOException {
        // Port 0 lets the system pick a free port, and baseUrl reports the address actually bound.
        AdminApiServer server = AdminApiServer.start(0, Paths.get("stubs/admin-api/data.json"));
        System.setProperty("ixbevex.baseUrl", server.baseUrl());
        return server;
    }

    @Before
    public void setUp() throws IOException {
        server = startServer();
        api = new NetworkService().getIxbeVexApi();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ixbevex.baseUrl");
    }

    String teamToken() throws IOException {
        // The chain does not check for nulls, so a failed login would throw a NullPointerException
        // here instead of returning null.
        return api.teamLogin("team-api-key", "team-api-secret").execute().body().getData().getAccessToken();
    }

    static DetectParamMap scanOf(String tag) {
        DetectResult result = new DetectResult();
        result.setResult(tag);
        // Wraps a parsed tag with a null first argument and the device id device-1, the same id
        // ServerScanTest sets as ANDROID_ID.
        return new DetectParamMap(null, result, "device-1");
    }

    @Test
    public void loginsAnswerATokenAndWrongKeysAnswer400() throws IOException {
        assertNotNull(teamToken());
        Response<?> project = api.projectLogin("project-api-key", "project-api-secret").execute().body();
        // A successful project login is reported through the body's statusCode.
        assertEquals("200", project.getStatusCode());

        // A wrong secret, or team keys sent to the project login, fail with HTTP 400 itself rather
        // than a status in the body.
        assertEquals(400, api.teamLogin("team-api-key", "wrong").execute().code());
        assertEquals(400, api.projectLogin("team-api-key", "team-api-secret").execute().code());
    }

    @Test
    public void productInfoNeedsAnIssuedToken() throws IOException {
        String token = teamToken();
        Response<JsonObject> product = api.getProducts(token, "7").execute().body();
        assertEquals("200", product.getStatusCode());
        assertEquals("Green tea 500 ml", product.getData().get("name").getAsString());

        // Unknown keys and bad tokens come back as a statusCode inside a successful HTTP body; a
        // 401 body carries no data.
        assertEquals("404", api.getProducts(token, "99").execute().body().getStatusCode());
        Response<JsonObject> refused = api.getProducts("not-a-token", "7").execute().body();
        assertEquals("401", refused.getStatusCode());
        assertNull(refused.getData());
    }

    @Test
    public void teamScanFindsTheProductByTheTagsTeamAndProduct() throws IOException {
        String token = teamToken();
        // The team scan matches on the tag's customer 1001 and product 56 and returns productKey
        // 8, which equals the tag's seq value.
        Response<JsonObject> found = api.getTeamScanResult(token, scanOf("2&82&2&1001&56&8")).execute().body();
        assertEquals("200", found.getStatusCode());
        assertEquals("8", found.getData().get("productKey").getAsString());

        // Product 99 is unknown, giving 404, and an invalid token gives 401.
        assertEquals("404", api.getTeamScanResult(token, scanOf("2&82&2&1001&99&8")).execute().body().getStatusCode());
        assertEquals("401", api.getTeamScanResult("not-a-token", scanOf("2&82&2&1001&56&8")).execute().body().getStatusCode());
    }

    @Test
    public void projectScanFindsTheProductByItsKey() throws IOException {
        String token = api.projectLogin("project-api-key", "project-api-secret").execute().body().getData().getAccessToken();
        // Project scans take the product key as a separate argument: key 7 finds the brand Melda
        // and key 99 gives 404.
        Response<JsonObject> found = api.getProjectScanResult(token, "7", scanOf("2&82&2&1001&55&7")).execute().body();
        assertEquals("200", found.getStatusCode());
        assertEquals("Melda", found.getData().get("brand").getAsString());
        assertEquals("404", api.getProjectScanResult(token, "99", scanOf("2&82&2&1001&55&7")).execute().body().getStatusCode());
    }
}
