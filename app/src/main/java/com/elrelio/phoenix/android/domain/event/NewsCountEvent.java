package com.elrelio.phoenix.android.domain.event;

/**
 * Number of news published since the feed was last loaded; posted sticky so a screen created later still reads it.
 */
public class NewsCountEvent {

    public final int mTotal;

    public NewsCountEvent(final int total) {
        mTotal = total;
    }

    public int getTotal() {
        return mTotal;
    }
}
