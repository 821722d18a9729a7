/*
 * Stand-in for the publisher's update-and-more-apps API, which cannot be reached here.
 * Run: java stubs/updateapi/UpdateApiServer.java [port] [apps file]   (defaults 8089, apps.tsv here)
 * A POST with the form field "package" gets, for a package listed in the apps file,
 * {"flag":"true","message":...,"data":{"version_code","hard_update","url","bannerads":[other apps]}},
 * and for any other package {"flag":"false","message":...}.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class UpdateApiServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/updateapi/apps.tsv");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, file));
        server.start();
        System.out.println("update API stand-in on http://localhost:" + port + "/update");
    }

    private static void answer(HttpExchange exchange, Path file) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String pkg = "";
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("package")) {
                pkg = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        // Columns: package, name, version_code, hard_update, url. Lines starting with # are comments.
        List<String[]> apps = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                apps.add(line.split("\t"));
            }
        }
        String[] own = null;
        StringBuilder others = new StringBuilder();
        for (String[] app : apps) {
            if (app[0].equals(pkg)) {
                own = app;
            } else {
                others.append(others.length() > 0 ? "," : "").append("{\"package\":").append(quote(app[0]))
                        .append(",\"name\":").append(quote(app[1])).append(",\"url\":").append(quote(app[4])).append('}');
            }
        }
        String json = own == null
                ? "{\"flag\":\"false\",\"message\":\"Unknown package\"}"
                : "{\"flag\":\"true\",\"message\":\"OK\",\"data\":{\"version_code\":" + quote(own[2])
                + ",\"hard_update\":" + quote(own[3]) + ",\"url\":" + quote(own[4])
                + ",\"bannerads\":[" + others + "]}}";
        System.out.println("POST " + body + " -> " + json);
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
