// Stand-in for the app's server (ApiUrls' host, which cannot be had here): a small loopback HTTP
// server. POST .../get_version answers {"STATUS":"true","DATA":<the config file>}, and any path
// with /images/ in it serves that file from the images folder beside the config file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppServer {

    private final HttpServer server;

    public AppServer(File config, int port) throws IOException {
        File images = new File(config.getAbsoluteFile().getParentFile(), "images");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api-master/tv/tvislam/get_version", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            String data = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json",
                    ("{\"STATUS\":\"true\",\"DATA\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int at = path.indexOf("/images/");
            File file = at < 0 ? null : new File(images, path.substring(at + "/images/".length()));
            if (file == null || !file.isFile() || !file.getParentFile().equals(images)) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            }
        });
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public AppServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The root URL that ApiUrls takes through the system property "api.host". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
