package fr.seldavia.ynp.androidlib.net;

import fr.seldavia.ynp.androidlib.YNPException;
import fr.seldavia.ynp.androidlib.net.exposed.YNPRequestException;
import fr.seldavia.ynp.androidlib.security.Md5Encoder;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Classe abstraite d'un envoi de requête au serveur en HTTP
 */
public abstract class YNPRequest
{
    /**
     * Tag utilisé pour les logs
     */
    private final static String TAG = "YNPRequest";

    /**
     * Un proxy http optionnel, utilisé pour toutes les requêtes s'il est renseigné
     */
    public static HttpHost proxyHost=null;

    /**
     * L'id du client récupéré via la réponse du serveur
     */
    protected String serverRegistrationId;

    /**
     * L'adresse de base du serveur
     */
    protected String serverBaseURL;

    /**
     * Votre clé de l'application sur YourNotificationPlatform
     */
    protected String apiKey;

    /**
     * Votre secret de l'application sur YourNotificationPlatform
     */
    protected String sharedSecret;

    /**
     * Construction d'une requête
     *
     * @param in_serverBaseURL l'adresse de base du serveur
     * @param in_apiKey la clé de l'application
     * @param in_sharedSecret le secret de l'application
     */
    public YNPRequest(String in_serverBaseURL, String in_apiKey, String in_sharedSecret)
    {
        serverBaseURL=in_serverBaseURL;
        apiKey=in_apiKey;
        sharedSecret=in_sharedSecret;
    }

    /**
     * @return l'adresse d'appel de la requête, conforme au schéma d'appel du server YourNotificationPlatform.
     * Elle contient le service ainsi que les arguments GET
     *
     * @see #getUrlSpecificPart()
     */
    protected String getUrl()
    {
        StringBuilder lc_builder=new StringBuilder(serverBaseURL);
        String lc_specificPart=getUrlSpecificPart();
        if (lc_specificPart!=null)
        {
            lc_builder.append(lc_specificPart);
        }
        return lc_builder.toString();
    }

    /**
     * Calcule et retourne la signature de l'URL d'appel et des données en POST de la requête, telle qu'elle doit être envoyée au serveur pour la validation.
     *
     * Elle a pour forme "api_key=yyy&api_sig=xxx" avec xxx étant le hash MD5 de la concaténation du secret et des autres arguments envoyés au serveur, triés par ordre alphabétique. Chaque valeur est concatenée à la clé dont elle fait partie.
     *
     * @return la signature à envoyer au serveur telle quelle dans l'appel, ou null si la clé ou le secret n'ont pas été initialisés via le constructeur de la classe
     *
     * @see fr.seldavia.ynp.androidlib.security.Md5Encoder#getMD5(String)
     * @see #getUrlArguments()
     * @see #getPostArguments()
     *
     * @throws java.security.NoSuchAlgorithmException une exception fatale, car elle indique que l'algorithme MD5 n'est pas disponible sur le device
     * @throws UnsupportedEncodingException une exception fatale, car elle indique que l'encodage UTF-8 n'est pas disponible sur le device
     */
    private String getApiSignature() throws NoSuchAlgorithmException, UnsupportedEncodingException
    {
        String lc_apiSig;
        if (apiKey!=null && sharedSecret!=null)
        {
            StringBuilder lc_builder=new StringBuilder("api_key=");
            lc_builder.append(apiKey);

            Map<String, String> lc_sigArgs=new HashMap<String, String>();

            Map<String, String> lc_args=getUrlArguments(), lc_postArgs=getPostArguments();
            if (lc_args!=null)
            {
                lc_sigArgs.putAll(lc_args);
            }
            if (lc_postArgs!=null)
            {
                lc_sigArgs.putAll(lc_postArgs);
            }

            String[] lc_sortedKeys=new String[0];
            lc_sortedKeys=lc_sigArgs.keySet().toArray(lc_sortedKeys);
            Arrays.sort(lc_sortedKeys, new Comparator<String>()
            {
                @Override
                public int compare(String object1, String object2)
                {
                    return object1.compareTo(object2);
                }
            });

            StringBuilder lc_sigString=new StringBuilder(sharedSecret);
            for (int i=0; i<lc_sortedKeys.length; i++)
            {
                String lc_key=lc_sortedKeys[i];
                lc_sigString.append(lc_key);
                lc_sigString.append(lc_sigArgs.get(lc_key));
            }

            lc_apiSig=Md5Encoder.getMD5(lc_sigString.toString());
            lc_builder.append("&api_sig=");
            lc_builder.append(lc_apiSig);
            lc_apiSig=lc_builder.toString();
        }
        else
        {
            lc_apiSig=null;
        }

        return lc_apiSig;
    }

