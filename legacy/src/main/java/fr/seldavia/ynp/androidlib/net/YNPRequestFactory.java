/*
 * Creates the three send-request types behind one interface, so a caller can supply another
 * factory to control which request objects get built. Each method passes its server address, key,
 * secret and parameter provider straight to the matching constructor, and the default
 * implementation adds no logic of its own.
 */
package fr.seldavia.ynp.androidlib.net;

import java.util.List;

public interface YNPRequestFactory
{
    YNPSendAppInfoRequest getYNPSendAppInfoRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider in_parameterProvider);
    /**
     * The group and key list are passed through unchanged; the built request posts the non-empty
     * keys as numbered POST arguments and sends the group only when it is non-empty.
     */
    YNPSendDiscriminatorKeysRequest getYNPSendDiscriminatorKeysRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, YNPSendRequest.SendRequestParameterProvider in_parameterProvider, String in_group, List<String> in_dks);
    YNPSendNotificationIdsRequest getYNPSendNotificationIdsRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, YNPSendRequest.SendRequestParameterProvider in_parameterProvider, String in_id);


    /**
     * Plain implementation that builds each request with new and returns it, so every call gives a
     * fresh object.
     */
    class DefaultFactory implements YNPRequestFactory
    {
        @Override
        public YNPSendAppInfoRequest getYNPSendAppInfoRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, YNPSendAppInfoRequest.SendAppInfoRequestRequestParameterProvider in_parameterProvider)
        {
            return new YNPSendAppInfoRequest(in_serverBaseURL, in_apiKey, in_sharedSecret, in_parameterProvider);
        }

        @Override
        public YNPSendDiscriminatorKeysRequest getYNPSendDiscriminatorKeysRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, YNPSendRequest.SendRequestParameterProvider in_parameterProvider, String in_group, List<String> in_dks)
        {
            return new YNPSendDiscriminatorKeysRequest(in_serverBaseURL, in_apiKey, in_sharedSecret, in_parameterProvider, in_group, in_dks);
        }

        @Override
        public YNPSendNotificationIdsRequest getYNPSendNotificationIdsRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, YNPSendRequest.SendRequestParameterProvider in_parameterProvider, String in_id)
        {
            return new YNPSendNotificationIdsRequest(in_serverBaseURL, in_apiKey, in_sharedSecret, in_parameterProvider, in_id);
        }
    }

}
