/*
 * Base for requests whose subclasses supply the service, URL and POST arguments and response
 * handling. The constructor passes this object to a YNPPublicBridgeRequest, and execute() hands
 * the work to it.
 */
package fr.seldavia.ynp.androidlib.net.exposed;

import android.content.Context;

import fr.seldavia.ynp.androidlib.net.YNPPublicBridgeRequest;

import java.util.Map;

public abstract class YNPAbstractPublicRequest
{
    protected YNPPublicBridgeRequest bridgeRequest = null; 
    
    public YNPAbstractPublicRequest(Context context)
    {
        bridgeRequest = new YNPPublicBridgeRequest(context, this);
    }
    
    public void execute()
        throws YNPRequestException
    {
        // Any failure reaches the caller as a YNPRequestException.
        bridgeRequest.execute();
    }
    
    public abstract Map<String,String> getUrlArguments();

    public abstract Map<String,String> getPostArguments();
    
    public abstract void handleResponseString(String response) throws Exception;

    public abstract String getUrlService();
}
