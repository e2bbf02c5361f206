/*
 * Parses one product's JSON in the constructor into final fields and keeps the raw text for
 * toString. Absent keys give empty strings or zero rather than an exception. Only text that is not
 * a JSON object throws JSONException.
 */
package com.elrelio.core.util.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store describes it (its JSON details).
 */
public class SkuDetails {

    private final String mItemType;
    private final String mSku;
    /**
     * mType is the "type" value from the JSON, separate from mItemType, which comes from the
     * caller's argument and is not compared with it.
     */
    private final String mType;
    private final String mPrice;
    private final long mPriceAmountMicros;
    private final String mPriceCurrencyCode;
    private final String mTitle;
    private final String mDescription;
    private final String mJson;

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        mJson = jsonSkuDetails;
        final JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        mType = o.optString("type");
        mPrice = o.optString("price");
        // Holds the price times one million, e.g. 1990000 for 1.99, while mPrice keeps the store's
        // formatted text.
        mPriceAmountMicros = o.optLong("price_amount_micros");
        mPriceCurrencyCode = o.optString("price_currency_code");
        mTitle = o.optString("title");
        mDescription = o.optString("description");
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public String getType() {
        return mType;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + mJson;
    }
}
