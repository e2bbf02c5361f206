package com.elrelio.phoenix.android.domain.usecase.files;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.File;

/**
 * Gives a content Uri for a cached file, through the app's FileProvider, so that another app
 * (the camera) may write into it.
 */
public class GetFileUriUseCase extends UseCase<Uri, File> {

    /**
     * Appended to the package name to make the FileProvider authority declared in the manifest.
     */
    public static final String AUTHORITY_SUFFIX = ".fileprovider";

    public final Context mContext;

    public GetFileUriUseCase(Scheduler postExecutionThread, Context context) {
        super(postExecutionThread);
        mContext = context;
    }

    @Override
    public Observable<Uri> buildObservable(final File file) {
        return Observable.fromCallable(() -> FileProvider.getUriForFile(mContext,
                mContext.getPackageName() + AUTHORITY_SUFFIX, file));
    }
}
