package com.elrelio.phoenix.android.utils.links;

/**
 * Receives the URL of a tapped link.
 */
public interface LinkPresenter {
    void openLink(String link);
}
