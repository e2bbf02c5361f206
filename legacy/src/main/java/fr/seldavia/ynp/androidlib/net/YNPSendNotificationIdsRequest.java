/*
 * Builds the signed request that acknowledges a received notification, sent to the
 * notificationReceived service with the notification id added to the common URL arguments.
 */
package fr.seldavia.ynp.androidlib.net;

import java.util.Map;

/**
 * A notification has been received and must be aknowledged
 */
public class YNPSendNotificationIdsRequest extends YNPSendRequest
{
    protected static String YNPAPI_SEND_NOTIFICATION_IDS_SERVICE_NAME="notificationReceived";

    protected String id;

    public YNPSendNotificationIdsRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, SendRequestParameterProvider in_sendParameterProvider, String in_id)
    {
        super(in_serverBaseURL, in_apiKey, in_sharedSecret, in_sendParameterProvider);
        id=in_id;
    }

    /**
     * @see fr.seldavia.ynp.androidlib.net.YNPRequest#getUrlService()
     */
    @Override
    protected String getUrlService()
    {
        return YNPAPI_SEND_NOTIFICATION_IDS_SERVICE_NAME;
    }

    /**
     * @see fr.seldavia.ynp.androidlib.net.YNPRequest#getUrlArguments()
     */
    @Override
    protected Map<String, String> getUrlArguments()
    {
        Map<String, String> lcArgs=super.getUrlArguments();

        // The id goes into the URL arguments map, so it is also part of the MD5 signature that
        // YNPRequest computes from the same map.
        lcArgs.put("id", id);

        return lcArgs;
    }
}
