package com.elrelio.core.bean.request.social;

/**
 * Social identity
 */
public class SocialIdentity {

    // ------------------------------------------
    // Getters / Setters
    // ------------------------------------------

    /**
     * getProvider
     *
     * @return provider
     */
    public String getProvider() {
        // Plain holder with no validation; every field is a String and stays null until set.
        return provider;
    }

    /**
     * setProvider
     *
     * @param provider provider
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * getSocialMedia
     *
     * @return socialMedia
     */
    public String getSocialMedia() {
        return socialMedia;
    }

    /**
     * setSocialMedia
     *
     * @param socialMedia socialMedia
     */
    public void setSocialMedia(String socialMedia) {
        // Social media is stored separately from provider, and nothing here keeps the two in
        // agreement.
        this.socialMedia = socialMedia;
    }

    /**
     * getUid
     *
     * @return uid
     */
    public String getUid() {
        // The uid is a string, so numeric identifiers keep any leading zeros and formatting.
        return uid;
    }

    /**
     * setUid
     *
     * @param uid uid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * getProviderResponse
     *
     * @return providerResponse
     */
    public String getProviderResponse() {
        // The provider response is kept as a raw string, so any structure inside it must be parsed
        // by the caller.
        return providerResponse;
    }

    /**
     * setProviderResponse
     *
     * @param providerResponse providerResponse
     */
    public void setProviderResponse(String providerResponse) {
        this.providerResponse = providerResponse;
    }

    // ------------------------------------------
    // Attributes
    // ------------------------------------------

    /**
     * provider
     */
    private String provider;

    /**
     * socialMedia
     */
    private String socialMedia;

    /**
     * uid
     */
    private String uid;

    /**
     * providerResponse
     */
    private String providerResponse;
}
