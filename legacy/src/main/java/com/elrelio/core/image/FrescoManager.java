/*
 * Loads images into Fresco drawee views from resource ids or URL strings, optionally through a
 * blur postprocessor, and sets a gender-based placeholder for user pictures. Resource ids become
 * res-scheme URIs through resIdToUri, which the resource, blur and animated paths all use. The
 * single lazily created instance has no fields, so each method acts only on the view it is given.
 */
package com.elrelio.core.image;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elrelio.core.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.common.StringUtils;

public class FrescoManager {
    private static FrescoManager sInstance;

    private FrescoManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FrescoManager getInstance() {
        if (sInstance == null) {
            sInstance = new FrescoManager();
        }
        return sInstance;
    }

    public void loadImageFromResource(SimpleDraweeView mSimpleDraweeView, int resId) {
        Uri uri = resIdToUri(resId);
        mSimpleDraweeView.setImageURI(uri);
    }

    public void loadImageFromUrl(SimpleDraweeView mSimpleDraweeView, String imageURL) {
        // An empty URL leaves the view's current image untouched instead of clearing it.
        if (StringUtils.isNotEmpty(imageURL)) {
            mSimpleDraweeView.setImageURI(Uri.parse(imageURL));
        }
    }

    public void loadBlur(SimpleDraweeView mSimpleDraweeView, String imageUrl) {
        // The blur runs as a pipeline postprocessor, so the view is given the blurred bitmap
        // rather than the original.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setPostprocessor(new FrescoBlurPostprocessor(imageUrl))
                .build();
        // Passing the view's current controller lets Fresco reuse it rather than build a fresh one
        // for every load.
        PipelineDraweeController kController = (PipelineDraweeController)
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(mSimpleDraweeView.getController())
                        .build();
        mSimpleDraweeView.setController(kController);
    }

    public void loadBlur(SimpleDraweeView mSimpleDraweeView, int resId) {
        Uri resUri = resIdToUri(resId);
        // Goes through the URL overload with the res URI string, so both blur overloads share one
        // request path.
        loadBlur(mSimpleDraweeView, resUri.toString());
    }

    public void loadAnimatedImage(SimpleDraweeView mSimpleDraweeView, int resId) {
        // Auto-play starts the animation as soon as it is decoded, with no start call from the
        // caller.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(resIdToUri(resId))
                .setAutoPlayAnimations(true)
                .build();
        mSimpleDraweeView.setController(controller);
    }

    public static Uri resIdToUri(int resId) {
        // Scheme res with the numeric id as path; an id of 42 yields a URI whose scheme is res and
        // whose path is 42.
        return new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
    }

    public void loadUserPictureLarge(SimpleDraweeView mSimpleDraweeView, UserBean user) {
        // An empty large-picture URL skips the load; the placeholder below is set in either case.
        if (!StringUtils.isEmpty(user.getPictureLarge())) {
            loadImageFromUrl(mSimpleDraweeView, user.getPictureLarge());
        }
        // Any gender value other than "M" falls back to the female placeholder; a null gender
        // does too.
        if ("M".equals(user.getGender())) {
            mSimpleDraweeView.getHierarchy()
                    .setPlaceholderImage(R.drawable.ic_contact_picture);
        } else {
            mSimpleDraweeView.getHierarchy()
                    .setPlaceholderImage(R.drawable.ic_contact_picture_f);
        }
    }
}
