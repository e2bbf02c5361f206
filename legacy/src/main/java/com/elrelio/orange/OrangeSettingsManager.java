/*
 * Persists association and product details in a private SharedPreferences file named
 * orange_settings, behind one process-wide instance. getInstance keeps the application context, so
 * an Activity passed in is not retained, and the preferences file is opened on first use. Each
 * setter writes one key and commits at once; each getter returns a fixed default for a missing
 * key, so a removed key reads the same as one never set. deleteAll removes ten keys one by one,
 * each with its own commit.
 */
package com.elrelio.orange;

import android.content.Context;
import android.content.SharedPreferences;

public class OrangeSettingsManager {

    /**
     * Values already on the device are read back under these exact key strings, so renaming one
     * makes the stored value unreachable.
     */
    private static final String SETTINGS_FILENAME           = "orange_settings";
    private static final String ISE2                        = "ise2";
    private static final String ELIGIBLE                    = "eligible";
    private static final String IS_ASSOCIATED               = "is_associated";
    /* The association is available for this user */
    private static final String ASSOCIATION_AVAILABLE       = "association_available";
    /* Whether the user wants to be asked for the association */
    private static final String ASSOCIATION_WANTED          = "association_wanted";
    private static final String PRODUCT_TOKEN               = "product_token";
    private static final String PRODUCT_PRICE               = "product_price";
    private static final String PRODUCT_CURRENCY            = "product_currency";
    private static final String AVAILABLE_PREMIUM_PRODUCT   = "available_premium_product";
    private static final String ORANGE_USER_TYPE            = "orange_user_type";
    private static final String ORANGE_OFFER                = "orange_offer";

    /**
     * Default returned by getEligibility and getOrangeOffer when nothing is stored.
     */
    public static final String ELIGIBLE_NONE = "NONE";

    /**
     * Created lazily by getInstance and never reset, so the first caller's application context
     * serves the whole process.
     */
    private static OrangeSettingsManager instance;

    private Context context;
    private SharedPreferences settings;

    private OrangeSettingsManager(final Context context) {
        this.context = context;
    }

    public static OrangeSettingsManager getInstance(final Context context) {
        if ( instance == null ) {
            // getApplicationContext avoids holding a short-lived Activity in a static field for
            // the life of the process.
            instance = new OrangeSettingsManager(context.getApplicationContext());
        }

        return instance;
    }

    private SharedPreferences getSettings() {
        // Opened once and cached; MODE_PRIVATE limits the file to this app, and the system creates
        // it if it does not exist yet.
        if ( settings == null ) {
            settings = context.getSharedPreferences(
                    SETTINGS_FILENAME, Context.MODE_PRIVATE);
        }

        return settings;
    }

    /**
     * Each save opens its own editor, so separate saves are never batched into one write.
     */
    private void saveString(final String key, final String value) {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.putString(key, value);
        // commit writes to disk synchronously on the calling thread, and its boolean result is not
        // checked, so a failed write is not reported.
        settingsEditor.commit();
    }

    private void saveBool(final String key, final boolean value) {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.putBoolean(key, value);
        settingsEditor.commit();
    }

    private void saveInt(final String key, final int value) {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.putInt(key, value);
        settingsEditor.commit();
    }

    private void saveLong(final String key, final long value) {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.putLong(key, value);
        settingsEditor.commit();
    }

    public void setIse2(final String ise2) {
        saveString(ISE2, ise2);
    }

    public String getIse2() {
        // null when never set or after deleteIse2.
        return getSettings().getString(ISE2, null);
    }

    public void setEligibility(final String offer) {
        saveString(ELIGIBLE, offer);
    }

    public String getEligibility() {
        // Returns ELIGIBLE_NONE when nothing is stored; deleteAll does not touch this key, so only
        // another setEligibility call changes it.
        return getSettings().getString(ELIGIBLE, ELIGIBLE_NONE);
    }

    public void setAssociated(final boolean isAssociated) {
        saveBool(IS_ASSOCIATED, isAssociated);
    }

