// Stand-in for the banner feed, app feed and push servers that the app names (MainActivity.bannerUrl,
// AppGridFragment.url, MainActivity.gcmInsertUrl), which can't be had here: see README.md.
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the files of a data folder over http and https: a GET of .../NAME.php answers NAME.json,
 * any other GET the file named by the path's last part. A POST stores its form field "name" as a
 * line of names.txt in that folder and answers in JSON with the count of names stored.
 */
public class FeedServer implements HttpHandler {

    final File dataDir;

    FeedServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts the server on http port 80 and https port 443, with the key in keyStore. */
    public static void start(File dataDir, File keyStore, char[] password) throws Exception {
        FeedServer handler = new FeedServer(dataDir);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", handler);
        http.start();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", handler);
        https.start();
    }

    /**
     * Serves a copy of the sample feed in stubs/feed from target/feed, once a JVM, and returns that
     * folder; the key is the one the build makes in target/trust.p12.
     */
    public static synchronized File startSample() throws Exception {
        File work = new File("target/feed");
        if (System.getProperty("feedserver.dir") == null) {
            work.mkdirs();
            for (File file : new File("stubs/feed").listFiles()) {
                Files.copy(file.toPath(), new File(work, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            new File(work, "names.txt").delete();
            start(work, new File("target/trust.p12"), "changeit".toCharArray());
            System.setProperty("feedserver.dir", work.getPath());
        }
        return work;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                storeName(exchange);
            } else {
                sendFile(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    private void storeName(HttpExchange exchange) throws IOException {
        String name = null;
        String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals("name")) {
                name = URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        if (name == null) {
            send(exchange, 400, "application/json", "{\"success\":0}".getBytes("UTF-8"));
            return;
        }
        File names = new File(dataDir, "names.txt");
        synchronized (this) {
            try (Writer out = new FileWriter(names, true)) {
                out.write(name.replace('\n', ' ') + "\n");
            }
        }
        int count = Files.readAllLines(names.toPath()).size();
        send(exchange, 200, "application/json", ("{\"success\":1,\"count\":" + count + "}").getBytes("UTF-8"));
    }

    private void sendFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String fileName = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.php$", ".json");
        File file = new File(dataDir, fileName);
        if (fileName.isEmpty() || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        String type = fileName.endsWith(".json") ? "application/json" : fileName.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
