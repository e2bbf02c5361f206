package com.elrelio.phoenix.android.domain.usecase.files;

import android.content.Context;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.usecase.UseCase;
import com.elrelio.phoenix.android.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.File;
import java.io.IOException;

/**
 * Gives the JPEG file of the given name in the app cache directory, creating it empty if needed.
 * A name always gives the same file, so a screen reuses and overwrites its own temp picture.
 */
@PerElrelioView
public class GetCachedFileUseCase extends UseCase<File, String> {

    public static final String TAG = GetCachedFileUseCase.class.getSimpleName();

    public final Context mContext;
    public final Logger mLogger;

    public GetCachedFileUseCase(Scheduler postExecutionThread, Context context, Logger logger) {
        super(postExecutionThread);
        mContext = context;
        mLogger = logger;
    }

    @Override
    public Observable<File> buildObservable(final String name) {
        return Observable.fromCallable(() -> {
            final File file = new File(mContext.getCacheDir(), name + ".jpg");
            if (!file.exists() && !file.createNewFile()) {
                throw new IOException("Can't create cached file " + file.getPath());
            }
            mLogger.debug(TAG, "Cached file: " + file.getPath());
            return file;
        });
    }
}
