package com.elrelio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stands in for the ad server of the earlier version's ad SDK (com.norvinex.adUnitJAR). It
 * serves on 127.0.0.1, under {@link #getBaseURL()}, what the SDK asks for, keeping what it is
 * sent in memory:
 * <ul>
 * <li>GET ws/adunit/adunit.php?sdktoken=...: the ad unit, the JSON that AdUnit.parseFromJSon
 * reads (ttl, capping, client, ads with their app and formats);</li>
 * <li>GET ws/adunit/serve_image.php?app=ID&amp;kind=icon|screenshot: the ads' images (PNG);</li>
 * <li>POST ws/sdk/generic/v2/processevents.php: a batch of ad events (device fields and an
 * "events" JSON array), answered "ACK";</li>
 * <li>GET callback.php?appid=...&amp;idfa=...: an install of a promoted app, answered "OK".</li>
 * </ul>
 * The SDK reaches it when the system property norvinex.ads.baseURL is set to
 * {@link #getBaseURL()}. It starts with one sample ad, shown in every format.
 */
public class AdServer {

    /** Every format an ad can be shown in: modal (sushi) and native (sashimi). */
    public static final List<String> ALL_FORMATS =
            Arrays.asList("modal", "modal_um", "ssm_c", "ssm_gm", "ssm_ge");

    /** Lifetime of the ad unit, in seconds. */
    private static final int ADUNIT_TTL = 1800;

    /** An ad served in the ad unit. */
    public static class ServedAd {
        public final long campaignId;
        public final long appId;
        public final String title;
        public final String category;
        public final String tagline;
        /** "0" for a free app */
        public final String price;
        public final String packageName;
        public final List<String> formats;

        public ServedAd(long campaignId, long appId, String title, String category, String tagline,
                String price, String packageName, List<String> formats) {
            this.campaignId = campaignId;
            this.appId = appId;
            this.title = title;
            this.category = category;
            this.tagline = tagline;
            this.price = price;
            this.packageName = packageName;
            this.formats = new ArrayList<>(formats);
        }
    }

    private HttpServer server;
    private final List<ServedAd> ads = new ArrayList<>();
    private final List<Map<String, String>> adUnitRequests = new ArrayList<>();
    private final List<Map<String, String>> eventBatches = new ArrayList<>();
    private final List<Map<String, String>> installCallbacks = new ArrayList<>();

    public AdServer() {
        ads.add(new ServedAd(1, 1001, "Sample App", "Productivity",
                "A sample app promoted by the local ad server", "0", "com.example.sampleapp", ALL_FORMATS));
    }

    /** Starts serving on 127.0.0.1, on a free port. */
    public synchronized AdServer start() throws IOException {
        return start(0);
    }

    /** Starts serving on 127.0.0.1:port (0 for a free port). */
    public synchronized AdServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** @return the base URL of the server, ending with "/" */
    public synchronized String getBaseURL() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Replaces the served ads. */
    public synchronized void setAds(List<ServedAd> newAds) {
        ads.clear();
        ads.addAll(newAds);
    }

    /** @return the arguments of each ad unit download, oldest first */
    public synchronized List<Map<String, String>> getAdUnitRequests() {
        return new ArrayList<>(adUnitRequests);
    }

    /**
     * @return the batches of events received, oldest first: the device fields, and "events" the
     * JSON array of the events (e type, t age in seconds, ta app id, campaignid, fmt ad format)
     */
    public synchronized List<Map<String, String>> getEventBatches() {
        return new ArrayList<>(eventBatches);
    }

    /** @return the number of events received in all batches */
    public synchronized int getEventCount() {
        int count = 0;
        for (Map<String, String> batch : eventBatches) {
            count += new JsonParser().parse(batch.get("events")).getAsJsonArray().size();
        }
        return count;
    }

    /** @return the arguments of each install callback, oldest first */
    public synchronized List<Map<String, String>> getInstallCallbacks() {
        return new ArrayList<>(installCallbacks);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> arguments = PushServer.parseForm(exchange.getRequestURI().getRawQuery());
        try {
            switch (path) {
            case "/ws/adunit/adunit.php":
                if (isEmpty(arguments.get("sdktoken"))) {
                    send(exchange, 403, "text/plain", "missing sdktoken".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", adUnit(arguments).getBytes(StandardCharsets.UTF_8));
                }
                break;
            case "/ws/adunit/serve_image.php":
                send(exchange, 200, "image/png", image("screenshot".equals(arguments.get("kind"))));
                break;
            case "/ws/sdk/generic/v2/processevents.php":
                Map<String, String> batch = PushServer.parseForm(PushServer.readBody(exchange.getRequestBody()));
                send(exchange, 200, "text/plain", eventBatch(batch).getBytes(StandardCharsets.UTF_8));
                break;
            case "/callback.php":
                send(exchange, 200, "text/plain", installCallback(arguments).getBytes(StandardCharsets.UTF_8));
                break;
            default:
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", ("bad request: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String adUnit(Map<String, String> arguments) {
        adUnitRequests.add(arguments);
        String base = getBaseURL();

        JsonObject adFormats = new JsonObject();
        JsonObject apps = new JsonObject();
        JsonArray adList = new JsonArray();
        for (ServedAd ad : ads) {
            for (String format : ad.formats) {
                if (format.startsWith("modal")) {
                    adFormats.add(format, new JsonObject());
                    apps.add(Long.toString(ad.appId), new JsonObject());
                }
            }
            JsonObject app = new JsonObject();
            app.addProperty("id", Long.toString(ad.appId));
            app.addProperty("title", ad.title);
            app.addProperty("tagline", ad.tagline);
            app.addProperty("category", ad.category);
            app.addProperty("img", base + "ws/adunit/serve_image.php?app=" + ad.appId + "&kind=icon");
            app.addProperty("price", ad.price);
            app.addProperty("pkgname", ad.packageName);
            JsonArray screenshots = new JsonArray();
            screenshots.add(base + "ws/adunit/serve_image.php?app=" + ad.appId + "&kind=screenshot");
            app.add("screenshotUrls", screenshots);

            JsonObject item = new JsonObject();
            item.addProperty("uid", ad.campaignId);
            JsonArray formats = new JsonArray();
            for (String format : ad.formats) {
                formats.add(format);
            }
            item.add("supportedformats", formats);
            item.add("app", app);
            adList.add(item);
        }
        JsonObject capping = new JsonObject();
        capping.add("adformats", adFormats);
        capping.add("apps", apps);
        capping.add("campaigns", new JsonObject());

        JsonObject unit = new JsonObject();
        unit.addProperty("ttl", ADUNIT_TTL);
        unit.add("capping", capping);
        unit.add("client", new JsonObject());
        unit.add("ads", adList);
        return unit.toString();
    }

    private synchronized String eventBatch(Map<String, String> batch) {
        if (isEmpty(batch.get("sdktoken")) || isEmpty(batch.get("events"))
                || !new JsonParser().parse(batch.get("events")).isJsonArray()) {
            return "ERROR";
        }
        eventBatches.add(new LinkedHashMap<>(batch));
        return "ACK";
    }

    private synchronized String installCallback(Map<String, String> arguments) {
        if (isEmpty(arguments.get("appid")) || isEmpty(arguments.get("idfa"))) {
            return "ERROR";
        }
        installCallbacks.add(arguments);
        return "OK";
    }

    /** A plain coloured picture: an icon, or a portrait screenshot. */
    private static byte[] image(boolean screenshot) throws IOException {
        int width = screenshot ? 320 : 114;
        int height = screenshot ? 568 : 114;
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                picture.setRGB(x, y, screenshot ? 0x3060A0 + (y * 0x60 / height) : 0xE07020);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
