// Stand-in for the app's server: answers api/queryConfigByKey and api/getPolicy from data.json on a loopback port.
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
    private final HttpServer server;
    private final JsonObject data;

    private AppServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static AppServer start() throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(AppServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AppServer app = new AppServer(server, data);
        server.createContext("/", app::handle);
        server.start();
        return app;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        JsonElement entry = null;
        int status = 200;
        if (path.endsWith("api/queryConfigByKey")) {
            entry = data.getAsJsonObject("configs").get(form.getOrDefault("key", ""));
            if (entry != null) {
                answer = entry.getAsJsonObject().deepCopy();
            }
        } else if (path.endsWith("api/getPolicy")) {
            entry = data.getAsJsonObject("policies").get(form.getOrDefault("umengid", ""));
            if (entry != null) {
                JsonObject obj = new JsonObject();
                obj.add("privContent", entry);
                answer.add("obj", obj);
            }
        } else {
            status = 404;
        }
        answer.addProperty("code", entry != null ? 200 : 404);
        answer.addProperty("msg", entry != null ? "ok" : "not found");
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
