/*
 * Builds HTTP requests for the configured backend, sends them and wraps each outcome in an
 * APIResponseBean. The request overloads fill in defaults and delegate to the eight-argument
 * request. That method checks connectivity through ConnectionManager, adds the standard headers,
 * and builds the URL from the environment's scheme and host, the path and tokenID before calling
 * connect. connect picks a request class for the Method, attaches the headers and runs it on the
 * single static HttpClient. It then reads the body, unzipping gzip, through convertStreamToString
 * and calls generateLog before returning. Building, network and read failures that connect catches
 * come back as beans flagged as errors; a missing connection is thrown before any request is
 * built.
 */
package com.elrelio.core.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.elrelio.core.bean.APIResponseBean;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.Base64;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.UrlUtils;
import com.elrelio.core.util.common.VLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class APIManager
{
    public static final String HTTPS = "https://";
    public static final String HTTP = "http://";
    public static final String CONNECTION_ERROR = "connection_error";
    public static final String AUTH_ERROR = "auth_error";
    public static String NO_ERROR = "no_error";
    public static final String NO_INTERNET_CONNECTION_ERROR = "no_internet_connection_error";
    public static String STREAM_ERROR = "stream_error";
    public static String BAD_REQUEST_ERROR = "bad_request_error";
    public static String CONFLICT_ERROR_CODE = "409";
    public static String UNTERMINATED_ERROR = "character";
    public static String MAIL_ALREADY_USED_ERROR = "mail_already_used_error";
    public static String MAIL_ALREADY_USED_MESSAGE = "Email already used";
    public static StringBuffer cacheLog = new StringBuffer();
    /**
     * Created on the first getInstance call and reused by every later caller.
     */
    private static APIManager instance;
    public enum Method
    {
        POST, GET, PUT, DELETE
    };

    private TimeTestObj currentTimeTestObj;
    private ArrayList<TimeTestObj> timeTestList;

    private Context context;

    /**
     * Shared by all APIManager users and by static callers of getThreadSafeClient; it is built
     * once and never replaced.
     */
    private static DefaultHttpClient client;
    
    private APIManager(Context context) {
		super();
		this.timeTestList  = new ArrayList<APIManager.TimeTestObj>();
		this.context = context;
	}

	/**
	 * Only the first call's context is used, and only its application context is kept, so an
	 * Activity passed in is not retained. Later calls ignore their argument.
	 */
	public static APIManager getInstance(Context context){
	if(instance==null){
		instance = new APIManager(context.getApplicationContext());
	}
	return instance;
	}

    /**
     * Will provide a thread safe HttpClient
     */
    public static synchronized DefaultHttpClient getThreadSafeClient() {

        // The method is synchronized, so callers that arrive together on the first call still end
        // up with one client.
        if (client != null)
            return client;
        // This first client only supplies default params and a scheme registry. The client that is
        // returned swaps its connection manager for ThreadSafeClientConnManager, so requests can
        // run on several threads at once.
        client = new DefaultHttpClient();
        ClientConnectionManager mgr = client.getConnectionManager();
        HttpParams params = client.getParams();

        client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()), params);
        return client;
    }

    /**
     * Reads the stream as plain uncompressed text. generateLog uses it to print request bodies.
     */
    public String convertStreamToString(InputStream is)
    {
        return convertStreamToString(is, false);
    }

    /**
     * Reads the whole stream in 4096-char chunks, using the platform default charset because
     * InputStreamReader gets no charset. On IOException or OutOfMemoryError it returns the
     * STREAM_ERROR sentinel instead of throwing, so callers must compare the result against it. In
     * every outcome the finally block closes the stream it read from.
     */
    private String convertStreamToString(InputStream is, boolean gzip)
    {
        GZIPInputStream gis = null;
        try
        {
            if (gzip)
                gis = new GZIPInputStream(new BufferedInputStream(is));

            BufferedReader reader = new BufferedReader(new InputStreamReader(gzip ? gis : is));
            char[] buffer = new char[4 * 1024];
            StringBuilder sb = new StringBuilder();
            int charRead;

            while ((charRead = reader.read(buffer)) > 0)
            {
                sb.append(buffer, 0, charRead);
            }

            return sb.toString();
        } catch (OutOfMemoryError e)
        {
            VLog.d("ELRELIO", "convertStreamToString OutOfMemoryError");
            return STREAM_ERROR;
        } catch (IOException e)
        {
            VLog.d("ELRELIO", "convertStreamToString IOException " + e.getMessage());
            return STREAM_ERROR;
        } finally
        {
            // When unzipping, closing the GZIPInputStream also closes the underlying stream it
            // wraps.
            if (gzip)
            {
                if (gis != null)
                {
                    try
                    {
                        gis.close();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            } else
            {
                if (is != null)
                {
                    try
                    {
                        is.close();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends one request and returns a bean holding the status code and body text. If a step fails,
     * it returns a bean flagged as an error, with code 0 and a short description. The time from
     * entry to the end of reading is passed to generateLog as the response delay.
     */
    public APIResponseBean connect(String url, Method method, Bundle headers, Bundle params, String body)
    {
        long timestampBegin = System.currentTimeMillis();

        HttpClient client = getThreadSafeClient();
        // Turning off Expect: 100-continue makes the client send the body with the headers instead
        // of waiting for an interim reply first.
        HttpProtocolParams.setUseExpectContinue(client.getParams(), false);
        HttpUriRequest request = null;
        switch (method)
        {
        case POST:
            try
            {
                if (body != null)
                {
                    // With a body, params go into the query string after "&", which assumes the
                    // URL already has a query. request() guarantees this: ".../path?tokenID=abc"
                    // plus params becomes ".../path?tokenID=abc&" followed by the encoded params.
                    request = new HttpPost(url + ((params != null) ? "&" + UrlUtils.encodeUrl(params) : ""));
                    ((HttpPost) request).setEntity(new StringEntity(body, "UTF-8"));
                } else
                {
                    // Without a body, the params are form-encoded as the POST entity instead.
                    request = new HttpPost(url);
                    ((HttpPost) request).setEntity(UrlUtils.encodePostParams(params));
                }
            } catch (Exception e)
            {
                VLog.e("ELRELIO", "APIManager POST", e);
            }
            break;
        case GET:
            try
            {
                // GET uses HttpGetWithBody, because plain HttpGet cannot carry an entity. A body
                // is attached only when one is given.
                request = new HttpGetWithBody(url + ((params != null) ? "&" + UrlUtils.encodeUrl(params) : ""));
                if (body != null)
                {
                    ((HttpGetWithBody) request).setEntity(new StringEntity(body, "UTF-8"));
                }
            } catch (Exception e)
            {
                VLog.e("ELRELIO", "APIManager GET", e);
            }
            break;
        case PUT:
            try
            {
                // The form params are set first. A body then replaces them as the entity, so when
                // a body is given the params are not sent.
                request = new HttpPut(url);
                ((HttpPut) request).setEntity(UrlUtils.encodePostParams(params));
                if (body != null)
                {
                    ((HttpPut) request).setEntity(new StringEntity(body, "UTF-8"));
                }
            } catch (Exception e)
            {
                VLog.e("ELRELIO", "APIManager PUT", e);
            }
            break;
        case DELETE:
            try
            {
                // DELETE sends only the form-encoded params; the body argument is not used here.
                request = new HttpDeleteWithBody(url);
                ((HttpDeleteWithBody) request).setEntity(UrlUtils.encodePostParams(params));
            } catch (Exception e)
            {
                VLog.e("ELRELIO", "DELETE", e);
            }
            break;
        // Every Method constant has its own case, so this branch runs only if a constant is added
        // to the enum.
        default:
            try
            {
                request = new HttpGet(url + ((params != null) ? "&" + UrlUtils.encodeUrl(params) : ""));
            } catch (Exception e)
            {
                VLog.e("ELRELIO", "APIManager default GET", e);
            }
            break;
        }
        // request stays null only when building it threw. That exception was logged above and is
        // reported here as an "encoding error".
        if (request == null)
        {
            return new APIResponseBean(0, "encoding error", true);
        }
        if (headers != null)
        {
            // Each Bundle key becomes one request header, with its value read through getString.
            Iterator<String> keys = headers.keySet().iterator();
            while (keys.hasNext())
            {
                String key = keys.next();
                request.addHeader(key, headers.getString(key));
            }
        }
        HttpEntity entity = null;
        int responseCode = 0;
        String responseContent = null;

        HttpResponse response;
        try
        {
            response = client.execute(request);
            entity = response.getEntity();
            if (entity != null)
            {
                InputStream blobIs = entity.getContent();
                boolean isGzip = false;
                Header encodingHeader = entity.getContentEncoding();
                if (encodingHeader != null)
                {
                    String encodingType = encodingHeader.getValue();
                    // Only an exact "gzip" value is unpacked; it is the only encoding GET requests
                    // advertise.
                    if (encodingType.equals("gzip"))
                    {
                        VLog.d("ELRELIO", "GZIPPED REQUEST !");
                        isGzip = true;
                    }
                }
                // The body is read before the status code, so any failure while reading stops the
                // method before the code is recorded.
                responseContent = convertStreamToString(blobIs, isGzip);

                // responseCode is still 0 here, so a read failure is reported with code 0 whatever
                // status the server sent.
                if (responseContent.equals(STREAM_ERROR))
                {
                    VLog.e("ELRELIO", "APIManager convertStreamToString error");
                    return new APIResponseBean(responseCode, "convertStreamToString", true);
                }
            } else
            {
                VLog.e("ELRELIO", "APIManager HttpEntity == null");
                // An empty string keeps the bean's content non-null when the response has no
                // entity.
                responseContent = "";
            }
            responseCode = response.getStatusLine().getStatusCode();

            generateLog(request, method, responseCode, System.currentTimeMillis() - timestampBegin, response.getAllHeaders(), responseContent);

            return new APIResponseBean(responseCode, responseContent);
        } catch (ClientProtocolException e)
        {
            VLog.e("ELRELIO", "APIManager ClientProtocolException", e);
            return new APIResponseBean(responseCode, "ClientProtocolException " + e.getMessage(), true);
        } catch (IOException e)
        {
            VLog.e("ELRELIO", request.getURI().toString());
            VLog.e("ELRELIO", "APIManager IOException", e);
            return new APIResponseBean(responseCode, "IOException " + e.getMessage(), true);
        } catch (OutOfMemoryError e)
        {
            VLog.e("ELRELIO", "APIManager OutOfMemoryError", e);
            return new APIResponseBean(responseCode, "OutOfMemoryError " + e.getMessage(), true);
        }
    }
    
    
	/**
	 * Sends a GET to /startAndroid on the main HOST, with tokenID as the only query parameter and
	 * a JSON Content-Type. It adds none of the other headers that request() adds. The
	 * getNetworkType call throws NoInternetConnectionException when offline, so no request is sent
	 * in that case.
	 */
	public APIResponseBean mediametrieCall(String tokenSecservId) throws NoInternetConnectionException {
    	
    	ConnectionManager.getInstance(context).getNetworkType();

        Bundle headers = new Bundle();
        headers.putString("Content-Type", "application/json");

        String url = Constants.getEnvironment(context).ENABLE_HTTPS ? HTTPS : HTTP;
        url += Constants.getEnvironment(context).HOST;
        url += "/startAndroid";
        url = url + "?tokenID=" + tokenSecservId;

        return connect(url, Method.GET, headers, null, null);
    }	

	/**
	 * The overloads differ only in which values the caller may set: addCounters (default true),
	 * mockServer (default false) and body (default null).
	 */
	public APIResponseBean request(String graphPath, Method method, Bundle params, Bundle headers, String tokenId , boolean mockServer) throws NoInternetConnectionException {
		return request(graphPath, method, params, headers, tokenId, true, mockServer, null);
	}


    public APIResponseBean request(String graphPath, Method method, Bundle params, Bundle headers, String tokenId ) throws NoInternetConnectionException {
        return request(graphPath, method, params, headers, tokenId, true, false, null);
    }
    

    public APIResponseBean request(String graphPath, Method method, Bundle params, Bundle headers, boolean addCounters, String tokenId) throws NoInternetConnectionException {
        return request(graphPath, method, params, headers, tokenId, addCounters, false, null);
    }

    public APIResponseBean request(String graphPath, Method method, Bundle params, Bundle headers, String tokenId, String body) throws NoInternetConnectionException
    {
        return request(graphPath, method, params, headers, tokenId, true, false, body);
    }
    
    /**
     * Fills in the headers and the URL, then hands off to connect. Headers are written into the
     * caller's Bundle when one is given, so the caller sees them afterwards.
     */
    public APIResponseBean request(String graphPath, Method method, Bundle params, Bundle headers, String tokenId, boolean addCounters, boolean mockServer, String body) throws NoInternetConnectionException
    {
        // The returned type is discarded; the call is here so that NoInternetConnectionException
        // stops the request before anything is built.
        ConnectionManager.getInstance(context).getNetworkType();
        if (headers == null) headers = new Bundle();
        
        // A body is sent as JSON; otherwise the params are expected to be form-encoded, matching
        // how connect builds the entity.
        if(body != null)
            headers.putString("Content-Type", "application/json;charset=UTF-8");
        else
            headers.putString("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

        // Orange, Demo and PreProd send the same Authorization header; other environments send none.
        if (SettingsManager.getInstance(context).getEnvironment() == Constants.ENVIRONMENT_DEMO || SettingsManager.getInstance(context).getEnvironment() == Constants.ENVIRONMENT_PREPROD)
        {
            headers.putString("Authorization", "Basic " + Base64.encode(":".getBytes()));
        }
        
        if (SettingsManager.getInstance(context).getEnvironment() == Constants.ENVIRONMENT_ORANGE)
        {
            headers.putString("Authorization", "Basic " + Base64.encode(":".getBytes()));
        }

        // gzip is requested only for GET, and connect unpacks only a "gzip" Content-Encoding.
        if (method == Method.GET)
        {
            headers.putString("Accept-Encoding", "gzip");
        }
        headers.putString("Accept-Language", LocaleUtils.getLanguageCode(context));
        headers.putString("User-Agent", SessionManager.getInstance(context).getUserAgent());
        // x-session-id is added only once SessionManager holds a session id.
        if (SessionManager.getInstance(context).getSessionId() != null)
        {
            headers.putString("x-session-id", SessionManager.getInstance(context).getSessionId());
        }

        if (addCounters)
            headers.putString("x-add-counters", "true");

        String url = Constants.getEnvironment(context).ENABLE_HTTPS ? HTTPS : HTTP;
        
        // mockServer selects MOCK_HOST instead of HOST. The scheme still follows ENABLE_HTTPS
        // either way.
        if (!mockServer)
        	url += Constants.getEnvironment(context).HOST;
        else
        	url += Constants.getEnvironment(context).MOCK_HOST;
        
        url += graphPath;
        
        // tokenID is always appended, so a null tokenId becomes "tokenID=null". graphPath must not
        // carry its own query, or the URL would contain two "?".
        url = url + "?tokenID=" + tokenId;

        return connect(url, method, headers, params, body);
    }

    /**
     * Writes one request block and one response block to the debug log, and does nothing unless
     * Constants.PRINT_LOG is set. The request entity is read a second time after sending.
     * IllegalStateException and IOException from that read are ignored, so logging never changes
     * the result connect returns.
     */
    public void generateLog(HttpUriRequest request, Method method, int responseCode, long responseDelay, Header[] headersReponse, String responseBody)
    {
        if (Constants.PRINT_LOG)
        {
            StringBuilder requestLog = new StringBuilder();
            requestLog.append("==========================================================");
            requestLog.append("\n");
            requestLog.append("[" + request.getMethod() + "] " + request.getURI());
            requestLog.append("\n");
            requestLog.append("[CONNECTION] ");
            try
            {
                // getNetworkType returns only TYPE_MOBILE or TYPE_WIFI, so anything other than
                // mobile is labelled WIFI. When there is no connection, the exception is swallowed
                // and the label is left empty.
                requestLog.append(ConnectionManager.getInstance(context).getNetworkType() == ConnectivityManager.TYPE_MOBILE ? "GSM" : "WIFI");
            } catch (NoInternetConnectionException e)
            {
            }
            requestLog.append("\n");
            for (int i = 0; i < request.getAllHeaders().length; i++)
            {
                String headerName = request.getAllHeaders()[i].getName();
                String headerValue = request.getAllHeaders()[i].getValue();
                // credentials and session ids are not written to the log
                if ("Authorization".equalsIgnoreCase(headerName) || "x-session-id".equalsIgnoreCase(headerName))
                {
                    headerValue = "***";
                }
                requestLog.append("[HEADER] " + headerName + ": " + headerValue);
                requestLog.append("\n");
            }

            try
            {
                // Every request connect builds extends HttpEntityEnclosingRequestBase, so this
                // cast holds for those requests.
                HttpEntity httpEntity = ((HttpEntityEnclosingRequestBase) request).getEntity();
                if (httpEntity != null)
                {
                    InputStream is = httpEntity.getContent();
                    String content = convertStreamToString(is);
                    requestLog.append("[BODY] " + content);
                }
            } catch (IllegalStateException e)
            {
            } catch (IOException e)
            {
            }
            requestLog.append("\n");

            StringBuilder responseLog = new StringBuilder();
            responseLog.append("-------------------------------");
            responseLog.append("\n");
            responseLog.append("[RESPONSE CODE] ");
            responseLog.append(responseCode);
            responseLog.append("\n");
            responseLog.append("[RESPONSE DELAY] ");
            responseLog.append(responseDelay);
            responseLog.append("\n");
            for (int i = 0; i < headersReponse.length; i++)
            {
                responseLog.append("[HEADER] " + headersReponse[i].getName() + ": " + headersReponse[i].getValue());
                responseLog.append("\n");
            }
            responseLog.append("[BODY] " + responseBody);
            responseLog.append("\n");
            responseLog.append("==========================================================");
            responseLog.append("\n");

            VLog.d("ELRELIO", requestLog.toString());
            VLog.d("ELRELIO", responseLog.toString());

        }
    }

    private class TimeTestObj
    {
        public String resource;
        public long getTime;
        public long readTime;
        public boolean isCompress;
    }

    /**
     * An entity-enclosing request that reports its method as GET, so a GET can carry a body.
     * URI.create throws IllegalArgumentException on a malformed URL; connect's catch handles it
     * and leaves request null.
     */
    class HttpGetWithBody extends HttpEntityEnclosingRequestBase {
        public HttpGetWithBody(String uri) {
            super();
            setURI(URI.create(uri));
        }
        public HttpGetWithBody(URI uri) {
            super();
            setURI(uri);
        }
        public HttpGetWithBody() { super(); }
  
        @Override
        public String getMethod() { return "GET"; }
    }
    
    /**
     * The DELETE counterpart of HttpGetWithBody, which lets connect attach form params as an
     * entity to a DELETE.
     */
    class HttpDeleteWithBody extends HttpEntityEnclosingRequestBase {
        public HttpDeleteWithBody(String uri) {
            super();
            setURI(URI.create(uri));
        }
        public HttpDeleteWithBody(URI uri) {
            super();
            setURI(uri);
        }
        
        public HttpDeleteWithBody() { super(); }
  
        @Override
        public String getMethod() { return "DELETE"; }
    }}
