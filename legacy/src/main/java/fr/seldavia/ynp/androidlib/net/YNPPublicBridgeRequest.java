package fr.seldavia.ynp.androidlib.net;

import android.content.Context;

import fr.seldavia.ynp.androidlib.YNPClient;
import fr.seldavia.ynp.androidlib.net.exposed.YNPAbstractPublicRequest;
import fr.seldavia.ynp.androidlib.service.YNPService;

import java.util.Map;

/**
 * Permet d'envoyer une demande publique au serveur.
 *
 * Le service, les arguments GET et POST ainsi que le traitement de la réponse sont délégués à l'objet passé dans le constructeur.
 */
public class YNPPublicBridgeRequest extends YNPSendRequest
{
    protected YNPAbstractPublicRequest publicRequest;

    /**
     * @param in_context un context utilisé pour construire le fournisseur de paramètres d'envoi
     * @param in_publicRequest la demande à envoyer au serveur
     */
    public YNPPublicBridgeRequest(Context in_context, YNPAbstractPublicRequest in_publicRequest)
    {
        super(YNPService.getServerBaseURL(), YNPClient.apiKey, YNPClient.sharedSecret, new YNPService.SendParameterProvider(in_context));
        publicRequest=in_publicRequest;
    }

    @Override
    protected Map<String, String> getUrlArguments()
    {
        return publicRequest.getUrlArguments();
    }

    @Override
    protected String getUrlService()
    {
        return publicRequest.getUrlService();
    }

    @Override
    protected Map<String, String> getPostArguments()
    {
        return publicRequest.getPostArguments();
    }

    @Override
    protected void handleResponseString(String in_response) throws Throwable
    {
        super.handleResponseString(in_response);
        publicRequest.handleResponseString(in_response);
    }
}
