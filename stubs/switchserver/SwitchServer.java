package switchserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's switch server (the real one cannot be reached here), on this machine's
 * loopback address. GET /switch/gethb?gid=G&version=V answers {"isOpen":N}, N from the table
 * under "G/V", and an empty body for a game the table does not hold. By hand:
 * java stubs/switchserver/SwitchServer.java 8080 a6/migu1.6.9=1
 */
public class SwitchServer {

    /** Serves on port (0 picks a free one); the table is read at each request. */
    public static HttpServer start(int port, final Map<String, Integer> switches) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/switch/gethb", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            Integer isOpen = switches.get(query.get("gid") + "/" + query.get("version"));
            byte[] body = isOpen == null ? new byte[0] : ("{\"isOpen\":" + isOpen + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: the port, then one GID/VERSION=N for each switch. */
    public static void main(String[] args) throws IOException {
        Map<String, Integer> switches = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            switches.put(kv[0], Integer.parseInt(kv[1]));
        }
        start(Integer.parseInt(args[0]), switches);
        System.out.println("switch server on 127.0.0.1:" + args[0]);
    }
}
