/*
 * Stand-in for the app's API server, which is not part of this project: a small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver) serving the POST endpoints the app calls. Every
 * answer is a BaseResp JSON object {"success", "status", "msg", "data", "timestamps"} made from what
 * it is sent and from the country list in stubs/server/countries.json (read from the project folder).
 * The tests start it on port 0 and point the system property api.base at it; main runs it alone.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiServer {
    public static final String COUNTRIES_FILE = "stubs/server/countries.json";
    /** The feedback received since the last start, each as sent: {"email", "content"}. */
    public static final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    private static final Map<String, JsonObject> failures = new ConcurrentHashMap<>();
    private static HttpServer server;

    private ApiServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ApiServer listening on http://127.0.0.1:" + port);
    }

    /** Starts serving on 127.0.0.1 (port 0: any free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        feedback.clear();
        failures.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Test hook: the next answer on path is success false with this status and msg. */
    public static void failNext(String path, int status, String msg) {
        JsonObject failure = new JsonObject();
        failure.addProperty("status", status);
        failure.addProperty("msg", msg);
        failures.put(path, failure);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonObject failure = null;
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                answer = failure(405, "Only POST is served");
            } else if ((failure = failures.remove(path)) != null) {
                answer = failure(failure.get("status").getAsInt(), failure.get("msg").getAsString());
            } else if (path.equals("/sso/login")) {
                answer = login(request);
            } else if (path.equals("/vpn/cluster/country")) {
                answer = success(countries());
            } else if (path.equals("/vpn/connection")) {
                answer = connection(request);
            } else if (path.equals("/feedback")) {
                answer = feedback(request);
            } else {
                code = 404;
                answer = failure(404, "No such path: " + path);
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = failure(400, "Bad request: " + e.getMessage());
        }
        System.out.println("ApiServer " + path + " -> " + answer);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject login(JsonObject request) {
        String type = text(request, "type");
        if (!type.equals("guest")) {
            return failure(400, "Unsupported login type: " + type);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", UUID.randomUUID().toString());
        user.addProperty("role", type);
        return success(user);
    }

    private static JsonArray countries() {
        try {
            String json = new String(Files.readAllBytes(Paths.get(COUNTRIES_FILE)), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + COUNTRIES_FILE, e);
        }
    }

    private static JsonObject connection(JsonObject request) {
        String country = text(request, "country");
        for (JsonElement known : countries()) {
            if (known.getAsJsonObject().get("country").getAsString().equals(country)) {
                String type = text(request, "type");
                String group = text(request, "group");
                String verification = UUID.randomUUID().toString();
                JsonObject connection = new JsonObject();
                connection.addProperty("country", country);
                connection.addProperty("type", type);
                connection.addProperty("verification", verification);
                connection.addProperty("group", group);
                connection.addProperty("profile", "country=" + country + "\ntype=" + type + "\ngroup=" + group
                        + "\nverification=" + verification + "\n");
                return success(connection);
            }
        }
        return failure(-99999, "Do not support this area.");
    }

    private static JsonObject feedback(JsonObject request) {
        if (text(request, "email").isEmpty() || text(request, "content").isEmpty()) {
            return failure(400, "Email and content are required");
        }
        feedback.add(request);
        return success(JsonNull.INSTANCE);
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject success(JsonElement data) {
        JsonObject answer = answer(true, 200, "OK");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject failure(int status, String msg) {
        return answer(false, status, msg);
    }

    private static JsonObject answer(boolean success, int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        answer.add("data", JsonNull.INSTANCE);
        answer.addProperty("timestamps", System.currentTimeMillis());
        return answer;
    }
}
