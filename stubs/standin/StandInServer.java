/*
 * Stand-in for the app's remote catalogue servers (stickers, templates, version and cross-promotion lists),
 * which can't be had here. It serves, over HTTP on this machine, the files of a folder given to it: a GET of
 * /a/b.json answers with <folder>/a/b.json, or 404. Runs and tests put their own files in that folder and point
 * the app's base-URL string resources at http://127.0.0.1:<port>/.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public class StandInServer {

    private final HttpServer server;

    public StandInServer(File folder, int port) throws IOException {
        server = bind(port);
        server.createContext("/", exchange -> {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            File file = new File(folder, path);
            boolean inside = file.getCanonicalPath().startsWith(folder.getCanonicalPath());
            if (!inside || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".json") ? "application/json" : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Binds the port, waiting up to two minutes while another run on this machine still holds it. */
    private static HttpServer bind(int port) throws IOException {
        for (int tries = 0; ; tries++) {
            try {
                return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException busy) {
                if (tries == 1200) {
                    throw busy;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw busy;
                }
            }
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("serving " + args[0] + " on http://127.0.0.1:" + s.getPort() + "/");
    }
}
