package com.elrelio.phoenix.android.domain.usecase.files;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a JPEG picture in place so it can be posted: its longer side is brought down to at most
 * MAX_SIDE pixels and it is saved again at JPEG_QUALITY. It emits nothing and only completes or
 * errors.
 */
@PerElrelioView
public class ResizeImageUseCase extends UseCase<Void, File> {

    public static final int MAX_SIDE = 2048;
    public static final int JPEG_QUALITY = 85;

    public ResizeImageUseCase(Scheduler postExecutionThread) {
        super(postExecutionThread);
    }

    @Override
    public Observable<Void> buildObservable(final File file) {
        return Observable.defer(() -> {
            resize(file);
            return Observable.<Void>empty();
        });
    }

    private static void resize(final File file) throws IOException {
        final BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a picture: " + file.getPath());
        }

        // Halving while the picture stays larger than the limit: 6000x4000 decodes at 1500x1000.
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Can't decode " + file.getPath());
        }

        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            bitmap.recycle();
        }
    }
}
