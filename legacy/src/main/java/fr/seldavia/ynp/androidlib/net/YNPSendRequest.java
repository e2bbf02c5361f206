package fr.seldavia.ynp.androidlib.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe qui indique les informations nécessaires à un appel à l'API YourNotificationPlatform qui consiste à envoyer des informations au server.
 */
public class YNPSendRequest extends YNPRequest
{
    /**
     * Contient les données qui permettent un appel à l'API
     */
    protected SendRequestParameterProvider parameterProvider;

    public YNPSendRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, SendRequestParameterProvider in_sendParameterProvider)
    {
        super(in_serverBaseURL, in_apiKey, in_sharedSecret);
        parameterProvider=in_sendParameterProvider;
    }

    /**
     * @see fr.seldavia.ynp.androidlib.net.YNPRequest#getUrlArguments()
     */
    @Override
    protected Map<String, String> getUrlArguments()
    {
        String applicationName=parameterProvider.getApplicationName(), applicationRelease=parameterProvider.getApplicationRelease(), libVersion=parameterProvider.getLibVersion(), phoneID=parameterProvider.getPhoneID(), platform=parameterProvider.getPlatform();
        if (applicationName==null || applicationRelease==null || libVersion==null || phoneID==null || platform==null)
        {
            throw new IllegalArgumentException("Missing data to build request url");
        }
        Map<String, String> lc_args=super.getUrlArguments();

        if (lc_args==null)
        {
            lc_args=new HashMap<String, String>(5);
        }
        lc_args.put("appName", applicationName);
        lc_args.put("appRelease", applicationRelease);
        lc_args.put("libV", libVersion);
        lc_args.put("platform", platform);
        lc_args.put("phoneID", phoneID);

        return lc_args;
    }

    /**
     * Paramètres indispensables à un appel à YourNotificationPlatform qui consiste à envoyer au server des informations
     */
    public interface SendRequestParameterProvider
    {
        /**
         * @return le nom de l'application envoyée à YourNotificationPlatform
         */
        String getApplicationName();

        /**
         * @return l'identifiant du device
         */
        String getPhoneID();

        /**
         * @return la version de la librairie coté client
         */
        String getLibVersion();

        /**
         * @return le nom de la release de l'application
         */
        String getApplicationRelease();

        /**
         * @return le nom de la plateforme du client
         */
        String getPlatform();
    }
}
