/*
 * Checked exception that wraps a cause, declared by YNPAbstractPublicRequest.execute().
 */
package fr.seldavia.ynp.androidlib.net.exposed;

public class YNPRequestException
    extends Exception
{
    private static final long serialVersionUID = -4806009303687782082L;

    public YNPRequestException(Throwable throwable)
    {
        super(throwable);
    }

}
