package com.elrelio.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the YNP push server that the earlier version's push client
 * (fr.seldavia.ynp.androidlib) talks to. It serves, under {@link #getBaseURL()} on 127.0.0.1, the
 * three services that the client calls, checks their signature, keeps what they send in memory,
 * and answers with the XML that the client reads:
 * <ul>
 * <li>sendAppInfos: registers the device (its token, user, device, language...), answers its
 * server registration id;</li>
 * <li>sendDiscriminatorKeys: the kinds of notification that the user wants (POST dk1, dk2...),
 * by group (dkGroup, "" for none);</li>
 * <li>notificationReceived: acknowledges a notification id.</li>
 * </ul>
 * The client reaches it when the system property ynp.serverBaseURL (or YNPClient.serverBaseURL)
 * is set to {@link #getBaseURL()}.
 */
public class PushServer {

    public static final String CODE_UNKNOWN_SERVICE = "1";
    public static final String CODE_BAD_KEY = "2";
    public static final String CODE_BAD_SIGNATURE = "3";
    public static final String CODE_MISSING_ARGUMENT = "4";
    public static final String CODE_UNKNOWN_DEVICE = "5";

    private static final String[] APP_INFO_ARGUMENTS = {
        "appName", "appRelease", "libV", "platform", "phoneID",
        "osVersion", "device", "language", "tz", "token"
    };

    private final String apiKey;
    private final String sharedSecret;
    private HttpServer server;

    /** Last application info of each device, by phoneID. */
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    /** Server registration id of each device, by phoneID. */
    private final Map<String, String> registrationIds = new HashMap<>();
    /** Discriminator keys of each device, by phoneID, then by group ("" for none). */
    private final Map<String, Map<String, List<String>>> discriminatorKeys = new HashMap<>();
    /** Acknowledged notification ids of each device, by phoneID. */
    private final Map<String, List<String>> receivedNotificationIds = new HashMap<>();
    private int nextRegistrationId = 1;

    /**
     * @param apiKey the key the application sends (the app's ynp_api_key)
     * @param sharedSecret the secret the application signs with (the app's ynp_shared_secret)
     */
    public PushServer(String apiKey, String sharedSecret) {
        this.apiKey = apiKey;
        this.sharedSecret = sharedSecret;
    }

    /** Starts serving on 127.0.0.1, on a free port. */
    public synchronized PushServer start() throws IOException {
        return start(0);
    }

    /** Starts serving on 127.0.0.1:port (0 for a free port). */
    public synchronized PushServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ynp/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** @return the base URL of the services, ending with "/" */
    public synchronized String getBaseURL() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ynp/";
    }

    /** @return the last application info sent for the device, or null if it never registered */
    public synchronized Map<String, String> getDevice(String phoneID) {
        Map<String, String> device = devices.get(phoneID);
        return device == null ? null : new LinkedHashMap<>(device);
    }

    /** @return the phoneIDs of the registered devices */
    public synchronized List<String> getDeviceIds() {
        return new ArrayList<>(devices.keySet());
    }

    /** @return the discriminator keys of the device in the group ("" for none), or null */
    public synchronized List<String> getDiscriminatorKeys(String phoneID, String group) {
        Map<String, List<String>> groups = discriminatorKeys.get(phoneID);
        List<String> keys = groups == null ? null : groups.get(group == null ? "" : group);
        return keys == null ? null : new ArrayList<>(keys);
    }

    /** @return the notification ids the device acknowledged, oldest first */
    public synchronized List<String> getReceivedNotificationIds(String phoneID) {
        List<String> ids = receivedNotificationIds.get(phoneID);
        return ids == null ? Collections.<String>emptyList() : new ArrayList<>(ids);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            String service = exchange.getRequestURI().getPath().substring("/ynp/".length());
            Map<String, String> urlArguments = parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, String> postArguments = "POST".equals(exchange.getRequestMethod())
                    ? parseForm(readBody(exchange.getRequestBody())) : new HashMap<String, String>();
            answer = answer(service, urlArguments, postArguments);
        } catch (RuntimeException e) {
            answer = error(CODE_MISSING_ARGUMENT, "Bad request: " + e.getMessage());
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answer(String service, Map<String, String> urlArguments, Map<String, String> postArguments) {
        if (!apiKey.equals(urlArguments.get("api_key"))) {
            return error(CODE_BAD_KEY, "Unknown api_key");
        }
        if (!signature(urlArguments, postArguments).equals(urlArguments.get("api_sig"))) {
            return error(CODE_BAD_SIGNATURE, "Bad api_sig");
        }
        String phoneID = urlArguments.get("phoneID");
        if (phoneID == null) {
            return error(CODE_MISSING_ARGUMENT, "Missing phoneID");
        }
        switch (service) {
        case "sendAppInfos":
            return sendAppInfos(phoneID, urlArguments);
        case "sendDiscriminatorKeys":
            if (!devices.containsKey(phoneID)) {
                return error(CODE_UNKNOWN_DEVICE, "Unknown device " + phoneID);
            }
            String group = urlArguments.containsKey("dkGroup") ? urlArguments.get("dkGroup") : "";
            List<String> keys = new ArrayList<>();
            for (int i = 1; postArguments.containsKey("dk" + i); i++) {
                keys.add(postArguments.get("dk" + i));
            }
            discriminatorKeys.computeIfAbsent(phoneID, k -> new HashMap<>()).put(group, keys);
            return ok(null);
        case "notificationReceived":
            if (!devices.containsKey(phoneID)) {
                return error(CODE_UNKNOWN_DEVICE, "Unknown device " + phoneID);
            }
            String id = urlArguments.get("id");
            if (id == null) {
                return error(CODE_MISSING_ARGUMENT, "Missing id");
            }
            receivedNotificationIds.computeIfAbsent(phoneID, k -> new ArrayList<>()).add(id);
            return ok(null);
        default:
            return error(CODE_UNKNOWN_SERVICE, "Unknown service " + service);
        }
    }

    private String sendAppInfos(String phoneID, Map<String, String> arguments) {
        for (String name : APP_INFO_ARGUMENTS) {
            if (arguments.get(name) == null || arguments.get(name).isEmpty()) {
                return error(CODE_MISSING_ARGUMENT, "Missing " + name);
            }
        }
        Map<String, String> device = new LinkedHashMap<>(arguments);
        device.remove("api_key");
        device.remove("api_sig");
        // a device that got a new phoneID keeps what it had under the old one
        String oldPhoneID = arguments.get("oldPhoneID");
        if (oldPhoneID != null && !oldPhoneID.equals(phoneID) && devices.containsKey(oldPhoneID)) {
            devices.remove(oldPhoneID);
            registrationIds.put(phoneID, registrationIds.remove(oldPhoneID));
            if (discriminatorKeys.containsKey(oldPhoneID)) {
                discriminatorKeys.put(phoneID, discriminatorKeys.remove(oldPhoneID));
            }
            if (receivedNotificationIds.containsKey(oldPhoneID)) {
                receivedNotificationIds.put(phoneID, receivedNotificationIds.remove(oldPhoneID));
            }
        }
        devices.put(phoneID, device);
        String registrationId = registrationIds.get(phoneID);
        if (registrationId == null) {
            registrationId = Integer.toString(nextRegistrationId++);
            registrationIds.put(phoneID, registrationId);
        }
        return ok(registrationId);
    }

    /**
     * The client's signature: MD5 of the secret followed by each argument's name and value
     * (URL and POST arguments but api_key and api_sig), sorted by name.
     */
    private String signature(Map<String, String> urlArguments, Map<String, String> postArguments) {
        Map<String, String> signed = new HashMap<>(urlArguments);
        signed.putAll(postArguments);
        signed.remove("api_key");
        signed.remove("api_sig");
        String[] names = signed.keySet().toArray(new String[0]);
        Arrays.sort(names);
        StringBuilder text = new StringBuilder(sharedSecret);
        for (String name : names) {
            text.append(name).append(signed.get(name));
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String ok(String registrationId) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ynp><result>OK</result>"
                + (registrationId != null ? "<id>" + registrationId + "</id>" : "") + "</ynp>";
    }

    private static String error(String code, String message) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ynp><error><code>" + code + "</code><message>"
                + message.replace("&", "&amp;").replace("<", "&lt;") + "</message></error></ynp>";
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> arguments = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                arguments.put(decode(name), decode(value));
            }
        }
        return arguments;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
