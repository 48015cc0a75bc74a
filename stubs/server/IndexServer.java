// Stand-in for the server that holds the app's index files and answers its video search, which
// can't be had: a small static file server on this machine. GET /<path> answers the file at
// <folder>/<path>; GET /search?channelId=<id>[&pageToken=<t>] answers <folder>/search/<id>[_<t>].json.
// A missing file answers 404. The app reaches it through its server_url and search_url settings.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public final class IndexServer {
    private final HttpServer server;
    private final File folder;

    public IndexServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.equals("search")) {
            String channel = "", token = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : (query == null ? "" : query).split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                if (kv[0].equals("channelId")) channel = value;
                if (kv[0].equals("pageToken")) token = value;
            }
            path = "search/" + channel + (token.isEmpty() ? "" : "_" + token) + ".json";
        }
        File file = new File(folder, path);
        boolean found = !path.contains("..") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
