// Stand-in for the app's login server (loginthree's loginUrl, .../login3.php), which can't be reached here.
// Answers POST /login3.php with form fields email and password: the text "logged in successfully" when
// they match an account in stubs/data/login/accounts.txt (lines "email password"), "Invalid email or
// password" otherwise. Other methods get 405.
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
import java.util.HashMap;
import java.util.Map;

public class LoginServer {

    static final Path ACCOUNTS = Paths.get("stubs/data/login/accounts.txt");

    public static HttpServer start(int port) throws IOException {
        final Map<String, String> accounts = readAccounts();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/login3.php", ex -> handle(ex, accounts));
        server.start();
        return server;
    }

    static void handle(HttpExchange ex, Map<String, String> accounts) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 405, "Method Not Allowed");
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = form(body);
        String email = form.get("email");
        String password = form.get("password");
        if (email != null && password != null && password.equals(accounts.get(email))) {
            send(ex, 200, "logged in successfully");
        } else {
            send(ex, 200, "Invalid email or password");
        }
    }

    static Map<String, String> readAccounts() throws IOException {
        Map<String, String> accounts = new HashMap<>();
        for (String line : Files.readAllLines(ACCOUNTS, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+", 2);
            if (parts.length == 2) accounts.put(parts[0], parts[1]);
        }
        return accounts;
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }
}
