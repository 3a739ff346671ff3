// Stand-in for the Blogger v3 API (https://www.googleapis.com/blogger/v3/...), which can't be reached here.
// Serves GET /blogger/v3/blogs/{blogId}/posts?maxResults=&pageToken=&key= (one page of at most maxResults
// posts, with a nextPageToken while more remain) and GET /blogger/v3/blogs/{blogId}/posts/{postId} (404 for an
// unknown post) from stubs/data/blogger/{blogId}.json, each a JSON list of posts in the order they are listed.
// The images in the stored posts point at the app's own drawables, so that nothing is fetched from elsewhere.
package com.zaldetor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloggerServer {

    static final Path DATA = Paths.get("stubs/data/blogger");
    static final String PREFIX = "/blogger/v3/blogs/";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, BloggerServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String[] parts = ex.getRequestURI().getPath().substring(PREFIX.length()).split("/");
            if (!ex.getRequestMethod().equals("GET") || parts.length < 2 || parts.length > 3 || !parts[1].equals("posts")) {
                error(ex, 404, "Not Found");
                return;
            }
            // Any non-empty key is accepted here; the real API rejects keys it does not recognise.
            if (query.get("key") == null || query.get("key").isEmpty()) {
                error(ex, 403, "The request is missing a valid API key.");
                return;
            }
            Path file = DATA.resolve(parts[0] + ".json");
            if (parts[0].contains("..") || !Files.isRegularFile(file)) {
                error(ex, 404, "Blog not found");
                return;
            }
            List<String> posts = new Json(Files.readString(file)).array();
            // The real posts/search and posts/bypath endpoints are not served: their last segment
            // is taken as a post id, so they get 404 here.
            if (parts.length == 3) {
                for (String post : posts) {
                    if (parts[2].equals(new Json(post).object().get("id"))) {
                        send(ex, 200, post);
                        return;
                    }
                }
                error(ex, 404, "Not Found");
                return;
            }
            // Only maxResults, pageToken and key are read; other list parameters of the real API,
            // such as labels, orderBy or fetchBodies, are ignored.
            int max = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 10;
            int from = 0;
            if (query.containsKey("pageToken")) {
                from = Integer.parseInt(new String(Base64.getUrlDecoder().decode(query.get("pageToken")), StandardCharsets.UTF_8));
                if (from < 0 || from >= posts.size()) throw new IllegalArgumentException("pageToken");
            }
            if (max < 1) throw new IllegalArgumentException("maxResults");
            int to = Math.min(posts.size(), from + max);
            // Only kind, nextPageToken and items are written; the real postList also has fields
            // such as etag and prevPageToken.
            StringBuilder body = new StringBuilder("{\"kind\":\"blogger#postList\"");
            if (to < posts.size()) {
                String token = Base64.getUrlEncoder().withoutPadding().encodeToString(String.valueOf(to).getBytes(StandardCharsets.UTF_8));
                body.append(",\"nextPageToken\":\"").append(token).append('"');
            }
            body.append(",\"items\":[").append(String.join(",", posts.subList(from, to))).append("]}");
            send(ex, 200, body.toString());
        } catch (IllegalArgumentException e) {
            error(ex, 400, "Invalid value");
        } catch (RuntimeException e) {
            error(ex, 500, "Backend Error");
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static void error(HttpExchange ex, int code, String message) throws IOException {
        // The error body has only code and message, whereas real Google API errors also carry an
        // errors list.
        send(ex, code, "{\"error\":{\"code\":" + code + ",\"message\":\"" + message + "\"}}");
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Splits stored JSON into the raw text of a list's elements or an object's members (strings unquoted). */
    static class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        List<String> array() {
            List<String> items = new ArrayList<>();
            expect('[');
            if (peek() == ']') { i++; return items; }
            do {
                int start = skipWs();
                value();
                items.add(s.substring(start, i));
            } while (next(','));
            expect(']');
            return items;
        }

        Map<String, String> object() {
            Map<String, String> members = new HashMap<>();
            expect('{');
            if (peek() == '}') { i++; return members; }
            do {
                skipWs();
                String key = string();
                expect(':');
                int start = skipWs();
                value();
                String raw = s.substring(start, i);
                members.put(key, raw.startsWith("\"") ? new Json(raw).string() : raw);
            } while (next(','));
            expect('}');
            return members;
        }

        private void value() {
            char c = peek();
            if (c == '{') object();
            else if (c == '[') array();
            else if (c == '"') string();
            else while (i < s.length() && ",]} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            i++;
            return out.toString();
        }

        private int skipWs() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            return i;
        }

        private char peek() {
            skipWs();
            return s.charAt(i);
        }

        private boolean next(char c) {
            if (peek() != c) return false;
            i++;
            return true;
        }

        private void expect(char c) {
            if (peek() != c) throw new IllegalStateException("expected " + c + " at " + i);
            i++;
        }
    }
}
