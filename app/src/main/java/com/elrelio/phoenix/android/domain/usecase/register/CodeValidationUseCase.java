/*
 * Submits an SMS code, together with a phone number and country code, to the register repository
 * and reports only success or failure. buildObservable reorders the Params fields for
 * checkSMSCode. A 200 reply completes the stream empty. Any other code fails it with a
 * NetworkException that holds the status code and, when the server sent one, the error body text.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.repository.RegisterRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

public class CodeValidationUseCase extends InternetUseCase<Void, CodeValidationUseCase.Params> {

    public final RegisterRepository mRepository;

    /*************************************************************
     * Lifecycle
     *************************************************************/

    public CodeValidationUseCase(Scheduler postExecutionThread, RegisterRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /*************************************************************
     * Inner class
     *************************************************************/

    public static class Params {
    	/**
    	 * Constructor order is code, number, countryCode, but checkSMSCode receives number,
    	 * countryCode, code; all are Strings, so a swapped argument would still compile.
    	 */
    	public final String mCode;
    	public final String mNumber;
    	public final String mCountryCode;

        public Params(String code, String number, String countryCode) {
            mCode = code;
            mNumber = number;
            mCountryCode = countryCode;
        }
    }

    /*************************************************************
     * Public API
     *************************************************************/

    @Override
    public Observable<Void> buildObservable(Params params) {
        // Argument order matters here: number first, then country code, then the entered code.
        return mRepository.checkSMSCode(
                params.mNumber,
                params.mCountryCode,
                params.mCode)
                .flatMap(response -> {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    } else {
                        // For example, a 400 reply yields a NetworkException built with 400; the
                        // body is attached only if errorBody is non-null.
                        NetworkException networkException = new NetworkException(response.code());
                        if (response.errorBody() != null) {
                            // Reading the error body into a string lets subscribers inspect the
                            // server message; an IOException during the read becomes the stream's
                            // error instead of the NetworkException.
                            networkException.setBody(response.errorBody().string());
                        }
                        return Observable.error(networkException);
                    }
                });
    }
}
