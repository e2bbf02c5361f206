/*
 * Runs Volley requests over OkHttp and turns the answers back into the Apache HttpResponse that
 * Volley reads. performRequest builds the call from the Volley request's URL, headers, method and
 * body, then executes it synchronously on the caller's thread. It copies the status, headers and
 * body into a BasicHttpResponse. The single OkHttpClient is shared by every request, and each call
 * derives a client from it with its own timeouts.
 */
package com.elrelio.core.network.base;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import com.elrelio.core.data.SessionManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack on OkHttp. Requests that carry no User-Agent get the application's
 * (SessionManager).
 */
public class OkHttpStack implements HttpStack {

    private final SessionManager mSessionManager;
    private final OkHttpClient mClient;

    public OkHttpStack(Context context, SessionManager sessionManager) {
        mSessionManager = sessionManager;
        mClient = new OkHttpClient();
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        final int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool, so per-request timeouts open no new
        // pools; one timeout value covers connect, read and write.
        final OkHttpClient client = mClient.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        final Map<String, String> headers = request.getHeaders();
        // addHeader appends, so a name present in both maps is sent twice, with the request
        // headers first.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        if (!headers.containsKey("User-Agent") && !additionalHeaders.containsKey("User-Agent")) {
            builder.header("User-Agent", mSessionManager.getUserAgent());
        }
        // Method and body are set after the headers; an unknown method throws
        // IllegalStateException before any call is made.
        setConnectionParametersForRequest(builder, request);

        final Response okResponse = client.newCall(builder.build()).execute();

        // The status line always reads HTTP/1.1, whatever protocol OkHttp actually used.
        final ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        final StatusLine statusLine = new BasicStatusLine(protocolVersion, okResponse.code(), okResponse.message());
        final BasicHttpResponse response = new BasicHttpResponse(statusLine);
        response.setEntity(entityFromOkHttpResponse(okResponse));
        final Headers responseHeaders = okResponse.headers();
        // Each header value is copied on its own, so repeated names such as Set-Cookie all
        // survive.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            response.addHeader(new BasicHeader(responseHeaders.name(i), responseHeaders.value(i)));
        }
        return response;
    }

    private static HttpEntity entityFromOkHttpResponse(Response response) {
        final BasicHttpEntity entity = new BasicHttpEntity();
        final ResponseBody body = response.body();
        if (body != null) {
            // The entity wraps the live response stream, so Volley reads the body later and the
            // response stays open until then; contentLength is -1 when unknown.
            entity.setContent(body.byteStream());
            entity.setContentLength(body.contentLength());
            final MediaType contentType = body.contentType();
            if (contentType != null) {
                entity.setContentType(contentType.toString());
            }
        }
        // header returns null when the answer has no Content-Encoding.
        entity.setContentEncoding(response.header("Content-Encoding"));
        return entity;
    }

    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST: {
                final byte[] postBody = request.getPostBody();
                // A non-null post body makes this a POST; otherwise the builder keeps its default
                // GET.
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            }
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                // OkHttp refuses POST, PUT and PATCH without a body, so createRequestBody supplies
                // an empty one when needed; DELETE is given the same treatment.
                builder.delete(createRequestBody(request));
                break;
            case Request.Method.POST:
                builder.post(createRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody createRequestBody(Request<?> request) throws AuthFailureError {
        final byte[] body = request.getBody();
        // MediaType.parse gives null for a malformed content type, and the body is then sent
        // without a Content-Type.
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body == null ? new byte[0] : body);
    }
}
