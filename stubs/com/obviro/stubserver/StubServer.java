// Stands in for the HTTP servers the SDK talks to, which do not exist here: the statistic server
// (surmobinetlib BuildConfig.BASE_URL + "/statistic") and the country server
// (CountryNet.getUrlBase() + "/common/getCountry") and the ad-control server
// (com.dravidor.commerce.BuildConfig.AD_CONFIG_URL, AdControlRoute).
// The code keeps its URLs: run the SDK with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>,
// so every request reaches this server in proxy form (POST http://host/path); routes match the
// end of the path, so the debug base URLs are served too. Data: stubs/data/.
//
// Start (port 8080; optional second argument: data folder):
//   mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
//   java -cp target/classes:$(cat target/cp.txt) com.obviro.stubserver.StubServer 8080
package com.obviro.stubserver;

import com.obviro.country.CountryNet;
import com.obviro.surmobinetlib.BuildConfig;
import com.obviro.surmobinetlib.util.EncryptUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class StubServer {
    /** Answers one request; body is the request body as text. */
    public interface Route {
        void handle(HttpExchange exchange, String body) throws Exception;
    }

    private final File mDataDir;
    private final Map<String, Route> mRoutes = new LinkedHashMap<>();
    private final List<JSONObject> mEvents = new ArrayList<>();
    private HttpServer mServer;
    /** Prints one line per request (main only). */
    private boolean mLog;

    public StubServer(File dataDir) {
        mDataDir = dataDir;
        addRoute("/statistic", this::statistic);
        addRoute("/common/getCountry", this::country);
        addRoute(AdControlRoute.PATH, new AdControlRoute(mDataDir));
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Data comes from stubs/data. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(new File("stubs/data"));
        server.listen(port);
        return server;
    }

    /** A later route for the same path replaces the earlier one. */
    public void addRoute(String path, Route route) {
        mRoutes.put(path, route);
    }

    public void listen(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::dispatch);
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Every statistic event received so far, in arrival order. */
    public List<JSONObject> getEvents() {
        synchronized (mEvents) {
            return new ArrayList<>(mEvents);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            for (Map.Entry<String, Route> entry : mRoutes.entrySet()) {
                if (path.endsWith(entry.getKey())) {
                    entry.getValue().handle(exchange, body);
                    return;
                }
            }
            answer(exchange, 404, "no route for " + path);
        } catch (Exception e) {
            answer(exchange, 500, String.valueOf(e));
        } finally {
            if (mLog) {
                System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + exchange.getResponseCode());
            }
            exchange.close();
        }
    }

    public static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Keeps the events of a POSTed encrypted JSON array. */
    private void statistic(HttpExchange exchange, String body) throws Exception {
        boolean success = false;
        try {
            JSONArray array = new JSONArray(EncryptUtils.decrypt(body, BuildConfig.ENCRYPT_KEY));
            List<JSONObject> events = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                events.add(array.getJSONObject(i));
            }
            synchronized (mEvents) {
                mEvents.addAll(events);
            }
            success = true;
        } catch (Exception e) {
            // not an encrypted JSON array of events
        }
        answer(exchange, 200, new JSONObject().put("result", success ? 0 : 1).put("success", success).toString());
    }

    /** Country of the request's userId, else of its packageName, from data/country.properties. */
    private void country(HttpExchange exchange, String body) throws Exception {
        JSONObject request = new JSONObject(EncryptUtils.decrypt(body, CountryNet.ENCRYPT_KEY));
        Properties countries = load("country.properties");
        String country = countries.getProperty(request.optString("userId"),
                countries.getProperty(request.optString("packageName")));
        JSONObject json = new JSONObject().put("result", country == null ? 1 : 0).put("country", country);
        answer(exchange, 200, CountryNet.signBody(json.toString()));
    }

    /** A data file under the data folder; missing means empty. */
    public Properties load(String name) throws IOException {
        Properties properties = new Properties();
        File file = new File(mDataDir, name);
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
        return properties;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Arguments: port (default 8080), data folder (default stubs/data). */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(new File(args.length > 1 ? args[1] : "stubs/data"));
        server.mLog = true;
        server.listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on 127.0.0.1:" + server.getPort());
    }
}
