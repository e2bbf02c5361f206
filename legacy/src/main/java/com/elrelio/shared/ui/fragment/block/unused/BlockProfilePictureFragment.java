/*
 * Phone dashboard block that shows the signed-in user's large profile picture. getData fetches the
 * profile for the id held by SettingsManager, with full user detail. On failure it records an
 * error type and returns a blank UserBean instead of null. isDataEmpty then decides from the large
 * picture URL, and a click opens ProfileFragment as a sliding panel.
 */
package com.elrelio.shared.ui.fragment.block.unused;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockPhoneFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;

import org.json.JSONException;

public class BlockProfilePictureFragment extends BaseDashboardBlockPhoneFragment<UserBean> {

    private ImageView picture;

    @Override
    protected void init(Bundle savedInstanceState) {
        // These calls use the empty view's widgets, so those widgets must already be bound when
        // init runs.
        emptyTitle1.setText("_you have no picture");
        emptyTitle2.setText("_Please add you picture");
        emptyButton.setText("_ADD");
    }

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
    protected void onGetDataFailed() {
    }

    @Override
    protected UserBean getData() {
        Bundle params = new Bundle();

        // Requests the full set of user details in the profile call.
        params.putString("user_detail", "full");

        try {
            // Both managers come from the block's context, and the signed-in user's graph id
            // selects the profile.
            return ContentManager.getInstance(context).getProfile(SettingsManager.getInstance(context).getMeGraphId(), params, null);
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_DATA;
        } catch (JSONException e) {
            expectionType = ResultType.API_ERROR;
        }
        // Reached only after an exception. A fresh UserBean keeps the result non-null for
        // isDataEmpty.
        return new UserBean();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps a new ProfileFragment, created with null, in a sliding container and adds
                // it to the current activity.
                new BaseContainerSlidingFragment<>(ProfileFragment.newInstance(null)).addSlide(getActivity());
            }
        };
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected boolean isDataEmpty(UserBean bean) {
        // The block counts as empty when the large picture URL is empty by StringUtils.isEmpty, so
        // a user without a picture gets the empty view instead of the image.
        return StringUtils.isEmpty(bean.getPictureLarge());
    }

    @Override
    protected void onEmptyButtonClick() {

    }

}
