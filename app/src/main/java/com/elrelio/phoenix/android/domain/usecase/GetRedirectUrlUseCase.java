/*
 * Resolves where a URL finally leads by requesting it one hop at a time. getUrl makes a single
 * request and returns the redirect target, or an empty string when there is none. buildObservable
 * repeats getUrl until no redirect is reported or an address repeats, then emits the last address
 * reached.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

@PerElrelioView
public class GetRedirectUrlUseCase extends UseCase<String, String> {

  public static final String TAG =
      GetRedirectUrlUseCase.class.getSimpleName();

  public final Logger mLogger;

  @Inject public GetRedirectUrlUseCase(Scheduler postExecutionThread,
      Logger logger) {
    super(postExecutionThread);
    mLogger = logger;
  }

  @Override public Observable<String> buildObservable(String from) {
    // Deferred so the requests run when the observable is subscribed, not when it is built.
    return Observable.defer(() -> {
      String currentUrl = from;
      mLogger.debug(GetRedirectUrlUseCase.class.getName(),
          "From: " + currentUrl);
      String url = getUrl(currentUrl);
      if (!url.isEmpty()) {
        // Follow redirections until the URL stops changing or repeats
        Set<String> visited = new HashSet<>();
        visited.add(currentUrl);
        // Example A→B→A: B is added to visited and getUrl(B) gives A. visited.add(A) then fails,
        // so B is emitted.
        while (!url.equals(currentUrl) && visited.add(url)) {
          currentUrl = url;
          url = getUrl(url);
          // currentUrl did not redirect, so resetting url makes the loop end at the next check.
          if (url.isEmpty()) {
            url = currentUrl;
          }
        }
        mLogger.debug(GetRedirectUrlUseCase.class.getSimpleName(),
            "Redirect to: " + currentUrl);
        return Observable.just(currentUrl);
      } else {
        mLogger.debug(GetRedirectUrlUseCase.class.getSimpleName(),
            "No redirection");
        return Observable.just(currentUrl);
      }
    });
  }

  /**
   * Returns an absolute target only for 301, 302 or 303 with a Location header. Any other status,
   * and any logged IOException, gives an empty string.
   */
  private String getUrl(String address) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(address)
          .openConnection();
      connection.setInstanceFollowRedirects(false);
      connection.connect();
      int responseCode = connection.getResponseCode();
      if (responseCode == HttpURLConnection.HTTP_SEE_OTHER
          || responseCode == HttpURLConnection.HTTP_MOVED_PERM
          || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        return location == null ? "" : new URL(new URL(address), location).toString();
      } else {
        connection.disconnect();
      }
    }
    catch (IOException e) {
      mLogger.error(TAG, "Error retrieving final URL", e);
    }
    finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
    return "";
  }
}