    /**
     * @return le service et les paramètres GET à ajouter à l'URL
     *
     * @see #getUrlService()
     * @see #getUrlArguments()
     */
    protected String getUrlSpecificPart()
    {
        StringBuilder lc_builder=new StringBuilder();
        String lc_service=getUrlService();

        //Ajout du service
        if (lc_service!=null)
        {
            lc_builder.append(lc_service);
        }

        //ajout des arguments
        boolean lc_noArgsYet=true, lc_appendAnd=false;
        Map<String, String> lc_args=getUrlArguments();
        if (lc_args!=null && lc_args.size()>0)
        {
            lc_builder.append("?");
            lc_noArgsYet=false;
            for (String key : lc_args.keySet())
            {
                if (lc_appendAnd)
                {
                    lc_builder.append("&");
                }
                String value=lc_args.get(key);
                lc_builder.append(key);
                lc_builder.append("=");
                try
                {
                    lc_builder.append(URLEncoder.encode(value, "UTF-8"));
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();  //ça ne devrait jamais arriver, UTF-8 est toujours disponible
                }
                lc_appendAnd=true;
            }
        }

        //ajout de la signature
        String lc_sig=null;
        try
        {
            lc_sig=getApiSignature();
        }
        catch (NoSuchAlgorithmException e1)
        {
            e1.printStackTrace(); //ça ne devrait jamais arriver, MD5 est toujours disponible
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace(); //Idem ligne précédente
        }

        if (lc_sig!=null && lc_sig.length()>0)
        {
            if (lc_noArgsYet)
            {
                lc_builder.append("?");
            }
            if (lc_appendAnd)
            {
                lc_builder.append("&");
            }
            lc_builder.append(lc_sig);
        }

        return lc_builder.toString();
    }

    /**
     * @return le nom du service appelé, ajouté à l'adresse de base du serveur. Par défaut retourne null, aucun service.
     */
    protected String getUrlService()
    {
        return null;
    }

