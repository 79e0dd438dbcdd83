/*
 * Request parsing and routing of the stand-in for the app's backend: query strings, url-encoded
 * forms and multipart uploads as Retrofit and OkHttp send them, and a route table of
 * "METHOD path/{param}" patterns shared by every host the app names.
 */
package com.example.backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {
    }

    /** One uploaded part of a multipart body. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] body;
    }

    static final class Request {
        final String method;
        final String path;
        final String[] segments;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> pathParams = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        final HttpExchange exchange;
        /** Base URL the client reached the server under, ending in '/'. */
        final String base;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            String rawPath = exchange.getRequestURI().getRawPath();
            this.path = decode(rawPath);
            this.segments = split(path);
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = hostAndPort(exchange.getLocalAddress());
            }
            this.base = "http://" + host + "/";
            parseUrlEncoded(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type);
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            String v = pathParams.get(name);
            return v != null ? v : params.get(name);
        }

        boolean has(String name) {
            String v = param(name);
            return v != null && !v.isEmpty();
        }

        /** A number parameter; absent, empty or not a number gives null. */
        Long longParam(String name) {
            return toLong(param(name));
        }

        long longParam(String name, long otherwise) {
            Long v = longParam(name);
            return v == null ? otherwise : v;
        }

        String string(String name) {
            String v = param(name);
            return v == null ? "" : v;
        }

        boolean bool(String name) {
            String v = param(name);
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        /** The file of a multipart field: the part with a file name first, else the first part. */
        Part part(String name) {
            Part first = null;
            for (Part p : parts) {
                if (name.equals(p.name)) {
                    if (p.fileName != null) {
                        return p;
                    }
                    if (first == null) {
                        first = p;
                    }
                }
            }
            return first;
        }

        private void parseUrlEncoded(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decodeForm(k), decodeForm(v));
            }
        }

        private void parseMultipart(byte[] body, String type) {
            String boundary = null;
            for (String p : type.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) {
                    boundary = unquote(p.substring("boundary=".length()));
                }
            }
            if (boundary == null) {
                return;
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start = skipLine(body, start);
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int next = indexOf(body, delimiter, dataStart);
                if (next < 0) {
                    break;
                }
                int dataEnd = next - 2; // CRLF before the delimiter
                Part part = new Part();
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        for (String attr : line.substring(line.indexOf(':') + 1).split(";")) {
                            attr = attr.trim();
                            if (attr.startsWith("name=")) {
                                part.name = unquote(attr.substring(5));
                            } else if (attr.startsWith("filename=")) {
                                part.fileName = unquote(attr.substring(9));
                            }
                        }
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                part.body = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                parts.add(part);
                if (part.name != null && part.fileName == null && part.contentType == null) {
                    params.put(part.name, new String(part.body, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }
    }

    /** A reply that is not JSON: bytes with a type and a status. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** A JSON reply with a status other than 200. */
    static final class Status {
        final int status;
        final JsonElement body;

        Status(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        /** Returns a JsonElement, a Raw or a Status. */
        Object handle(Request request) throws IOException;
    }

    static final class Router {
        private static final class Route {
            String method;
            String[] segments;
            Handler handler;
            int literals;
        }

        private final List<Route> routes = new ArrayList<>();

        /** Registers "path/{param}" (leading slash optional) for a method. */
        void add(String method, String pattern, Handler handler) {
            Route r = new Route();
            r.method = method;
            r.segments = split(pattern.startsWith("/") ? pattern : "/" + pattern);
            r.handler = handler;
            for (String s : r.segments) {
                if (!s.startsWith("{")) {
                    r.literals++;
                }
            }
            routes.add(r);
        }

        void get(String pattern, Handler handler) {
            add("GET", pattern, handler);
        }

        void post(String pattern, Handler handler) {
            add("POST", pattern, handler);
        }

        /** The route that fits best (most literal segments), binding its parameters; or null. */
        Handler find(Request request) {
            Route best = null;
            for (Route r : routes) {
                if (!r.method.equals(request.method) || r.segments.length != request.segments.length) {
                    continue;
                }
                boolean fits = true;
                for (int i = 0; i < r.segments.length && fits; i++) {
                    String s = r.segments[i];
                    fits = s.startsWith("{") ? !request.segments[i].isEmpty() : s.equals(request.segments[i]);
                }
                if (fits && (best == null || r.literals > best.literals)) {
                    best = r;
                }
            }
            if (best == null) {
                return null;
            }
            for (int i = 0; i < best.segments.length; i++) {
                String s = best.segments[i];
                if (s.startsWith("{")) {
                    request.pathParams.put(s.substring(1, s.length() - 1), request.segments[i]);
                }
            }
            return best.handler;
        }
    }

    /** A number in text (spaces around it allowed); null, empty or not a number gives null. */
    static Long toLong(String v) {
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "address:port" of a socket address, an IPv6 address in brackets, as a URL names it. */
    static String hostAndPort(InetSocketAddress address) {
        String host = address.getAddress().getHostAddress();
        return (host.contains(":") ? "[" + host + "]" : host) + ":" + address.getPort();
    }

    /** "/a/b/" gives [a, b, ""]: a trailing slash is a segment of its own. */
    static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.split("/", -1);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String decodeForm(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String unquote(String s) {
        s = s.trim();
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int skipLine(byte[] b, int from) {
        for (int i = from; i + 1 < b.length; i++) {
            if (b[i] == '\r' && b[i + 1] == '\n') {
                return i + 2;
            }
        }
        return b.length;
    }

    private static int indexOf(byte[] b, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (b[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
