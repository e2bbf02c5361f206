package com.elrelio.core.network.base;

/**
 * Only if your want to have a better customization
 */
public abstract class ElrelioGeneralErrorListener implements ElrelioErrorListener {

    /**
     * Empty defaults so a subclass only has to implement onGeneralError, which still fires for
     * every failure.
     */
    @Override
    public void onNoConnectionError() {
    }

    @Override
    public void onAPIError() {
    }

    @Override
    public void onUnauthorizedError() {
    }

    @Override
    public void onNoDataError() {
    }

    @Override
    public void onNoMoreData(){
    }
}
