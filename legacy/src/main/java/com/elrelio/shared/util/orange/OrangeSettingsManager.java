/*
 * Persists the partnership state in a private SharedPreferences file: association flags, the ise2
 * value, eligibility, product token, price and currency, user type, offer and available product
 * name. A single process-wide instance holds the application context, so the Context given to
 * later getInstance calls is ignored. Every setter and delete commits before returning. Getters
 * fall back to fixed defaults for missing keys, notably "NONE" for eligibility and offer and true
 * for associationWanted.
 */
package com.elrelio.shared.util.orange;

import android.content.Context;
import android.content.SharedPreferences;

public class OrangeSettingsManager {
    /**
     * Name of the preferences file on disk; changing it leaves earlier stored values unreachable.
     */
    private static final String SETTINGS_FILENAME = "orange_settings";
    /**
     * These key strings are what is stored on disk, so renaming one loses the value saved under
     * the old name.
     */
    private static final String ISE2 = "ise2";
    private static final String IS_ASSOCIATED = "is_associated";
    private static final String ASSOCIATION_WANTED = "association_wanted";
    private static final String ASSOCIATION_AVAILABLE = "association_available";
    private static final String ELIGIBLE = "eligible";
    private static final String PRODUCT_TOKEN = "product_token";
    private static final String PRODUCT_PRICE = "product_price";
    private static final String PRODUCT_CURRENCY = "product_currency";
    private static final String ORANGE_USER_TYPE = "orange_user_type";
    private static final String ORANGE_OFFER = "orange_offer";
    private static final String AVAILABLE_PREMIUM_PRODUCT = "available_premium_product";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static OrangeSettingsManager instance;
    private SharedPreferences settings;
    private Context context;

    private OrangeSettingsManager(Context context) {
        this.context = context;
    }

    public static OrangeSettingsManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the singleton does not keep the first caller's
            // Activity or view alive.
            instance = new OrangeSettingsManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The preferences are opened lazily on first access and cached; MODE_PRIVATE limits the file
     * to this app.
     */
    private SharedPreferences getSettings() {
        if (settings == null) {
            settings = context.getSharedPreferences(SETTINGS_FILENAME, Context.MODE_PRIVATE);
        }
        return settings;
    }

    /**
     * commit() writes to disk synchronously on the calling thread, and its success result is not
     * checked.
     */
    private void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void saveBool(String key, boolean value) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void setIse2(String ise2) {
        saveString(ISE2, ise2);
    }

    public String getIse2() {
        // Null when no ise2 value is stored or after deleteIse2.
        return getSettings().getString(ISE2, null);
    }

    public void setEligibility(String offer) {
        saveString(ELIGIBLE, offer);
    }

    public String getEligibility() {
        // Defaults to "NONE"; OrangeSettingsBannerView treats any value other than FREE_PREMIUM
        // and OFFER the same way.
        return getSettings().getString(ELIGIBLE, "NONE");
    }

    public void setAssociated(boolean isAssociated) {
        saveBool(IS_ASSOCIATED, isAssociated);
    }

    public boolean isAssociated() {
        // False until setAssociated(true) is stored, and false again after deleteAssociated.
        return getSettings().getBoolean(IS_ASSOCIATED, false);
    }

    public void setAssociationWanted(boolean isWanted) {
        saveBool(ASSOCIATION_WANTED, isWanted);
    }

    public boolean isAssociationWanted() {
        // Defaults to true, so association counts as wanted until false is stored, and again after
        // deleteAssociationWanted.
        return getSettings().getBoolean(ASSOCIATION_WANTED, true);
    }


    public void setAssociationAvailable(boolean isAvailable) {
        saveBool(ASSOCIATION_AVAILABLE, isAvailable);
    }

    public boolean isAssociationAvailable() {
        // False unless explicitly stored, which keeps the settings banner hidden for users who are
        // not associated.
        return getSettings().getBoolean(ASSOCIATION_AVAILABLE, false);
    }

    public void setProductToken(String token) {
        saveString(PRODUCT_TOKEN, token);
    }

    public String getProductToken() {
        return getSettings().getString(PRODUCT_TOKEN, null);
    }

    public void setProductPrice(String price) {
        saveString(PRODUCT_PRICE, price);
    }

    public String getProductPrice() {
        return getSettings().getString(PRODUCT_PRICE, null);
    }

    public void setProductCurrency(String currency) {
        saveString(PRODUCT_CURRENCY, currency);
    }

    public String getProductCurrency() {
        return getSettings().getString(PRODUCT_CURRENCY, null);
    }

    public void setOrangeUserType(String type) {
        saveString(ORANGE_USER_TYPE, type);
    }

    public String getOrangeUserType() {
        return getSettings().getString(ORANGE_USER_TYPE, null);
    }

    public void setOrangeOffer(String offer) {
        saveString(ORANGE_OFFER, offer);
    }

    public String getOrangeOffer() {
        // Defaults to "NONE", like eligibility.
        return getSettings().getString(ORANGE_OFFER, "NONE" );
    }

    public void setAvailablePremiumProduct(String name) {
        saveString(AVAILABLE_PREMIUM_PRODUCT, name);
    }

    public String getAvailablePremiumProduct() {
        return getSettings().getString(AVAILABLE_PREMIUM_PRODUCT, null);
    }

    /**
     * Removing a key makes its getter return the default again; for example, after
     * deleteAssociationWanted, isAssociationWanted returns true.
     */
    public void deleteIse2() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ISE2);
        editor.commit();

    }

    public void deleteAssociated() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(IS_ASSOCIATED);
        editor.commit();
    }

    public void deleteAssociationAvailable() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ASSOCIATION_AVAILABLE);
        editor.commit();
    }

    public void deleteAssociationWanted() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ASSOCIATION_WANTED);
        editor.commit();
    }

    public void deleteProductToken() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(PRODUCT_TOKEN);
        editor.commit();
    }

    public void deleteProductPrice() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(PRODUCT_PRICE);
        editor.commit();
    }
    public void deleteProductCurrency() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(PRODUCT_CURRENCY);
        editor.commit();
    }

    public void deleteOrangeUserType() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ORANGE_USER_TYPE);
        editor.commit();
    }

    public void deleteOrangeOffer() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(ORANGE_OFFER);
        editor.commit();
    }

    public void deleteAvailablePremiumProduct() {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.remove(AVAILABLE_PREMIUM_PRODUCT);
        editor.commit();
    }

    /**
     * Removes ten keys with one commit each. The eligibility key is not among them, so
     * getEligibility keeps returning the last stored value.
     */
    public void deleteAll() {
        deleteIse2();
        deleteAssociated();
        deleteAssociationWanted();
        deleteAssociationAvailable();
        deleteAvailablePremiumProduct();

        deleteProductToken();
        deleteProductPrice();
        deleteProductCurrency();

        deleteOrangeUserType();
        deleteOrangeOffer();
    }
}
