package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the catalog server behind http://catalog.example/, which can't be had here. It
 * answers on localhost as an HTTP proxy would, so the app reaches it with the JVM's
 * http.proxyHost and http.proxyPort pointed at it, and the app's URLs stay as they are.
 * <ul>
 * <li>master/add.php: the catalog data file as it stands;</li>
 * <li>master/like_count.php: counts a like posted as img_id and status=like, per id, and answers
 * the new count;</li>
 * <li>any other path (the apps' icons): a small plain square PNG, its colour taken from the path.</li>
 * </ul>
 * Run from the project folder: java stubs/catalog/CatalogServer.java [port [catalog file]]
 */
public class CatalogServer {

    private final HttpServer server;
    private final Path catalog;
    private final Map<String, Integer> likes = new ConcurrentHashMap<>();

    public CatalogServer(int port, Path catalog) throws IOException {
        this.catalog = catalog;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path catalog = Paths.get(args.length > 1 ? args[1] : "stubs/catalog/catalog.json");
        CatalogServer server = new CatalogServer(port, catalog);
        server.start();
        System.out.println("Catalog server stand-in on localhost:" + server.getPort()
                + "; start the app with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=" + server.getPort());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * @return The likes counted so far for the app with this id.
     */
    public int likes(int id) {
        return likes.getOrDefault(Integer.toString(id), 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type;
        byte[] body;
        if (path.equals("/master/add.php")) {
            type = "application/json";
            body = Files.readAllBytes(catalog);
        } else if (path.equals("/master/like_count.php")) {
            type = "text/plain";
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            String id = form.get("img_id");
            if (id != null && "like".equals(form.get("status"))) {
                body = Integer.toString(likes.merge(id, 1, Integer::sum)).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 400;
                body = "img_id and status=like wanted".getBytes(StandardCharsets.UTF_8);
            }
        } else {
            type = "image/png";
            body = icon(path);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static byte[] icon(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
