/*
 * Tests HostSelectionInterceptor's static host choice inside OkHttp. The first test starts a JDK
 * HttpServer on a free loopback port that echoes the request URI. It selects type 2 with a base
 * URL ending in /local, and expects a request addressed to the prod host to arrive under that
 * path. The second selects type 1 and chains a later interceptor that throws with the URL it
 * receives, so the rewrite is read without any connection.
 */
package com.elrelio.phoenix.android.utils;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;

/** The local account type sends the app's requests to a base URL on this machine. */
public class HostSelectionInterceptorTest {

    private HttpServer server;

    @After
    public void tearDown() {
        // The selection is static and would outlast this test, so it is reset after each one.
        HostSelectionInterceptor.changeHost(0, null);
        if (server != null) server.stop(0);
    }

    @Test
    public void localTypeKeepsPathAndQueryUnderTheBaseUrl() throws Exception {
        // Port 0 takes any free port, read back below through getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().toString().getBytes(StandardCharsets.UTF_8);
            // The body is the URI the server received, with its exact length as the content
            // length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        HostSelectionInterceptor.changeHost(2, "http://127.0.0.1:" + server.getAddress().getPort() + "/local");

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HostSelectionInterceptor()).build();
        Request request = new Request.Builder().url("https://" + HostSelectionInterceptor.PROD_LIMBO_HOST + "/api/profile/my?x=1").build();
        try (Response response = client.newCall(request).execute()) {
            // The prod-host request for /api/profile/my?x=1 reaches the server as
            // /local/api/profile/my?x=1, with the base path first and the query kept.
            assertEquals("/local/api/profile/my?x=1", response.body().string());
        }
    }

    @Test
    public void otherTypesOnlySwapTheHost() throws Exception {
        HostSelectionInterceptor.changeHost(1, null);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostSelectionInterceptor())
                .addInterceptor(chain -> {
                    // This interceptor runs after the host interceptor, so it sees the rewritten
                    // request and ends the call before any network use.
                    throw new java.io.IOException(chain.request().url().toString());
                })
                .build();
        Request request = new Request.Builder().url("http://other.example/api/a").build();
        try {
            client.newCall(request).execute();
        } catch (java.io.IOException e) {
            assertEquals("https://" + HostSelectionInterceptor.DEMO_LIMBO_HOST + "/api/a", e.getMessage());
        }
    }
}