    public boolean isAssociated() {
        // false until setAssociated(true); the banner's refresh reads this flag to decide its
        // visibility.
        return getSettings().getBoolean(IS_ASSOCIATED, false);
    }

    public void setAssociationWanted(final boolean isWanted) {
        saveBool(ASSOCIATION_WANTED, isWanted);
    }

    public boolean isAssociationWanted() {
        // Defaults to true, unlike the other flags, so a user counts as wanting the association
        // until setAssociationWanted(false), and deleting the key turns it back to true.
        return getSettings().getBoolean(ASSOCIATION_WANTED, true);
    }

    public void setAssociationAvailable(final boolean isAvailable) {
        saveBool(ASSOCIATION_AVAILABLE, isAvailable);
    }

    public boolean isAssociationAvailable(){
        // false when never set or after deleteAssociationAvailable.
        return getSettings().getBoolean(ASSOCIATION_AVAILABLE, false);
    }

    public void setProductToken(final String token) {
        saveString(PRODUCT_TOKEN, token);
    }

    public String getProductToken() {
        // Token, price and currency are stored as separate strings and read back independently;
        // each is null when absent.
        return getSettings().getString(PRODUCT_TOKEN, null);
    }

    public void setProductPrice(final String price) {
        saveString(PRODUCT_PRICE, price);
    }

    public String getProductPrice() {
        return getSettings().getString(PRODUCT_PRICE, null);
    }

    public void setProductCurrency(final String currency) {
        saveString(PRODUCT_CURRENCY, currency);
    }

    public String getProductCurrency() {
        return getSettings().getString(PRODUCT_CURRENCY, null);
    }

    public void setOrangeUserType(final String type) {
        saveString(ORANGE_USER_TYPE, type);
    }

    public String getOrangeUserType() {
        return getSettings().getString(ORANGE_USER_TYPE, null);
    }

    public void setOrangeOffer(final String offer) {
        saveString(ORANGE_OFFER, offer);
    }

    public String getOrangeOffer() {
        // Defaults to ELIGIBLE_NONE like getEligibility, not to null as the other string getters
        // do.
        return getSettings().getString(ORANGE_OFFER, ELIGIBLE_NONE);
    }

    public void setAvailablePremiumProduct(final String name) {
        saveString(AVAILABLE_PREMIUM_PRODUCT, name);
    }

    public String getAvailablePremiumProduct() {
        return getSettings().getString(AVAILABLE_PREMIUM_PRODUCT, null);
    }

    public void deleteIse2() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        // remove takes the key out entirely, so getIse2 falls back to its null default rather than
        // reading an empty value.
        settingsEditor.remove(ISE2);
        settingsEditor.commit();
    }

    public void deleteAssociated() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.remove(IS_ASSOCIATED);
        settingsEditor.commit();
    }

    public void deleteAssociationAvailable() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.remove(ASSOCIATION_AVAILABLE);
        settingsEditor.commit();
    }

    public void deleteAssociationWanted() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.remove(ASSOCIATION_WANTED);
        settingsEditor.commit();
    }

    public void deleteProductToken() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.remove(PRODUCT_TOKEN);
        settingsEditor.commit();
    }

    public void deleteProductPrice() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.remove(PRODUCT_PRICE);
        settingsEditor.commit();
    }

    public void deleteProductCurrency() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.remove(PRODUCT_CURRENCY);
        settingsEditor.commit();
    }

    public void deleteOrangeUserType() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.remove(ORANGE_USER_TYPE);
        settingsEditor.commit();
    }

    public void deleteOrangeOffer() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.remove(ORANGE_OFFER);
        settingsEditor.commit();
    }

    public void deleteAvailablePremiumProduct() {
        final SharedPreferences.Editor settingsEditor = getSettings().edit();
        settingsEditor.remove(AVAILABLE_PREMIUM_PRODUCT);
        settingsEditor.commit();
    }

    /**
     * Each delete call commits on its own, so this makes ten synchronous writes. Afterwards the
     * getters return their defaults: e.g. isAssociated reads false, isAssociationWanted reads true
     * and getOrangeOffer reads NONE, while getEligibility still returns its last saved value.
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
