package com.elrelio.core.network.base;

/**
 * Callbacks for failures and end-of-data; ElrelioRequest calls onGeneralError before each specific
 * callback.
 */
public interface ElrelioErrorListener  {

    public void onGeneralError();

    public void onUnauthorizedError();

    public void onNoConnectionError();

    public void onNoDataError();

    public void onAPIError();

    public void onNoMoreData();

}
