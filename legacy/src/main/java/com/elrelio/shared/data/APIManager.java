/*
 * Sends HTTP requests to the configured backend and wraps each outcome in an APIResponseBean with
 * a status code and body text. request builds the standard header set and the URL from the
 * environment settings, then hands off to connect. connect picks the request type for the method,
 * runs it on one shared client and decodes gzip or deflate bodies through convertStreamToString.
 * Every failure becomes an error bean instead of an exception, except the connectivity check
 * before a request. With logging enabled, generateLog writes each exchange to the debug log and,
 * optionally, to a file named after the session id.
 */
package com.elrelio.shared.data;

import android.content.Context;
import android.os.Bundle;

import com.elrelio.shared.bean.APIResponseBean;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.util.Base64;
import com.elrelio.shared.util.ConnectionManager;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.LocaleUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.UrlUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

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

public class APIManager {

	public static final String HTTPS = "https://";
	public static final String HTTP = "http://";
	
	public static String NO_ERROR = "no_error";
	public static String CONNECTION_ERROR = "connection_error";
	/**
	 * connect compares the converted body with this sentinel to tell a failed read from a real
	 * response.
	 */
	public static String STREAM_ERROR = "stream_error";
	public static String AUTH_ERROR = "auth_error";
	public static String BAD_REQUEST_ERROR = "bad_request_error";
	public static String NO_INTERNET_CONNECTION_ERROR = "no_internet_connection_error";
	public static String CONFLICT_ERROR_CODE = "409";
	public static String UNTERMINATED_ERROR = "character";
	public static String MAIL_ALREADY_USED_ERROR = "mail_already_used_error";
	public static String MAIL_ALREADY_USED_MESSAGE = "Email already used";
	
	/**
	 * A single instance per process, created lazily by getInstance.
	 */
	private static APIManager instance;

	private Context context;
	/**
	 * Static, so every request from every caller goes through the same connection pool.
	 */
	private static DefaultHttpClient client;

	public static enum Method {
		POST, GET, PUT, DELETE
	}

	/**
	 * Holds log entries written before a session id exists; reads and writes happen under the
	 * APIManager class lock.
	 */
	public static StringBuffer cacheLog = new StringBuffer();
	
	private APIManager(Context context) {
		this.context = context;
	}

	/**
	 * Stores the application context, so the singleton does not keep a short-lived context such as
	 * an Activity alive.
	 */
	public static APIManager getInstance(Context context) {
		if (APIManager.instance == null) {
			APIManager.instance = new APIManager(context.getApplicationContext());
		}
		return APIManager.instance;
	}

