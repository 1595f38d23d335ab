/*
 * Stand-in for the ad server (cp.ads.example) and the report server (stats.example); not the real services.
 * A small HTTP server on this machine, reached through the JVM's http.proxyHost / http.proxyPort, so the
 * library keeps its URLs. It answers the connect call, serves the ad list it is given (list.json of its
 * folder) and the folder's files (images, packages), and prints each request, with the impression and
 * click reports decrypted with the list's Standby key.
 *
 * Start: java stubs/standin/StandInServer.java 8099 stubs/data
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class StandInServer {
    public volatile String list;// the ad list that getAd.aspx serves
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());// each request, as printed
    private final File folder;
    private final HttpServer server;

    public StandInServer(int port, File folder) throws IOException {
        this.folder = folder;
        list = new String(Files.readAllBytes(new File(folder, "list.json").toPath()), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String line = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + path + " ";
        byte[] answer;
        if (path.endsWith("/initConnect.aspx")) {
            line += new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = "{\"Result\":1}".getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/getAd.aspx")) {
            line += query;
            answer = list.getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/showTableAd.aspx") || path.endsWith("/clickAd.aspx")) {
            line += decrypt(query);
            answer = "1".getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(folder, path);
            answer = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            line += answer == null ? "not found" : answer.length + " bytes";
        }
        System.out.println(line);
        log.add(line);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (answer != null) {
                out.write(answer);
            }
        }
    }

    // reports are DESede/ECB/PKCS5Padding under the list's Standby key, in Base64
    private String decrypt(String report) {
        Matcher standby = Pattern.compile("\"Standby\"\\s*:\\s*\"([^\"]*)\"").matcher(list);
        try {
            standby.find();
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("desede")
                    .generateSecret(new DESedeKeySpec(Base64.getDecoder().decode(standby.group(1)))));
            return "decrypted: " + new String(cipher.doFinal(Base64.getDecoder().decode(report)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "not decrypted (" + e + "): " + report;
        }
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in ad and report server on 127.0.0.1:" + args[0]);
    }
}
