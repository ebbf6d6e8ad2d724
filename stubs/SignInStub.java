// Stand-in for the OAuth/OIDC issuer used for sign-in (token and userinfo endpoints).
// Start from the project's root:  java stubs/SignInStub.java [port, default 8180] [data file, default stubs/sign-in.txt]
// Data file: one user per line "<authorization code> <access token> <email>"; '#' comments and blank lines ignored.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class SignInStub {
    static final Map<String, String> tokenByCode = new HashMap<>();
    static final Map<String, String> emailByToken = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8180;
        String file = args.length > 1 ? args[1] : "stubs/sign-in.txt";
        for (String line : Files.readAllLines(Path.of(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+");
            tokenByCode.put(p[0], p[1]);
            emailByToken.put(p[1], p[2]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SignInStub::handle);
        server.start();
        System.out.println("SignInStub listening on 127.0.0.1:" + port + " with " + tokenByCode.size() + " users from " + file);
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        int status;
        String body;
        if (method.equals("POST") && path.equals("/oauth2/v1/token")) {
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String token = tokenByCode.get(formValue(form, "code"));
            if (token != null) {
                status = 200;
                body = "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":3600,\"scope\":\"openid profile email\"}";
            } else {
                status = 400;
                body = "{\"error\":\"invalid_grant\",\"error_description\":\"The authorization code is invalid or has expired.\"}";
            }
        } else if (method.equals("GET") && (path.equals("/oauth2/v1/userinfo") || path.equals("/oauth2/default/v1/userinfo"))) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String email = auth != null && auth.startsWith("Bearer ") ? emailByToken.get(auth.substring(7).trim()) : null;
            if (email != null) {
                status = 200;
                body = "{\"sub\":\"" + email + "\",\"email\":\"" + email + "\"}";
            } else {
                status = 401;
                body = "{\"error\":\"invalid_token\",\"error_description\":\"The access token is invalid.\"}";
            }
        } else {
            status = 404;
            body = null;
        }
        System.out.println(method + " " + ex.getRequestURI() + " -> " + status);
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    static String formValue(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