	/**
	 * The first DefaultHttpClient only lends its parameters and scheme registry. It is then
	 * replaced by one built on ThreadSafeClientConnManager, so concurrent requests can share it.
	 * synchronized ensures a single client is built.
	 */
	public static synchronized DefaultHttpClient getThreadSafeClient() {
		if (client != null) {
			return client;
		} else {
			APIManager.client = new DefaultHttpClient();
			ClientConnectionManager mgr = APIManager.client.getConnectionManager();
			HttpParams params = APIManager.client.getParams();
			APIManager.client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()),
					params);
			return client;
		}
	}

	public String convertStreamToString(InputStream is) {
		return convertStreamToString(is, false);
	}
	
	/**
	 * Reads the whole stream in 4096-char chunks and returns the text. An IOException or
	 * OutOfMemoryError gives STREAM_ERROR instead of a partial body. The stream is always closed.
	 */
	private String convertStreamToString(InputStream is, boolean isCompressed) {
		String line = "";
		GZIPInputStream zis = null;
		try {
			BufferedReader reader = null;
			if (isCompressed) {
				zis = new GZIPInputStream(new BufferedInputStream(is));
				reader = new BufferedReader(new InputStreamReader(zis));
			} else {
				reader = new BufferedReader(new InputStreamReader(is));
			}
			StringBuilder stringBuilder = new StringBuilder();
			char[] buffer = new char[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = reader.read(buffer)) > 0) {
                stringBuilder.append(buffer, 0, n);
            }
            line = stringBuilder.toString();
		} catch (OutOfMemoryError e) {
			Log.d("ELRELIO", "convertStreamToString OutOfMemoryError", context);
			line = STREAM_ERROR;
		} catch (IOException e) {
			Log.d("ELRELIO", "convertStreamToString IOException " + e.getMessage(), context);
			line = STREAM_ERROR;
		} finally {
			// Closing the gzip wrapper also closes the stream it wraps, so only one of the two is
			// closed.
			try {
				if (zis != null)
					zis.close();
				else if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return line;
	}
	
	protected APIResponseBean mediametrieCall(String tokenId) throws NoInternetConnectionException {

			// The result is discarded. The call serves only as a connectivity check that can throw
			// NoInternetConnectionException before anything is sent.
			ConnectionManager.getInstance(context).getNetworkType();
			Bundle headers = new Bundle();
			headers.putString("Content-Type", "application/json");
		
			// The URL is the scheme, the host, the fixed path and the token as the first query
			// parameter.
			String url = Constants.getEnvironment(context).ENABLE_HTTPS ? APIManager.HTTPS : APIManager.HTTP;
			url += Constants.getEnvironment(context).HOST;
			url += "/startAndroid";
			url += "?tokenID=" + tokenId;
			APIResponseBean response = connect(url, Method.GET, headers, null, null);
			return response;
		
	}
	
	public APIResponseBean request(String graphPath, Method httpMethod, Bundle parameters, Bundle headers,
			String tokenId, boolean mockServer) throws NoInternetConnectionException {
		// Both short overloads turn counters on and send no raw body.
		return request(graphPath, httpMethod, parameters, headers, tokenId, true, mockServer, null);
	}
	
	public APIResponseBean request(String graphPath, Method httpMethod, Bundle parameters, Bundle headers,
			String tokenId) throws NoInternetConnectionException {
		return request(graphPath, httpMethod, parameters, headers, tokenId, true, false, null);
	}

	public APIResponseBean request(String graphPath, Method httpMethod, Bundle parameters, Bundle headers,
			String tokenId, boolean counters, boolean mockServer, String body) throws NoInternetConnectionException {
		// Throws NoInternetConnectionException up to the caller before any header is built.
		ConnectionManager.getInstance(context).getNetworkType();
		
		// A null header bundle is replaced, so callers may pass null. A supplied bundle is
		// modified in place.
		if (headers == null) {
			headers = new Bundle();
		}
		
		// A raw body is sent as JSON. Without one, parameters travel form-encoded.
		if(body != null)
			headers.putString("Content-Type", "application/json;charset=UTF-8");
		else
			headers.putString("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

		// Environments 0, 1 and 2 all get the same Basic Authorization header; any other value
		// sends none.
		if (SettingsManager.getInstance(context).getEnvironment() == 1 || SettingsManager.getInstance(context).getEnvironment() == 2) {
			headers.putString("Authorization", "Basic " + Base64.encode(":".getBytes()));
		}
		
		if(SettingsManager.getInstance(context).getEnvironment() == 0) {
			headers.putString("Authorization", "Basic " + Base64.encode(":".getBytes()));
		}
		
		// Only GET asks for compressed responses. connect decompresses only when the response
		// declares gzip or deflate.
		if (httpMethod == Method.GET) {
			headers.putString("Accept-Encoding", "gzip,deflate,sdch");
		}
		headers.putString("Accept-Language", LocaleUtils.getLanguageCode(context));
		headers.putString("User-Agent", SessionManager.getInstance(context).getUserAgent());
		// The session header is added only once SessionManager holds a session id.
		if (SessionManager.getInstance(context).getSessionId() != null) {
			headers.putString("x-session-id", SessionManager.getInstance(context).getSessionId());
		}
		if (counters) {
			headers.putString("x-add-counters", "true");
		}
		
		// Because the token opens the query string with "?", connect appends any further
		// parameters with "&".
		String url = Constants.getEnvironment(context).ENABLE_HTTPS ? APIManager.HTTPS : APIManager.HTTP;
		if (!mockServer) {
			url += Constants.getEnvironment(context).HOST;
		} else {
			url += Constants.getEnvironment(context).MOCK_HOST;
		}
		url += graphPath;
		url += "?tokenID=" + tokenId;
		
		APIResponseBean response = connect(url, httpMethod, headers, parameters, body);
		return response;
	}

	public APIResponseBean connect(String url, Method httpMethod, Bundle headers, Bundle parameters, String body) {

		APIResponseBean response = null;
		
		long starttime = System.currentTimeMillis();
		
		// Turning off Expect: 100-continue changes the parameters of the shared client, so it
		// applies to every later request as well.
		HttpClient httpClient = getThreadSafeClient();
		HttpProtocolParams.setUseExpectContinue(httpClient.getParams(), false);
		
		HttpUriRequest httpUriRequest;
		// GET and POST with a body put parameters in the query string. DELETE, PUT and POST
		// without a body send them as a form-encoded entity.
		switch (httpMethod) {
			case GET:
				// HttpGetWithBody is used instead of HttpGet so that a raw body can also be
				// attached to a GET.
				httpUriRequest = new HttpGetWithBody(url + ((parameters != null) ? "&" + UrlUtils.encodeUrl(parameters) : ""));
				if (body != null) {
					try {
						((HttpGetWithBody)httpUriRequest).setEntity(new StringEntity(body, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
					}
				}
				break;
			case POST:
				if (body == null) {
					httpUriRequest = new HttpPost(url);
					((HttpPost)httpUriRequest).setEntity(UrlUtils.encodePostParams(parameters));
				} else {
					httpUriRequest = new HttpPost(url + ((parameters != null) ? "&" + UrlUtils.encodeUrl(parameters) : ""));
					try {
						((HttpPost)httpUriRequest).setEntity(new StringEntity(body, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
					}
				}
				break;
			case DELETE:
				httpUriRequest = new HttpDeleteWithBody(url);
				((HttpDeleteWithBody)httpUriRequest).setEntity(UrlUtils.encodePostParams(parameters));
				break;
			case PUT:
				httpUriRequest = new HttpPut(url);
				((HttpPut)httpUriRequest).setEntity(UrlUtils.encodePostParams(parameters));
				break;
			default:
				httpUriRequest = new HttpGet(url + ((parameters != null) ? "&" + UrlUtils.encodeUrl(parameters) : ""));
				break;
		}
		// Each bundle key becomes one header. Values are read with getString, so only string
		// entries carry through.
		if (headers != null) {
			for (String key : headers.keySet()) {
				httpUriRequest.addHeader(key, headers.getString(key));
			}
		}

		// Stays 0 unless the body converts, so every error bean below carries status 0.
		int responseCode = 0;
		try {
			HttpResponse httpResponse = httpClient.execute(httpUriRequest);
			HttpEntity httpEntity = httpResponse.getEntity();
			// A response with no entity is reported as an error bean with status 0.
			if (httpEntity == null) {
				Log.e("ELRELIO", "APIManager HttpEntity == null", context);
				response = new APIResponseBean(0, "IOException", true);
			} else {
				InputStream is = httpEntity.getContent();
				boolean compressed = false;
				// A gzip body is decompressed inside convertStreamToString through the compressed
				// flag. A deflate body is wrapped here and then read as plain text.
				Header contentEncoding = httpEntity.getContentEncoding();
				// Only an exact "gzip" or "deflate" encoding triggers decompression; other values
				// are read as plain text.
				if (contentEncoding != null && contentEncoding.getValue().equals("gzip")) {
					Log.d("ELRELIO", "GZIPPED REQUEST !", context);
					compressed = true;
				} else if (contentEncoding != null && contentEncoding.getValue().equals("deflate")) {
					is = new InflaterInputStream(is);
				}
				String line = convertStreamToString(is, compressed);
				if(STREAM_ERROR.equals(line)) {
					Log.e("ELRELIO", "APIManager convertStreamToString error", context);
					response = new APIResponseBean(0, "convertStreamToString", true);
				} else {
					// The status code is read only after the body converts without error, and only
					// these exchanges are logged.
					responseCode = httpResponse.getStatusLine().getStatusCode();
					this.generateLog(httpUriRequest, httpMethod, responseCode, System.currentTimeMillis() - starttime, httpResponse.getAllHeaders(), line);
					response = new APIResponseBean(responseCode, line);
				}
			}
		} catch (ClientProtocolException e) {
			Log.e("ELRELIO", "APIManager ClientProtocolException", e, context);
			response = new APIResponseBean(responseCode, "ClientProtocolException " + e.getMessage(), true);
		} catch (IOException e) {
			Log.e("ELRELIO", "APIManager IOException", e, context);
			response = new APIResponseBean(responseCode, "IOException " + e.getMessage(), true);
		} catch (OutOfMemoryError e) {
			Log.e("ELRELIO", "APIManager OutOfMemoryError", e, context);
			response = new APIResponseBean(responseCode, "OutOfMemoryError " + e.getMessage(), true);
		}

		return response;
	}

	private void generateLog(HttpUriRequest httpUriRequest, Method httpMethod, int responseCode, long delay, Header[] headers,
			String body) {
		// Building the log costs nothing unless the environment enables PRINT_LOG.
		if (Constants.getEnvironment(context).PRINT_LOG) {
			StringBuilder out = new StringBuilder();
			

			out.append("==========================================================");
			out.append("\n");
			out.append("["+httpUriRequest.getMethod()+"] " + httpUriRequest.getURI());
			out.append("\n");
			out.append("[CONNECTION] " );
			try {
				// Network type 0 is labelled GSM and any other value WIFI. If there is no
				// connection, the label stays empty.
				out.append(ConnectionManager.getInstance(context).getNetworkType() == 0 ? "GSM" : "WIFI" );
			} catch (NoInternetConnectionException e) {}
			out.append("\n");
			for (int i = 0; i < httpUriRequest.getAllHeaders().length; i++) {
				out.append("[HEADER] " + httpUriRequest.getAllHeaders()[i].getName() + ": "
						+ httpUriRequest.getAllHeaders()[i].getValue());
				out.append("\n");
			}
			try {
				// Only requests that carry an entity have a body to log. The content is read again
				// through convertStreamToString.
				HttpEntity entity = ((HttpEntityEnclosingRequestBase)httpUriRequest).getEntity();
				if (entity != null) {
					InputStream is = entity.getContent();
					String line = convertStreamToString(is, false);
					out.append("[BODY] " + line);
				}
			} catch (IllegalStateException e) {
			} catch (IOException e) {
			}

			out.append("\n");
			out.append("-------------------------------");
			out.append("\n");

			out.append("[RESPONSE CODE] ");
			out.append(responseCode);
			out.append("\n");
			out.append("[RESPONSE DELAY] ");
			out.append(delay);
			out.append("\n");

			for (int i = 0; i < headers.length; i++) {
				out.append("[HEADER] " + headers[i].getName() + ": " + headers[i].getValue());
				out.append("\n");
			}
			out.append("[BODY] " + body);
			out.append("\n");

			out.append("==========================================================");
			out.append("\n");
			
			Log.d("ELRELIO", out.toString(), context);

			if (Constants.getEnvironment(context).PRINT_LOG_IN_FILE) {
				// Logs are buffered until a session id is known to name the file
				synchronized (APIManager.class) {
					// Once a session id exists, earlier buffered entries are put ahead of the
					// current one and the buffer is reset. Each entry is then written to the
					// session file once.
					if (SessionManager.getInstance(context).getSessionId() == null) {
						cacheLog.append(out);
					} else {
						out.insert(0, cacheLog);
						cacheLog = new StringBuffer();
						FileManager.writeStringToFile(context, out.toString(), "debug", SessionManager.getInstance(context).getSessionId() + ".txt");
					}
				}
			}
		}
	}
	
	/**
	 * Sends 40 newsfeed GET requests: 20 rounds of one request with an empty header bundle and one
	 * with Accept-Encoding set beforehand. It then logs one pipe-separated line per recorded
	 * entry.
	 */
	public void test() {
		
		Log.d("ELRELIO", "APIManager run test !", context);
		
		try {
			for (int i = 0; i < 20; i++) {
				currentTimeTestObj = new TimeTestObj();
				Bundle settings = new Bundle();
				settings.putString("user_detail", "partial");
				settings.putString("limit", "10");
				settings.putString("categories", "elvIfxjayEhzxantxtgtErncpO,IkIfaqlxjOrIAEjtfmexkAArdw,zqgEIgyIizabkboEtVhOomjeqc,erkkskDgEbxsqttctukcizfils,dvAhdetpuEzOnqspEpblgfVqqk,sbmVsfapIVyOOqfOoqyeemOkkO,vxjsIscrclcgfxIeVcrcVprtfw,gqfowobpvVvAqwepnrjtnuAoyw,OncacgbnnOikhohwpluvAksydg,bajplofoaeckDfpdrAtxpIDuOc,mfEffEjuxqnbmtvxdDcDuVjnmk,beAOxVxmnkIwDnktxjeqVtEgco");
				Bundle headers = new Bundle();
				currentTimeTestObj.resource = "home_newsfeed";
				currentTimeTestObj.isCompress = false;
				APIManager.getInstance(context).request("/home_newsfeed", APIManager.Method.GET, settings, headers, SettingsManager.getInstance(context).getMeTokenId());
				// timeTestList is an instance field that is never cleared, so repeated runs keep
				// adding entries on the singleton.
				timeTestList.add(currentTimeTestObj);
				
				headers = new Bundle();
				headers.putString("Accept-Encoding", "gzip,deflate,sdch");
				currentTimeTestObj = new TimeTestObj();
				currentTimeTestObj.resource = "home_newsfeed";
				currentTimeTestObj.isCompress = true;
				APIManager.getInstance(context).request("/home_newsfeed", APIManager.Method.GET, settings, headers, SettingsManager.getInstance(context).getMeTokenId());
				timeTestList.add(currentTimeTestObj);
			}
			for (int i = 0; i < timeTestList.size(); i++) {
				Log.d("ELRELIO", timeTestList.get(i).resource + "|" + timeTestList.get(i).isCompress + "|" + timeTestList.get(i).getTime + "|" + timeTestList.get(i).readTime, context);
			}
		} catch (NoInternetConnectionException e) {
		}
	}

	/**
	 * One timing entry for test(): resource name, compression flag and two durations.
	 */
	private class TimeTestObj {
		public String resource;
		public long getTime;
		public long readTime;
		public boolean isCompress;
	}

	/**
	 * The entry that test() is filling in; replaced before each request.
	 */
	private TimeTestObj currentTimeTestObj;
	private ArrayList<TimeTestObj> timeTestList = new ArrayList<TimeTestObj>();
	
	/**
	 * GET request that can carry a body.
	 */
	class HttpGetWithBody extends HttpEntityEnclosingRequestBase {
		/**
		 * Extending the entity-enclosing base allows setEntity on a GET. getMethod supplies the
		 * verb sent on the wire.
		 */
		public String getMethod() {
			return "GET";
		}

		/**
		 * URI.create throws IllegalArgumentException for a malformed string, so connect depends on
		 * UrlUtils producing a valid URL.
		 */
		public HttpGetWithBody(final String uri) {
			super();
			setURI(URI.create(uri));
		}

		public HttpGetWithBody(final URI uri) {
			super();
			setURI(uri);
		}

		public HttpGetWithBody() {
			super();
		}
	}
	
	/**
	 * DELETE request that can carry a body.
	 */
	class HttpDeleteWithBody extends HttpEntityEnclosingRequestBase {
		/**
		 * Same pattern as HttpGetWithBody, so DELETE can send form-encoded parameters as an
		 * entity.
		 */
		public String getMethod() {
			return "DELETE";
		}

		public HttpDeleteWithBody(final String uri) {
			super();
			setURI(URI.create(uri));
		}

		public HttpDeleteWithBody(final URI uri) {
			super();
			setURI(uri);
		}

		public HttpDeleteWithBody() {
			super();
		}
	}

}
