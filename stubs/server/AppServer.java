/*
 * Stand-in for the app's server, which can't be had here (JDK only). It answers the app's calls
 * from the data folder, where "{base}" stands for its own address, and serves the pictures posted
 * to it (uploads/) and the data folder's (files/).
 * Start: java stubs/server/AppServer.java [port, 8080] [data folder, stubs/server/data]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class AppServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1 (port 0 takes a free one). */
    public static HttpServer start(int port, File data) throws IOException {
        File uploads = Files.createTempDirectory("uploads").toFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/apps/index/index", ex -> answer(ex, read(new File(data, "index.json"), ex)));
        server.createContext("/apps/news/detail", ex -> {
            String id = form(ex).getOrDefault("id", "");
            File file = new File(data, "news/" + id + ".json");
            answer(ex, id.matches("\\w+") && file.isFile() ? read(file, ex) : "{\"code\":\"40004\",\"hint\":\"资讯不存在\"}");
        });
        server.createContext("/apps/general/uploadImage", ex -> answer(ex, upload(form(ex), uploads, base(ex))));
        server.createContext("/uploads/", ex -> serve(ex, uploads));
        server.createContext("/files/", ex -> serve(ex, new File(data, "files")));
        server.start();
        return server;
    }

    /**
     * Stores the pictures of img_stream (Base64) and suffix, both joined by commas, and answers
     * their URLs in order, or a hint when one of them is not a picture.
     */
    static String upload(Map<String, String> form, File uploads, String base) throws IOException {
        String[] codes = form.getOrDefault("img_stream", "").split(",");
        String[] suffixes = form.getOrDefault("suffix", "").split(",");
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < codes.length && codes.length == suffixes.length; i++) {
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(codes[i]);
            } catch (IllegalArgumentException e) {
                break;
            }
            if (!suffixes[i].matches("\\w+") || ImageIO.read(new ByteArrayInputStream(bytes)) == null) {
                break;
            }
            String name = UUID.randomUUID() + "." + suffixes[i];
            Files.write(new File(uploads, name).toPath(), bytes);
            urls.add("\"" + base + "uploads/" + name + "\"");
        }
        if (urls.size() != codes.length) {
            return "{\"code\":\"40001\",\"hint\":\"图片无法解析\"}";
        }
        return "{\"code\":\"40000\",\"list\":{\"imgUrl\":[" + String.join(",", urls) + "]}}";
    }

    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    private static String read(File file, HttpExchange ex) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{base}", base(ex));
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange ex, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void serve(HttpExchange ex, File dir) throws IOException {
        File file = new File(dir, new File(ex.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(ex, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(ex, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
