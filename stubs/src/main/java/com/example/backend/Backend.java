/*
 * Stands in for the app's backend: one small HTTP server that answers every host the app names
 * (the API host, the upload host, the ad host, WeChat's web API) on one port, working out each
 * answer from its own state (Store, seeded from backend/seed.json) and serving the media it makes
 * (Media) and the files uploaded to it. The app reaches it through the system property
 * "psmaster.server" (for example http://127.0.0.1:8089/).
 *
 * Start it on its own:   java -cp <class path> com.example.backend.Backend [port]
 * Start it in a test:    Backend backend = Backend.start(0).useForApp(); ... backend.stop();
 */
package com.example.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    /** The system property through which the app reaches its server (see model.network.Host). */
    public static final String SERVER_PROPERTY = "psmaster.server";

    private final Store store = Store.fromSeed();
    private final Media media = new Media();
    private final Http.Router router = new Http.Router();
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;
    private volatile boolean log;

    private Backend(int port) throws IOException {
        new TemplateApi(store).register(router);
        new PasteApi(store).register(router);
        new DoutuApi(store).register(router);
        new AccountApi(store).register(router);
        new ServiceApi(store).register(router);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with fresh seed state on a port (0 picks a free one). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend on port " + port, e);
        }
    }

    /** Base URL ending in '/': the loopback address the server listens on, and its port. */
    public String baseUrl() {
        return "http://" + Http.hostAndPort(server.getAddress()) + "/";
    }

    /** Points the app at this server: sets the "psmaster.server" system property. */
    public Backend useForApp() {
        System.setProperty(SERVER_PROPERTY, baseUrl());
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Backend backend = start(port);
        backend.log = true;
        System.out.println("Backend stand-in listening on " + backend.baseUrl());
        System.out.println("Point the app at it with -D" + SERVER_PROPERTY + "=" + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Http.Request request = new Http.Request(exchange);
            Object reply = reply(request);
            if (log) {
                System.out.println("[backend] " + request.method + " " + exchange.getRequestURI());
            }
            if (reply instanceof Http.Raw) {
                Http.Raw raw = (Http.Raw) reply;
                send(exchange, raw.status, raw.contentType, raw.body);
            } else if (reply instanceof Http.Status) {
                Http.Status status = (Http.Status) reply;
                sendJson(exchange, status.status, status.body);
            } else {
                sendJson(exchange, 200, (JsonElement) reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, Api.fail("服务器错误: " + e, 500));
        } finally {
            exchange.close();
        }
    }

    private Object reply(Http.Request request) throws IOException {
        String path = request.path;
        if (request.method.equals("GET") && path.startsWith("/media/")) {
            String name = path.substring("/media/".length());
            byte[] bytes = media.get(name);
            return bytes == null ? notFound(request) : ranged(request, bytes, Media.contentType(name));
        }
        if (request.method.equals("GET") && path.startsWith("/storage/")) {
            Store.Upload upload;
            synchronized (store) {
                upload = store.uploads.get(path.substring("/storage/".length()));
            }
            return upload == null ? notFound(request) : ranged(request, upload.bytes, upload.contentType);
        }
        Http.Handler handler = router.find(request);
        if (handler == null) {
            return notFound(request);
        }
        synchronized (store) {
            return handler.handle(request);
        }
    }

    private static Http.Status notFound(Http.Request request) {
        return new Http.Status(404, Api.fail("没有这个接口: " + request.method + " " + request.path, Api.NOT_FOUND));
    }

    /** Whole file, or the part a "Range: bytes=a-b" header asks for (downloads resume with it). */
    private static Http.Raw ranged(Http.Request request, byte[] bytes, String type) {
        String range = request.header("Range");
        if (range == null || !range.startsWith("bytes=") || range.contains(",")) {
            return new Http.Raw(200, type, bytes);
        }
        String[] ends = range.substring(6).split("-", -1);
        try {
            long from;
            long to;
            if (ends[0].isEmpty()) {
                from = Math.max(0, bytes.length - Long.parseLong(ends[1]));
                to = bytes.length - 1;
            } else {
                from = Long.parseLong(ends[0]);
                to = ends.length < 2 || ends[1].isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Long.parseLong(ends[1]));
            }
            if (from >= bytes.length || from > to) {
                request.exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                return new Http.Raw(416, type, new byte[0]);
            }
            byte[] part = java.util.Arrays.copyOfRange(bytes, (int) from, (int) to + 1);
            request.exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            return new Http.Raw(206, type, part);
        } catch (NumberFormatException e) {
            return new Http.Raw(200, type, bytes);
        }
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
