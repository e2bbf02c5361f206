package com.norvinex.adUnitJAR.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.norvinex.adUnitJAR.sdkimpl.AFAdSDKDownloadEvents;
import com.norvinex.adUnitJAR.sdkimpl.AFAdSDKPrivateDownloadEvents;
import com.norvinex.adUnitJAR.sdkimpl.AFAdSDKPrivateImageDownloadEvents;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class AFNetwork {

	/* saved network state */
	static private boolean m_bNetworkAvailable = false;
	/* saved context */
	static private Context m_context;
	/* filter for receiving network state change intent */
	static private IntentFilter m_networkStateChangedFilter;
	/* receiver to get network state change intent */
	static private BroadcastReceiver m_networkStateIntentReceiver;

	
	private final static String CLASS_TAG = "AFNetwork";
	private final static String HTTP_DEFAULT_ENCODING = "UTF-8";
	private final static int HTTP_TIMEOUT_MILLISECS = 10000;
	
	private AFNetwork() {
		throw (new UnsupportedOperationException());
	}
	
	// Start and Stop Methods
	/**
	 * Initialize the AFNetwork manager according to the Android context
	 * 
	 * @param context
	 */
	public static void onStart(Context context, final AFAdSDKPrivateDownloadEvents listener) {
		// The previous state is kept so the listener hears only about a real change; the first
		// call fires it only when a connected network is found, since the saved state starts as
		// false.
		boolean bWasNetworkAvailable = m_bNetworkAvailable;

		// get the context
		m_context = context;

		// create the filter to listen for network state change intent
		m_networkStateChangedFilter = new IntentFilter();
		m_networkStateChangedFilter
				.addAction("android.net.conn.CONNECTIVITY_CHANGE");

		// get the connectivity manager
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService("connectivity"); //$NON-NLS-1$

		// get all network info in an array
		NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

		// default to no 'available' network
		m_bNetworkAvailable = false;
		// for every network
		for (int i = 0; i < networkInfo.length; i++) {


			networkInfo[i].getTypeName();
			boolean bAvailable = networkInfo[i].isConnected();


			// any network connected is valid
			if ((networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI
					|| networkInfo[i].getType() == ConnectivityManager.TYPE_ETHERNET || networkInfo[i]
					.getType() == ConnectivityManager.TYPE_MOBILE)
					&& bAvailable)
				m_bNetworkAvailable = true;
		}

		// if the network state changed, broadcast this change
		if (m_bNetworkAvailable != bWasNetworkAvailable) {
			listener.onNetworkConnectivityChange(m_bNetworkAvailable);
		}


		// create the broadcast receiver to get network state change intent
		m_networkStateIntentReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {

				// ensure good intent
				if (intent.getAction().equals(
						"android.net.conn.CONNECTIVITY_CHANGE")) { //$NON-NLS-1$

					// get the connectivity manager
					ConnectivityManager connectivityManager = (ConnectivityManager) context
							.getSystemService("connectivity"); //$NON-NLS-1$

					// get all network info in an array
					NetworkInfo[] networkInfo = connectivityManager
							.getAllNetworkInfo();

					// save the current state
					boolean bWasNetworkAvailable = m_bNetworkAvailable;
					// default to no 'available' network interface
					m_bNetworkAvailable = false;

					// for every network interface
					for (int i = 0; i < networkInfo.length; i++) {
						networkInfo[i].getTypeName();
						boolean bAvailable = networkInfo[i].isConnected();

						// any kind of 'valid' network counts
						if ((networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI
								|| networkInfo[i].getType() == ConnectivityManager.TYPE_ETHERNET || networkInfo[i]
								.getType() == ConnectivityManager.TYPE_MOBILE)
								&& bAvailable)
							m_bNetworkAvailable = true;
					}

					// if the network state changed, broadcast this change
					if (m_bNetworkAvailable != bWasNetworkAvailable) {
						listener.onNetworkConnectivityChange(m_bNetworkAvailable);
					}

				}
			}
		};

		// register the listener
		m_context.registerReceiver(m_networkStateIntentReceiver,
				m_networkStateChangedFilter);
	}

	/**
	 * Shutdown the AFNetwork manager
	 */
	public static void onStop() {

		// release the context
		if (m_context != null) {
			// remove the network state change listener, if any
			if (m_networkStateIntentReceiver != null)
				m_context.unregisterReceiver(m_networkStateIntentReceiver);
			// The context is kept after stop; only the receiver and filter are dropped, so a later
			// onStart can register again.
			m_networkStateChangedFilter = null;
			m_networkStateIntentReceiver = null;

		}

	}

    /**
     * Create Http parameters
     *
     * @return HttpParams
     */
    private static HttpParams setHttpParams() {
        // HTTP/1.1, UTF-8 content, no Expect: 100-continue, and a 10000 ms socket read timeout (10
        // seconds).
        HttpParams httpParameters = new BasicHttpParams();
        
        HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParameters, HTTP_DEFAULT_ENCODING);
        HttpProtocolParams.setUseExpectContinue(httpParameters, false);
        HttpConnectionParams.setSoTimeout(httpParameters, HTTP_TIMEOUT_MILLISECS);
        
        
        
        return httpParameters;
    }
    
	/**
	 * Check internet connection, by passing Context
	 * @param c Context
	 * @return true if connectivity, false if not
	 */
	public static boolean checkInternetConnection(Context c) {
		return checkInternetConnection(c, false);
	}
	/**
	 * Check internet connection, by passing Context
	 * @param c Context
	 * @return true if connectivity, false if not
	 */
	public static boolean checkInternetConnection(Context c, boolean isCheckEndToEnd) {
		boolean isConnected = false;
		
		// get the connectivity manager
		ConnectivityManager connectivityManager = (ConnectivityManager) c.getSystemService("connectivity"); //$NON-NLS-1$

		// get all network info in an array
		NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

		// for every network interface
		for (int i = 0; i < networkInfo.length; i++) {
			boolean bAvailable = networkInfo[i].isConnected();

			// any kind of 'valid' network counts
			if ((networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI
					|| networkInfo[i].getType() == ConnectivityManager.TYPE_ETHERNET || networkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) && bAvailable) {
				isConnected = true;
				break;
			}
		}
		
		return isConnected;
		
	}
	
    /**
     * Uses a client without the timeout parameters, and lets network and parse errors reach the
     * caller.
     */
    public static HttpReturnInfo getRequest(String URL) throws ParseException, IOException {
    	HttpClient httpclient = new DefaultHttpClient();
    	try {
    	Log.d(CLASS_TAG, "Trying http get with URL: " + URL);
        HttpGet httpget = new HttpGet(URL);
        String response = null;
        
        HttpResponse resp = httpclient.execute(httpget);
        HttpEntity entity = resp.getEntity();
        // A response with no body gives a null response string alongside the status code.
        if (entity != null) {        	
        	response = EntityUtils.toString(entity, HTTP_DEFAULT_ENCODING);
        }
        
        return new HttpReturnInfo(response, resp.getStatusLine().getStatusCode());
    	} finally {
    		httpclient.getConnectionManager().shutdown();
    	}
    }
    
    /**
     * HTTP Post
     *
     * @param url
     * @param nameValuePairs
     * @return null if error, "" if the connection timed out, response if ok
     */
    private static String postRequest(String url, List<NameValuePair> nameValuePairs) {
        String response = null;
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        defaultHttpClient.setParams(setHttpParams());
        
        HttpPost postRequest = new HttpPost(url);
        try {
            postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            if (postRequest != null) {
                ResponseHandler<String> responseHandler = new BasicResponseHandler();

                // BasicResponseHandler throws for status codes of 300 and above, so those surface
                // as a null result through the IOException handler.
                response = defaultHttpClient.execute(postRequest, responseHandler);
            }
        }
        catch (ClientProtocolException e) {
            Log.e(CLASS_TAG, "Client protocol: " + e);
        }
        catch (UnsupportedEncodingException e) {
            Log.e(CLASS_TAG, "Error to send data: " + e);
        }
        catch (UnknownHostException e) {
            Log.e(CLASS_TAG, "UnknwownHostException: " + e);
        }
        
        catch (ConnectTimeoutException e) {
            Log.e(CLASS_TAG, "Http connection timed out after  HTTP_TIMEOUT_MILLISECS/1000 seconds", e);
        	return "";
        }
        catch (IOException e) {
            Log.e(CLASS_TAG, "IO error: " + e);
        }

        return response;
    }
    
    /**
     * Returns null when the URL cannot be opened or the stream cannot be decoded; errors are
     * logged, not thrown.
     */
    public static Bitmap getRemoteImage(String adImageURL){
        final int IO_BUFFER_SIZE = 8*1024;
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedInputStream out = null;
         
        try {
            BitmapFactory.Options options=new BitmapFactory.Options();
            URL aURL = new URL(adImageURL);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            in = conn.getInputStream();
                 
            out = new BufferedInputStream(in, IO_BUFFER_SIZE);  
            // ARGB_8888 keeps full colour and alpha at 4 bytes per pixel, so a 320x480 image takes
            // 614400 bytes.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(out,null, options);
            out.close();
            in.close();
             
        } catch (IOException e) {
        	Log.e(CLASS_TAG, "Error getting bitmap, IOException: ", e);
        } catch (Exception e) {
        	Log.e(CLASS_TAG, "Error getting bitmap, Exception: ", e);
        }
        return bitmap;
    }
    
    /**
     * Preloads bundled bitmaps off the main thread; always returns null and reports success in
     * onPostExecute whatever the loads did.
     */
    public final static class LibInitAsyncTask extends AsyncTask<String, Void, HttpReturnInfo> {

		// Save reference to resultListener
		private AFAdSDKPrivateDownloadEvents resultListener;
		private Context context;
	
		
		public LibInitAsyncTask(AFAdSDKPrivateDownloadEvents listener, Context c) {
			resultListener = listener;
			context = c;
		}
		
	    protected void onPreExecute() {
	        // Pre Code
	    }
	
	    protected HttpReturnInfo doInBackground(String... params) {
	        HttpReturnInfo httpRetInfo = null;
	        
	        //static
	    	AFUtils.loadStaticBitmap(context, "sushi_background.jpg");
	    	//tablet
	    	if (AFUtils.isTabletDevice(context)) {
	        	AFUtils.loadStaticBitmap(context, "tablet_all_adp.png");
	        	AFUtils.loadStaticBitmap(context, "tablet_hostl_adl.png");
	        	AFUtils.loadStaticBitmap(context, "tablet_hostp_adl.png");
	    	} else {
	    		AFUtils.loadStaticBitmap(context, "phone_all.png");
	    	}
	    	
	        return httpRetInfo;
	    }
	
	    protected void onProgressUpdate(Void... value) {
	        // progress bar or any update for the user
	    }
	
	    protected void onPostExecute(HttpReturnInfo httpRetInfo) {
	    	
	    	resultListener.onLibInitTaskSuccess();
	    }
	
	    protected void onCancelled() {
	        super.onCancelled();

	        // Cancellation is reported as a failure with no cause.
	        resultListener.onLibInitTaskFailure(null);
	    }
	}
	
	
    
    /**
     * Downloads one image; outcomes are tagged with downloadId so the listener can match
     * concurrent downloads.
     */
    public final static class DownloadImageAsyncTask extends AsyncTask<String, Void, Bitmap> {

		// Save reference to resultListener
		private AFAdSDKPrivateImageDownloadEvents resultListener;
		private Exception exception;
        private String downloadId;

		 public DownloadImageAsyncTask(AFAdSDKPrivateImageDownloadEvents listener, String downloadId){
		    	resultListener = listener;
                this.downloadId = downloadId;
		    }

		    protected void onPreExecute() {
		        // Pre Code. Code that runs before executing the new Task
		    }

		    protected Bitmap doInBackground(String... params) {
			String url = params[0];
		        Bitmap remoteBitmap = null;
		        try {
		        	remoteBitmap = getRemoteImage(url);
				} catch (Exception e) {
					exception = e;
				}
		        
		        return remoteBitmap;
		    }

		    protected void onProgressUpdate(Void... value) {
		        // progress bar or any update for the user
		    }

		    protected void onPostExecute(Bitmap remoteBitmap) {
		        // Post Code. Code that runs after completing the new Task.

		    	if (exception != null) {

		    		resultListener.onDownloadException(downloadId, exception);
		    	} else if (remoteBitmap != null) {
		    		resultListener.onDownloadSuccess(downloadId, remoteBitmap);
		    	} else {
		    		resultListener.onDownloadFailure(downloadId);
		    	}
		    }

		    protected void onCancelled() {
		        super.onCancelled();

		        // Operation to do in case the async task has been cancelled.
		        resultListener.onDownloadCancelled(downloadId);
		    }
		}
    

	 public final static class DownloadAdsAsyncTask extends AsyncTask<String, Void, HttpReturnInfo> {

			// Save reference to resultListener
			private AFAdSDKPrivateDownloadEvents resultListener;
			private Exception exception;
		
			
			public DownloadAdsAsyncTask(AFAdSDKPrivateDownloadEvents listener) {
				resultListener = listener;
			}
			
		    protected void onPreExecute() {
		        // Pre Code. Code that runs before executing the new Task
		    }
		
		    /* 
		     * Exceptions are caught here and passed on to the result listener
		     * in onPostExecute()
		     */
		    protected HttpReturnInfo doInBackground(String... params) {
			String url = params[0];
		        HttpReturnInfo httpRetInfo = null;
		        try {
		        	httpRetInfo = getRequest(url);
				} catch (Exception e) {
					exception = e;
				}
		        
		        return httpRetInfo;
		    }
		
		    protected void onProgressUpdate(Void... value) {
		        // progress bar or any update for the user
		    }
		
		    protected void onPostExecute(HttpReturnInfo httpRetInfo) {
		        // Post Code. Code that runs after completing the new Task.

		    	if (exception != null) {
		    		resultListener.onDownloadException(exception);
		    	} else {
		        	// With no exception getRequest returned a value, so httpRetInfo is not null
		        	// here.
		        	String json = httpRetInfo.getResponse();
		        	int httpRetCode = httpRetInfo.getHttpErrorCode();
		        	
		        	((AFAdSDKDownloadEvents)resultListener).onDownloadTaskEnd(httpRetCode);
		        	
		        	// Only exactly 200 counts as success; other 2xx codes go to onDownloadFailure.
		        	if (httpRetCode == 200) {
		        		resultListener.onDownloadSuccess(json);
		        	} else {
		        		resultListener.onDownloadFailure(httpRetCode);
		        	}
		    		
		    	}
		    	
		    }
		
		    protected void onCancelled() {
		        super.onCancelled();

		        // Operation to do in case the async task has been cancelled.
		        resultListener.onDownloadCancelled();
		    }
		}
	 
	
	 /**
	  * Response body and HTTP status code; the setters return this so they can be chained.
	  */
	 public static class HttpReturnInfo {
		 String response;
		 int httpErrorCode;
		 
		 public HttpReturnInfo (String response, int httpErrorCode) {
			 setResponse(response).setHttpErrorCode(httpErrorCode);
		 }

		public String getResponse() {
			return response;
		}

		public HttpReturnInfo setResponse(String response) {
			this.response = response;
			return this;
		}

		public int getHttpErrorCode() {
			return httpErrorCode;
		}

		public HttpReturnInfo setHttpErrorCode(int httpErrorCode) {
			this.httpErrorCode = httpErrorCode;
			return this;
		}
		 
	 }

}
