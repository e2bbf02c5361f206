/*
 * Shows the profile picture for the user id given by getMeGraphId as a dashboard block. getData
 * fetches the full profile. On a caught failure it records the kind in expectionType and returns a
 * blank UserBean instead of null. isDataEmpty treats a missing large picture as empty,
 * onGetDataFinished loads the image into the view, and a block click slides in a ProfileFragment.
 */
package com.elrelio.android.ui.fragment.block.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.StringUtils;

import org.json.JSONException;

public class BlockProfilePictureFragment extends BaseDashboardBlockFragment<UserBean> {

    private ImageView picture;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_block_profile_picture, null);

        picture = (ImageView) root.findViewById(R.id.profile_imageView);

        return root;
    }

    @Override
    protected void onGetDataFinished(UserBean result) {
        ImageManager.getInstance(context).load(result, picture, true);
    }

    @Override
    protected UserBean getData() {
        Bundle params = new Bundle();
        // Sent with the profile request to ask for the full detail level.
        params.putString("user_detail", "full");

        try {
            return ContentManager.getInstance(context).getProfile(
                    SettingsManager.getInstance(context).getMeGraphId(), params, null);

        } catch (ApiException e) {
            // Each catch only records the failure kind and falls through to the blank bean. A JSON
            // parse error counts as API_ERROR, and a missing connection counts as NO_DATA.
            expectionType = ResultType.API_ERROR;

        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;

        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_DATA;

        } catch (JSONException e) {
            expectionType = ResultType.API_ERROR;
        }

        // Reached only after a caught failure. A bean is returned instead of null because
        // isDataEmpty calls a method on its argument.
        return new UserBean();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Requires the base class to have created the empty-state views before init runs.
        emptyTitle1.setText("_you have no picture");
        emptyTitle2.setText("_Please add you picture");
        emptyButton.setText("_ADD");
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click wraps a new ProfileFragment, built with a null argument, in a sliding
                // container and adds it to the host activity.
                BaseContainerSlidingFragment fragment = new BaseContainerSlidingFragment(ProfileFragment.newInstance(null));
                fragment.addSlide(getActivity());
            }
        };
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected boolean isDataEmpty(UserBean data) {
        // Emptiness depends only on the large picture value, as judged by StringUtils.isEmpty.
        return StringUtils.isEmpty(data.getPictureLarge());
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {

    }
}