    /**
     * @return la requête HTTP d'appel (POST s'il y a des données POST, GET sinon), prête à être envoyée
     */
    protected HttpUriRequest getUriRequest()
    {
        HttpUriRequest lc_request=null;
        Map<String, String> postArgs=getPostArguments();
        String url=getUrl();
        if (postArgs!=null && postArgs.size()>0)
        {
            HttpPost lc_post=new HttpPost(url);

            List<NameValuePair> postParameters=new ArrayList<NameValuePair>();
            for (String lc_key : postArgs.keySet())
            {
                postParameters.add(new BasicNameValuePair(lc_key, postArgs.get(lc_key)));
            }
            try
            {
                lc_post.setEntity(new UrlEncodedFormEntity(postParameters, "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            lc_request=lc_post;
        }
        else
        {
            lc_request=new HttpGet(url);
        }
        return lc_request;
    }

    /**
     * Retourne les arguments d'appel GET à envoyer au serveur dans l'URL d'appel.
     * Par défaut retourne null, aucun argument.
     *
     * @see #getUrlSpecificPart()
     *
     * @return les arguments GET à ajouter par la suite à l'url d'appel
     */
    protected Map<String, String> getUrlArguments()
    {
        return null;
    }

    /**
     * Retourne les données du POST à envoyer au serveur.
     * Par défaut retourne null, aucune donnée
     *
     * @return les arguments POST à ajouter à la requête
     */
    protected Map<String, String> getPostArguments()
    {
        return null;
    }

    /**
     * Récupère la réponse du serveur, en stockant les données qui doivent être stockées (comme l'id de l'application)
     *
     * @param in_response la réponse envoyée par le serveur
     * @throws java.lang.Throwable si le serveur a renvoyé une erreur ou si la réponse n'est pas valide
     */
    protected void handleResponseString(String in_response) throws Throwable
    {
        XmlPullParserFactory lc_factory=XmlPullParserFactory.newInstance();
        lc_factory.setNamespaceAware(false);
        XmlPullParser lc_xpp=lc_factory.newPullParser();
        lc_xpp.setInput(new ByteArrayInputStream(in_response.getBytes()), "UTF-8");

        boolean lc_isYNP=false;
        String lc_elementText=null, lc_errorCode=null, lc_errorMsg=null;
        boolean lc_resultOk=false;

        int eventType=lc_xpp.getEventType();
        while (eventType!=XmlPullParser.END_DOCUMENT)
        {
            switch (eventType)
            {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    break;
                case XmlPullParser.TEXT:
                    lc_elementText=lc_xpp.getText();
                    break;
                case XmlPullParser.END_TAG:
                    if (lc_xpp.getName().equals("ynp"))
                    {
                        lc_isYNP=true;
                    }
                    else if (lc_xpp.getName().equals("code"))
                    {
                        lc_errorCode=lc_elementText;
                    }
                    else if (lc_xpp.getName().equals("message"))
                    {
                        lc_errorMsg=lc_elementText;
                    }
                    else if (lc_xpp.getName().equals("error"))
                    {
                        throw new YNPException(YNPException.TYPE_SERVER, lc_errorCode, lc_errorMsg);
                    }
                    else if (lc_xpp.getName().equals("result"))
                    {
                        if (lc_elementText.equals("OK"))
                        {
                            lc_resultOk=true;
                        }
                    }
                    else if (lc_xpp.getName().equals("id"))
                    {
                        serverRegistrationId=lc_elementText;
                    }
            }
            eventType=lc_xpp.next();
        }

        if (!lc_isYNP || !lc_resultOk)
        {
            throw new YNPException(YNPException.TYPE_SERVER, "Unknown Error", "Could not determine the server error.");
        }
    }

    /**
     * Gère le traitement d'une réponse du serveur
     *
     * @param in_response la réponse du serveur
     *
     * @throws fr.seldavia.ynp.androidlib.net.exposed.YNPRequestException une erreur est survenue lors du traitement sur le serveur
     */
    protected void handleResponse(final HttpResponse in_response) throws YNPRequestException
    {
        BasicResponseHandler lc_handler=new BasicResponseHandler();
        try
        {
            String lc_response=lc_handler.handleResponse(in_response);

            handleResponseString(lc_response);
        }
        catch (Throwable e)
        {
            throw new YNPRequestException(e);
        }
    }

    /**
     * Exécute la requête construite via le constructeur et l'ensemble des méthodes "getter" de la classe
     *
     * @see #getUrl()
     * @see #handleResponse(org.apache.http.HttpResponse)
     *
     * @throws fr.seldavia.ynp.androidlib.net.exposed.YNPRequestException une erreur est survenue pendant l'exécution
     */
    public void execute() throws YNPRequestException
    {
        HttpClient httpClient=new DefaultHttpClient();
        if (proxyHost!=null)
        {
            httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
        }
        HttpContext localContext=new BasicHttpContext();

        HttpUriRequest request=getUriRequest();
        HttpResponse response;
        try
        {
            response=httpClient.execute(request, localContext);
        }
        catch (Throwable e)
        {
            httpClient.getConnectionManager().shutdown();
            throw new YNPRequestException(e);
        }
        try
        {
            handleResponse(response);
        }
        finally
        {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * @return l'id du client récupéré via la réponse du serveur
     */
    public String getServerRegistrationId()
    {
        return serverRegistrationId;
    }
}
