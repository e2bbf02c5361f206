package fr.seldavia.ynp.androidlib.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Envoi des clés de discrimination au serveur
 */
public class YNPSendDiscriminatorKeysRequest extends YNPSendRequest
{
    protected static String YNPAPI_SEND_DISCRIMINATOR_KEY_SERVICE_NAME="sendDiscriminatorKeys";

    protected List<String> dks;
    protected String group;

    /**
     * @param in_group le groupe des clés, envoyé en argument "dkGroup" s'il n'est pas vide
     * @param in_dks les clés de discrimination, envoyées en POST
     */
    public YNPSendDiscriminatorKeysRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret, SendRequestParameterProvider in_sendParameterProvider, String in_group, List<String> in_dks)
    {
        super(in_serverBaseURL, in_apiKey, in_sharedSecret, in_sendParameterProvider);
        dks=in_dks;
        group=in_group;
    }

    /**
     * @see fr.seldavia.ynp.androidlib.net.YNPRequest#getUrlService()
     */
    @Override
    protected String getUrlService()
    {
        return YNPAPI_SEND_DISCRIMINATOR_KEY_SERVICE_NAME;
    }

    /**
     * @see fr.seldavia.ynp.androidlib.net.YNPRequest#getPostArguments()
     */
    @Override
    protected Map<String, String> getPostArguments()
    {
        Map<String, String> arguments=null;
        if (dks!=null && dks.size()>0)
        {
            arguments=new HashMap<String, String>(dks.size());
            //les valeurs vides sont ignorées, la numérotation dk1, dk2... reste continue
            int dkIndex=1;
            for (int i=0; i<dks.size(); i++)
            {
                String lc_value=dks.get(i);
                if (lc_value.length()>0)
                {
                    arguments.put("dk"+dkIndex, lc_value);
                    dkIndex++;
                }
            }
        }
        return arguments;
    }

    /**
     * @see fr.seldavia.ynp.androidlib.net.YNPRequest#getUrlArguments()
     */
    @Override
    protected Map<String, String> getUrlArguments()
    {
        Map<String, String> lcArgs=super.getUrlArguments();

        if (group!=null && group.length()>0)
        {
            lcArgs.put("dkGroup", group);
        }

        return lcArgs;
    }
}
