/*
 * Fetches city suggestions from the Google Places Autocomplete web service over a plain
 * HttpURLConnection and turns each prediction into a GoogleLocationBean. The work runs inside
 * Observable.defer, so the request is sent only on subscription, on the subscriber's scheduler.
 * URL and network failures end the stream with an error. JSON that cannot be parsed still produces
 * a list, which may be empty.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;
import com.elrelio.phoenix.android.utils.Logger;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleRepository {

    public static final String LOG_TAG = "Google Places Autocomplete";

    /**
     * The API key fills %1$s and the encoded query fills %2$s. The language and the cities-only
     * filter are fixed in the template.
     */
    public static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place/autocomplete/json?key=%1$s&input=%2$s&language=fr&types=(cities)";

    @Inject
    public GoogleRepository() {
        // Required empty public constructor
    }

    public Observable<List<GoogleLocationBean>> fetchGooglePlaces(String apiKey, String query) {
        // Because of defer, nothing runs until subscription, and each new subscriber triggers a
        // new HTTP request.
        return Observable.defer(() -> {
            HttpURLConnection conn = null;
            StringBuilder jsonResults = new StringBuilder();
            Logger logger = new Logger();
            try {
                StringBuilder sb = new StringBuilder(PLACES_API_BASE);
                // The query is URL-encoded as UTF-8 first, so "Saint Denis" becomes "Saint+Denis".
                // The key is inserted without encoding.
                URL url = new URL(String.format(sb.toString(), apiKey, URLEncoder.encode(query, "utf8")));
                conn = (HttpURLConnection) url.openConnection();

                // HttpURLConnection throws IOException here for HTTP error statuses, which sends
                // those replies to the IOException branch.
                InputStreamReader in = new InputStreamReader(conn.getInputStream());

                int read;
                char[] buff = new char[1024];
                // Reads in 1024-char chunks until read returns -1, appending only the chars
                // actually read.
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
            } catch (MalformedURLException e) {
                logger.error(LOG_TAG, "Error processing Places API URL", e);
                // On URL or network failure the stream signals the original exception as an error.
                return Observable.error(e);
            } catch (IOException e) {
                logger.error(LOG_TAG, "Error connecting to Places API", e);
                return Observable.error(e);
            } finally {
                if (conn != null) {
                    // The finally block also runs on the early error returns, so the connection is
                    // disconnected on every path.
                    conn.disconnect();
                }
            }

            // Stays empty if the JSON cannot be parsed, so subscribers then receive an empty list.
            List<GoogleLocationBean> resultList = new ArrayList<>();

            // A JSONException partway through the array keeps the predictions already added. For
            // example, if the third entry lacks place_id, the first two are still emitted.
            try {
                JSONObject jsonObj = new JSONObject(jsonResults.toString());
                JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

                resultList = new ArrayList<>(predsJsonArray.length());
                for (int i = 0; i < predsJsonArray.length(); i++) {
                    // Each bean takes three string fields from prediction i: description, id and
                    // place_id. A missing field throws JSONException.
                    GoogleLocationBean locationBean = new GoogleLocationBean(predsJsonArray.getJSONObject(i).getString("description"),
                            predsJsonArray.getJSONObject(i).getString("id"),
                            predsJsonArray.getJSONObject(i).getString("place_id"));
                    resultList.add(locationBean);
                }
            } catch (JSONException e) {
                logger.error(LOG_TAG, "Cannot process JSON results", e);
            }

            // Emits the list once and then completes.
            return Observable.just(resultList);
        });
    }
}
