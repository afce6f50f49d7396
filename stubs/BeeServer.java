/*
 * A stand-in for the app's server, which can't be had here: a small working replacement of the
 * scripts that the app posts its forms to under Config.Server_Url. It keeps accounts and bookings
 * in memory for as long as it runs.
 *
 *   Login/UserRegistration.php  name, phone, password: stores a new phone
 *   Login/UserLogin.php         phone, password: "Login Successful" for a stored pair, else "empty"
 *   Services/<name>.php         any fields: stores and prints the booking
 *
 * Start it alone with `java stubs/BeeServer.java [port]` (port 8080 by default); the tests start
 * it in their own process.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BeeServer {

    final Map<String, Map<String, String>> users = new HashMap<>();
    /** Each booking's fields, with the script that took it under "script". */
    public final List<Map<String, String>> bookings = Collections.synchronizedList(new ArrayList<>());
    final HttpServer server;

    public BeeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give Config.Server_Url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply = answer(exchange.getRequestURI().getPath(), form(body));
        byte[] bytes = (reply == null ? "Not Found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    synchronized String answer(String path, Map<String, String> form) {
        if (path.endsWith("/Login/UserRegistration.php")) {
            if (users.containsKey(form.get("phone"))) {
                return "This phone number is already registered";
            }
            users.put(form.get("phone"), form);
            return "Registration Successfull";
        }
        if (path.endsWith("/Login/UserLogin.php")) {
            Map<String, String> user = users.get(form.get("phone"));
            return user != null && user.get("password").equals(form.get("password")) ? "Login Successful" : "empty";
        }
        int services = path.indexOf("/Services/");
        if (services >= 0 && path.endsWith(".php")) {
            form.put("script", path.substring(services + "/Services/".length()));
            bookings.add(form);
            System.out.println("Booking: " + form);
            return "Booking Successful";
        }
        return null;
    }

    /** Reads a form body; Volley ends it with a '&', so empty pairs are skipped. */
    static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        BeeServer server = new BeeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Listening at " + server.url());
    }
}
