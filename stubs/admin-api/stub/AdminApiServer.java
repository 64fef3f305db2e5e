/*
 * Stand-in for the maker's admin API server, which can't be had here. It serves the five calls
 * that IxbeVexApi makes, on 127.0.0.1, from its own data file (data.json beside it): logins with
 * the data's keys answer a new token, and the product calls need a token it issued.
 * Run: java stub.AdminApiServer PORT [DATA_FILE]
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AdminApiServer {
    private static final String PRODUCTS = "/sdk/v1/products/";
    private static final String SCAN = PRODUCTS + "scan";

    private final HttpServer server;
    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private AdminApiServer(int port, Path dataFile) throws IOException {
        data = new Gson().fromJson(Files.readString(dataFile), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sdk/v1/teams/login", exchange -> login(exchange, "teams"));
        server.createContext("/sdk/v1/projects/login", exchange -> login(exchange, "projects"));
        server.createContext(PRODUCTS, this::products);
        server.start();
    }

    /** Starts the server on the port (0 takes a free one) with the given data file. */
    public static AdminApiServer start(int port, Path dataFile) throws IOException {
        return new AdminApiServer(port, dataFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AdminApiServer server = start(Integer.parseInt(args[0]),
                Paths.get(args.length > 1 ? args[1] : "stubs/admin-api/data.json"));
        System.out.println("Admin API stub at " + server.baseUrl());
    }

    /** Right keys answer a new token; wrong keys answer HTTP 400. */
    private void login(HttpExchange exchange, String accounts) throws IOException {
        Map<String, String> form = form(exchange);
        for (JsonElement account : data.getAsJsonArray(accounts)) {
            JsonObject keys = account.getAsJsonObject();
            if (keys.get("apiKey").getAsString().equals(form.get("apiKey"))
                    && keys.get("apiSecret").getAsString().equals(form.get("apiSecret"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                JsonObject jwt = new JsonObject();
                jwt.addProperty("accessToken", token);
                JsonObject authorization = new JsonObject();
                authorization.add("jwt", jwt);
                authorization.add("project", new JsonObject());
                answer(exchange, 200, "200", authorization);
                return;
            }
        }
        answer(exchange, 400, "400", null);
    }

    /**
     * GET products/{productKey}, POST products/scan (by the form's teamKey and projectKey, the
     * tag's team and product numbers) and POST products/scan/{productKey}.
     */
    private void products(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null || !tokens.contains(token)) {
            answer(exchange, 200, "401", null);
            return;
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject product;
        if (path.equals(SCAN)) {
            Map<String, String> form = form(exchange);
            product = find("teamKey", form.get("teamKey"), "product", form.get("projectKey"));
        } else if (path.startsWith(SCAN + "/")) {
            product = find("productKey", path.substring(SCAN.length() + 1), null, null);
        } else {
            product = find("productKey", path.substring(PRODUCTS.length()), null, null);
        }
        if (product == null) {
            answer(exchange, 200, "404", null);
        } else {
            answer(exchange, 200, "200", product);
        }
    }

    /** The first product whose fields hold the given values; a null name is not compared. */
    private JsonObject find(String name, String value, String otherName, String otherValue) {
        JsonArray products = data.getAsJsonArray("products");
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            if (product.get(name).getAsString().equals(value)
                    && (otherName == null || product.get(otherName).getAsString().equals(otherValue))) {
                return product;
            }
        }
        return null;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int httpStatus, String statusCode, JsonElement payload)
            throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", statusCode);
        body.add("data", payload);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
