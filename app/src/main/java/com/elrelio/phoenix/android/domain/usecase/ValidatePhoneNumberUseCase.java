/*
 * Asks RegisterRepository to check a phone number and reduces the HTTP reply to success or
 * failure. The buildObservable method forwards the number, country code and locale from Params. A
 * 200 response becomes an empty observable that only completes, and any other status becomes an
 * HttpException carrying the response, so the body is never read here.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.RegisterRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import java.net.HttpURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;

@PerElrelioView
public class ValidatePhoneNumberUseCase extends InternetUseCase<Void, ValidatePhoneNumberUseCase.Params> {
    public RegisterRepository mRepository;

    public ValidatePhoneNumberUseCase(Scheduler scheduler,
                                      RegisterRepository registerRepository) {
        super(scheduler);
        mRepository = registerRepository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        // Params must not be null: the one-argument execute passes null, and reading
        // params.mNumber would then throw a NullPointerException while the observable is being
        // built.
        return mRepository.checkPhoneNumber(params.mNumber, params.mCountryCode, params.mLocale)
                .flatMap(new Function<Response<ResponseBody>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(Response<ResponseBody> response) throws Exception {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            return Observable.empty();
                        } else {
                            return Observable.error(new HttpException(response));
                        }
                    }
                });
    }

    /**
     * Holds the request values; the constructor's third argument becomes mLocale.
     */
    public static class Params {
        public final String mNumber;
        public final String mCountryCode;
        public final String mLocale;

        public Params(String number, String countryCode, String local) {
            mNumber = number;
            mCountryCode = countryCode;
            mLocale = local;
        }
    }
}
