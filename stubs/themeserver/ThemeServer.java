// Stand-in for the theme server, which can't be had: a small HTTP server on this machine that serves
// the themes list (themes.json, where "{base}" becomes its own address) and the theme files of a folder.
// Start it for a run with: java -cp target/classes themeserver.ThemeServer stubs/themes 8765
package themeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ThemeServer {
    private final HttpServer server;

    /** Serves the folder on the given port of this machine (0 picks a free one). */
    public ThemeServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = null;
            if (file.startsWith(folder) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                if (file.getFileName().toString().equals("themes.json"))
                    body = new String(body, StandardCharsets.UTF_8).replace("{base}", address()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null)
                    out.write(body);
            }
        });
        server.start();
    }

    /** The address the app's theme-server setting points at, ending in "/". */
    public String address() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ThemeServer server = new ThemeServer(Path.of(args[0]).toAbsolutePath(), Integer.parseInt(args[1]));
        System.out.println("serving " + args[0] + " at " + server.address());
    }
}
