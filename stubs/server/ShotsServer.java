/*
 * Stand-in for the app's own server, which can't be had. It answers the app's requests (see
 * com.cyvolio.files.api) on http://localhost:PORT/, the address in the manifest's SERVER_URL:
 *   config/scan?opVer=N  the scan config in scan_config.json beside this file, when its maxOpver is
 *                        newer than N; else only the version, so the app keeps what it has.
 *   ocr/upload?size=N    takes a JPEG (the request body), reads its text with Debian's tesseract
 *                        (English and simplified Chinese) in the background, answers its imageId.
 *   ocr/poll?id=ID       the state of that image: 1 pending, 2 done with the text lines,
 *                        3 timeout, 4 image too large, 7 server error.
 * JDK only. Run: java stubs/server/ShotsServer.java [port]   (default 18080)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShotsServer {

    static final Path DATA = Paths.get(System.getProperty("data", "stubs/server/scan_config.json"));
    static final int MAX_IMAGE = 1024 * 1024;
    static final Map<String, String> polls = new ConcurrentHashMap<>();
    static final AtomicLong ids = new AtomicLong();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/config/scan", exchange -> {
            String config = new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8);
            Matcher version = Pattern.compile("\"maxOpver\"\\s*:\\s*(-?\\d+)").matcher(config);
            long maxOpver = version.find() ? Long.parseLong(version.group(1)) : -1;
            long opVer = Long.parseLong(query(exchange).getOrDefault("opVer", "-1"));
            answer(exchange, maxOpver > opVer ? config : "{\"maxOpver\": " + maxOpver + "}");
        });
        server.createContext("/ocr/upload", exchange -> {
            byte[] image = exchange.getRequestBody().readAllBytes();
            String id = String.valueOf(ids.incrementAndGet());
            polls.put(id, "{\"status\": 1}");
            new Thread(() -> polls.put(id, read(image))).start();
            answer(exchange, "{\"imageId\": \"" + id + "\"}");
        });
        server.createContext("/ocr/poll", exchange ->
                answer(exchange, polls.getOrDefault(query(exchange).get("id"), "{\"status\": 7}")));
        server.start();
        System.out.println("ShotsServer on http://localhost:" + port + "/");
    }

    /** Reads the text of an image with tesseract and gives the poll answer. */
    static String read(byte[] image) {
        if (image.length > MAX_IMAGE) return "{\"status\": 4}";
        try {
            File file = File.createTempFile("ocr", ".jpg");
            file.deleteOnExit();
            Files.write(file.toPath(), image);
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "eng+chi_sim")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] out = process.getInputStream().readAllBytes();
            if (!process.waitFor(60, TimeUnit.SECONDS)) {
                process.destroy();
                return "{\"status\": 3}";
            }
            if (process.exitValue() != 0) return "{\"status\": 7}";
            StringBuilder lines = new StringBuilder();
            for (String line : new String(out, StandardCharsets.UTF_8).split("\n")) {
                if (line.trim().isEmpty()) continue;
                lines.append(lines.length() == 0 ? "" : ", ").append('"')
                        .append(line.trim().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            return "{\"status\": 2, \"result\": [" + lines + "]}";
        } catch (IOException | InterruptedException e) {
            return "{\"status\": 7}";
        }
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
