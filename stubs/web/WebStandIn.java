// Web stand-in, not part of the programs: one local server, JDK only, in place of the internet.
// Serves the crawled sites from stubs/web/sites/<host>/<path>, computes Google search answers
// from those pages, and Google suggest answers from stubs/web/suggest.txt.
// Started by stubs/start: java stubs/web/WebStandIn.java <web dir> <keystore> <password>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WebStandIn {
    static Path web;
    static Path sites;

    public static void main(String[] args) throws Exception {
        web = Path.of(args[0]).toAbsolutePath();
        sites = web.resolve("sites");
        char[] password = args[2].toCharArray();

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 100);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 100);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", WebStandIn::handle);
            server.setExecutor(Executors.newFixedThreadPool(16));
            server.start();
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "localhost" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (host.equals("www.google.com") && path.equals("/search")) {
                String num = query.getOrDefault("num", "10");
                send(exchange, 200, "text/html; charset=utf-8", search(query.getOrDefault("q", ""), Integer.parseInt(num)));
            } else if (host.startsWith("suggestqueries.google.") && path.equals("/complete/search")) {
                send(exchange, 200, "application/json; charset=utf-8", suggest(query.getOrDefault("q", "")));
            } else {
                Path file = sites.resolve(host).resolve("." + path + (path.endsWith("/") ? "index.html" : "")).normalize();
                if (file.startsWith(sites.resolve(host)) && Files.isRegularFile(file)) {
                    send(exchange, 200, "text/html; charset=utf-8", Files.readString(file));
                } else {
                    send(exchange, 404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
                }
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** One result block per served page whose title or text holds every word of q. */
    static String search(String q, int num) throws IOException {
        List<String> words = new ArrayList<>();
        for (String word : q.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty()) words.add(word);
        }
        StringBuilder html = new StringBuilder("<html><head><title>" + escape(q) + " - Search</title></head><body><div id=\"search\">\n");
        int found = 0;
        List<Path> pages;
        // Unlike Google, which searches and ranks the web, this stub scans only the local files
        // under sites, in sorted path order. It returns the first num pages whose lowercased,
        // tag-stripped text contains every query word as a plain substring, and an empty query
        // gives no results.
        try (Stream<Path> walk = Files.walk(sites)) {
            pages = walk.filter(Files::isRegularFile).sorted().toList();
        }
        for (Path page : pages) {
            if (found >= num) break;
            String source = Files.readString(page);
            String title = first(source, "<title>(.*?)</title>");
            String text = source.replaceAll("(?s)<[^>]*>", " ").toLowerCase(Locale.ROOT);
            if (words.isEmpty() || !words.stream().allMatch(text::contains)) continue;
            Path relative = sites.relativize(page);
            String url = "https://" + relative.getName(0) + "/"
                    + relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/').replaceFirst("(^|/)index\\.html$", "$1");
            String description = first(source, "<meta property=\"og:description\" content=\"(.*?)\"");
            html.append("<div class=\"g\"><div class=\"tF2Cxc\"><a href=\"").append(url).append("\"><h3>").append(title)
                    .append("</h3></a><div class=\"IsZvec\">").append(description).append("</div></div></div>\n");
            found++;
        }
        return html.append("</div></body></html>").toString();
    }

    /** The word list's entries that start with q and are longer, at most 10. */
    static String suggest(String q) throws IOException {
        List<String> entries = new ArrayList<>();
        for (String line : Files.readAllLines(web.resolve("suggest.txt"))) {
            // Google chooses its own completions, while here only case-sensitive prefix matches
            // count, taken in word-list order. A missing suggest.txt makes readAllLines throw, and
            // handle then answers with status 500.
            if (entries.size() < 10 && line.startsWith(q) && line.length() > q.length()) {
                entries.add("\"" + jsonAscii(line) + "\"");
            }
        }
        return "[\"" + jsonAscii(q) + "\",[" + String.join(",", entries) + "],[],[],{}]";
    }

    static String jsonAscii(String value) {
        StringBuilder out = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 128) out.append(c);
            else out.append(String.format("\\u%04x", (int) c));
        }
        return out.toString();
    }

    static String first(String source, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(source);
        return m.find() ? m.group(1) : "";
    }

    static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
