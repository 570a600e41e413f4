/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * A small server on the loopback address (JDK com.sun.net.httpserver + Gson) answering the paths of
 * crypto/RetrofitApi.ApiService in the BaseBean shape, every reply computed from the in-memory
 * State (seeded from stubs/data/seed.json). Also serves stored pictures (/pic/<id>.jpg) and the
 * update package (/download/ypcl.apk).
 *
 * Areas add their endpoints in their own class with a static register(Backend) method that calls
 * backend.on(path, bodyType, (body, state) -> Reply...), and one line in start() below.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class Backend {

    /** One endpoint: the request body (parsed into the given type) in, the reply out. */
    public interface Endpoint<T> {
        Reply answer(T body, State state);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Route<?>> routes = new HashMap<>();
    private final HttpServer server;
    private State state;

    private Backend(HttpServer server) {
        this.server = server;
    }

    /** Binds the loopback address at port (0 picks a free one), loads fresh state from the seed. */
    public static Backend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Backend backend = new Backend(server);
            backend.state = State.load("http://" + InetAddress.getLoopbackAddress().getHostAddress()
                    + ":" + server.getAddress().getPort() + "/");
            UserApi.register(backend);
            WarehouseApi.register(backend);
            CourierApi.register(backend);
            SupplyApi.register(backend);
            BuyerApi.register(backend);
            BuyerMyApi.register(backend);
            OrderApi.register(backend);
            PromoterApi.register(backend);
            server.createContext("/", backend::handle);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Manual runs: serves on 8765 until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(8765);
        System.out.println("backend replacement at " + backend.state.base);
        Thread.currentThread().join();
    }

    public void stop() {
        server.stop(0);
    }

    public State state() {
        return state;
    }

    /** Registers an endpoint for a path as written in ApiService ("api/..."); a body-less call gets an empty object. */
    public <T> void on(String path, Class<T> bodyType, Endpoint<T> endpoint) {
        routes.put(normalise(path), new Route<>(bodyType, bodyType, endpoint));
    }

    /** The same for generic bodies, e.g. new TypeToken<List<IdBody>>(){} for a JSON array. */
    public <T> void on(String path, TypeToken<T> bodyType, Endpoint<T> endpoint) {
        routes.put(normalise(path), new Route<>(bodyType.getType(), bodyType.getRawType(), endpoint));
    }

    private static String normalise(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1).trim();
        }
        return p;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = normalise(exchange.getRequestURI().getPath());
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Route<?> route = routes.get(path);
            if (path.startsWith("pic/")) {
                synchronized (state) {
                    out = state.picture(path.substring(4).replace(".jpg", ""));
                }
                type = out == null ? "text/plain" : contentType(out);
            } else if (path.equals("download/ypcl.apk")) {
                out = resource("/backend/ypcl.apk");
                type = "application/vnd.android.package-archive";
            } else if (route != null) {
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                Reply reply;
                synchronized (state) {
                    reply = route.call(body, state);
                }
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            } else {
                out = null;
            }
            if (out == null) {
                code = 404;
                type = "text/plain";
                out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (JsonParseException e) {
            code = 400;
            type = "text/plain";
            out = ("bad JSON body: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            type = "text/plain";
            out = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String contentType(byte[] image) {
        if (image.length > 3 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G') {
            return "image/png";
        }
        return "image/jpeg";
    }

    static byte[] resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static final class Route<T> {
        final Type type;
        final Class<?> rawType;
        final Endpoint<T> endpoint;

        Route(Type type, Class<?> rawType, Endpoint<T> endpoint) {
            this.type = type;
            this.rawType = rawType;
            this.endpoint = endpoint;
        }

        Reply call(String text, State state) {
            JsonElement json = text.trim().isEmpty() ? null : new JsonParser().parse(text);
            if (json == null || json.isJsonNull()) {
                json = Collection.class.isAssignableFrom(rawType) ? new JsonArray() : new JsonObject();
            }
            T body = GSON.fromJson(json, type);
            return endpoint.answer(body, state);
        }
    }
}
