// Stand-in for the party portal the app's screens load from and post to (www.partyportal.example,
// www.partyapp.example, partyapp.example, www.media-portal.example, www.media-host.example): a small
// JDK HttpServer on the address the hosts file gives the portal (127.0.0.1; port 80, or -Dportal.port) serving the lists and files in stubs/portal/data
// (or -Dportal.data) and keeping what is posted in memory, and the same over HTTPS (port 443, or
// -Dportal.tlsport) with the certificate the build makes for those hosts (target/portal.p12, or
// -Dportal.keystore). -Djdk.net.hosts.file=stubs/hosts points the app's hosts here, and the tests
// trust that certificate through -Djavax.net.ssl.trustStore.
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PortalServer {
    /**
     * What was posted: each record holds the request's fields; a file part adds name=file name, name.length=bytes,
     * and a request that came over HTTPS adds https=yes.
     */
    public static final List<Map<String, String>> memberships = new CopyOnWriteArrayList<>();
    public static final List<Map<String, String>> uploads = new CopyOnWriteArrayList<>();
    public static final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();
    public static final List<Map<String, String>> analytics = new CopyOnWriteArrayList<>();
    /** Uploaded files' contents by file name. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** While set, every request is dropped unanswered, as by a portal that can't be reached. */
    public static volatile boolean down;
    private static HttpServer server;

    /** Starts the server once; returns its port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                InetAddress address = InetAddress.getByName("www.partyportal.example");
                final HttpServer s = HttpServer.create(new InetSocketAddress(address, Integer.getInteger("portal.port", 80)), 0);
                final HttpsServer tls = HttpsServer.create(new InetSocketAddress(address, Integer.getInteger("portal.tlsport", 443)), 0);
                tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
                ExecutorService executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "portal");
                    t.setDaemon(true);
                    return t;
                });
                for (HttpServer each : new HttpServer[] {s, tls}) {
                    each.createContext("/", PortalServer::handle);
                    each.setExecutor(executor);
                    // the dispatcher thread takes its daemon flag from the thread that starts it
                    Thread starter = new Thread(each::start);
                    starter.setDaemon(true);
                    starter.start();
                    starter.join();
                }
                server = s;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return server.getAddress().getPort();
    }

    /** The build's certificate for the portal's hosts; store and key share the password portal. */
    static SSLContext tlsContext() throws IOException, GeneralSecurityException {
        char[] password = "portal".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("portal.keystore", "target/portal.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Party portal stand-in on 127.0.0.1:" + start() + " and HTTPS");
        Thread.currentThread().join();
    }

    static Path data() {
        return Path.of(System.getProperty("portal.data", "stubs/portal/data"));
    }

    static void handle(HttpExchange x) throws IOException {
        try {
            if (down) return;
            String path = x.getRequestURI().getPath();
            Map<String, String> f = new LinkedHashMap<>();
            form(x.getRequestURI().getRawQuery(), StandardCharsets.UTF_8, f);
            byte[] body = x.getRequestBody().readAllBytes();
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                multipart(body, param(type, "boundary"), f);
            } else if (body.length > 0) {
                String cs = param(type == null ? "" : type, "charset");
                Charset charset = cs == null ? StandardCharsets.UTF_8 : Charset.forName(cs);
                form(new String(body, StandardCharsets.ISO_8859_1), charset, f);
            }
            if (x instanceof HttpsExchange) f.put("https", "yes");
            int i = path.indexOf("/index.php/");
            if (i >= 0) {
                api(x, path.substring(i + 11), f);
            } else if ((i = path.lastIndexOf("/uploads/")) >= 0) {
                file(x, path.substring(i + 9));
            } else if (path.endsWith("/gcm/register.php")) {
                registrations.add(f);
                text(x, 200, "Registered");
            } else {
                text(x, 404, "Not Found");
            }
        } finally {
            x.close();
        }
    }

    static void api(HttpExchange x, String route, Map<String, String> f) throws IOException {
        switch (route) {
            case "mpconstituency/find": json(x, rows("mp.json")); break;
            case "position/find": json(x, rows("positions.json")); break;
            case "scheduler/find": json(x, rows("schedules.json")); break;
            case "video/find": json(x, rows("videos.json")); break;
            case "live/find": json(x, rows("live.json")); break;
            case "mlaconstituency/findMla": {
                List<String> out = new ArrayList<>();
                for (String r : rows("mla.json")) {
                    if (field(r, "mp").equals(f.get("id"))) out.add(r);
                }
                json(x, out);
                break;
            }
            case "notification/getAll": {
                int after = number(f.get("id"));
                List<String> out = new ArrayList<>();
                for (String r : rows("notifications.json")) {
                    if (number(field(r, "id")) > after) out.add(r);
                }
                // newest first: the app records the first post's id as the last one it has
                out.sort(Comparator.comparingInt((String r) -> number(field(r, "id"))).reversed());
                if (out.isEmpty()) text(x, 200, "false"); else json(x, out);
                break;
            }
            case "membership/create":
                if (has(f, "fullname", "mpconstituency", "mlaconstituency")) {
                    memberships.add(f);
                    text(x, 200, "Registered Successfully");
                } else {
                    text(x, 200, "Registration failed: missing fields");
                }
                break;
            case "upload/create":
                if (has(f, "type", "name", "contact", "text") && f.get("type").matches("party|public")) {
                    uploads.add(f);
                    text(x, 200, "Thanks for Sharing");
                } else {
                    text(x, 200, "Upload failed: missing fields");
                }
                break;
            case "analytics/insert":
                analytics.add(f);
                text(x, 200, "Inserted");
                break;
            default: text(x, 404, "Not Found");
        }
    }

    static void file(HttpExchange x, String name) throws IOException {
        Path p = data().resolve("uploads").resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") || !Files.isRegularFile(p)) {
            text(x, 404, "Not Found");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(x, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(p));
    }

    /** The lines of a data file that hold one JSON object each (the files keep one object per line). */
    static List<String> rows(String file) throws IOException {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(data().resolve(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.startsWith("{")) out.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
        }
        return out;
    }

    static String field(String row, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(row);
        return m.find() ? m.group(1) : "";
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean has(Map<String, String> f, String... keys) {
        for (String k : keys) {
            if (!f.containsKey(k)) return false;
        }
        return true;
    }

    static String param(String header, String name) {
        Matcher m = Pattern.compile("(?i);\\s*" + name + "=\"?([^\";]*)\"?").matcher(header);
        return m.find() ? m.group(1).trim() : null;
    }

    static void form(String s, Charset cs, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            f.put(URLDecoder.decode(k, cs), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), cs));
        }
    }

    /** multipart/form-data: text parts become fields; a file part gives its file name and length, its bytes go to files. */
    static void multipart(byte[] b, String boundary, Map<String, String> f) {
        if (boundary == null) return;
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter may open the body without the leading CRLF
        int p = indexOf(b, Arrays.copyOfRange(delim, 2, delim.length), 0);
        if (p < 0) return;
        p += delim.length - 2;
        while (p + 2 <= b.length && !(b[p] == '-' && b[p + 1] == '-')) {
            int start = p + 2;
            int end = indexOf(b, delim, start);
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (end < 0 || headEnd < 0 || headEnd > end) return;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, end);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (name != null && fileName == null) {
                f.put(name, new String(content, StandardCharsets.UTF_8));
            } else if (name != null) {
                f.put(name, fileName);
                f.put(name + ".length", String.valueOf(content.length));
                files.put(fileName, content);
            }
            p = end + delim.length;
        }
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] b, byte[] t, int from) {
        outer:
        for (int i = from; i <= b.length - t.length; i++) {
            for (int j = 0; j < t.length; j++) {
                if (b[i + j] != t[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static void json(HttpExchange x, List<String> rows) throws IOException {
        send(x, 200, "application/json; charset=utf-8", ("[" + String.join(",", rows) + "]").getBytes(StandardCharsets.UTF_8));
    }

    static void text(HttpExchange x, int code, String s) throws IOException {
        send(x, code, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
