// Stand-in for the app's web site: serves the files of a folder by URL path, whatever the host named in the
// request, on a port of this machine. The app reaches it through the JVM's HTTP proxy setting (pointHere).
package site;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class SiteServer {
    private final HttpServer server;

    public SiteServer(Path folder) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /** Sends the JVM's plain HTTP requests, for any host, to this server. */
    public void pointHere() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public void stop() {
        server.stop(0);
    }
}
