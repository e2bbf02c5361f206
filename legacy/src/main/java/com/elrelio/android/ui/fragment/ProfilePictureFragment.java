/*
 * Shows a user's HD picture and, when it is the signed-in user's own profile, turns the save menu
 * item from BaseSaveMenuItemFragment into an edit button. The user is read in onActivityCreated,
 * and onCreateOptionsMenu depends on that having run, so it returns early while context is still
 * null. Changing the picture goes through ModifyPictureManager: send opens its popin, and activity
 * results reach it either directly or as an OnActivityResultEvent on the bus. A
 * ProfileUpdatedEvent reloads the stored picture. Bus registration happens in onResume and is
 * removed only in onDestroy.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.ModifyPictureManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.OnActivityResultEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;

public class ProfilePictureFragment extends BaseSaveMenuItemFragment {

    private Context context;
    private ImageView pictureImageView;
    private UserBean userBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The menu flag is set before super.onCreate, so the options menu callbacks are requested
        // from the start.
        this.setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile_picture, null, false);

        pictureImageView = (ImageView) root.findViewById(R.id.picture);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // context stays null until this point, and onCreateOptionsMenu checks it for that reason.
        context = getActivity();

        userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
        // The fragment arguments under the same key take precedence over the intent extra when
        // present.
        if (getArguments() != null && getArguments().getParcelable("extra_user_bean") != null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }
        if (userBean != null){
            // Nothing is loaded when no user was found, so the image view keeps its layout
            // default.
            ImageManager.getInstance(context).loadSimple(userBean.getPictureHd(),
                    pictureImageView);
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu can be built before onActivityCreated. In that case it returns without adding
        // the item.
        if (null == context){
            return;
        }

        super.onCreateOptionsMenu(menu, inflater);
        // Throws if userBean stayed null, i.e. when neither the intent nor the arguments carried
        // "extra_user_bean".
        if (userBean.getId().equals(ContentManager.getInstance(context).getLocalMe().getId())){
            // It is the own profile when the user's id equals the id of the locally stored "me"
            // user. Then the save item reads "profile edit"; for anyone else it is hidden.
            setCustomSaveMenuItemDefaultText(context.getString(R.string.profile_edit));
        } else {
            changeStateCustomSaveMenuItem(CustomSaveItemState.GONE);
        }
    }

    @Override
    public void send() {
        // Saving does not submit a form here. It opens the picture-change popin.
        ModifyPictureManager.createPopin(getActivity(), false);
    }

    @Override
    public boolean allFieldsIsValid() {
        // There are no fields on this screen, so validation always passes.
        return true;
    }

    ////// EVENTS

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // Otto's unregister throws IllegalArgumentException when the object was never
            // registered, for example if onResume never ran. That case is swallowed.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException iae) {
            // Do nothing
        }

        super.onDestroy();
    }

    @Subscribe
    public void onActivityResultEvent(final OnActivityResultEvent event) {
        // Forwards results delivered on the bus into the same handling as a direct
        // onActivityResult.
        onActivityResult(
                event.getRequestCode(),
                event.getResultCode(),
                event.getData());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to ModifyPictureManager, whatever its request code.
        ModifyPictureManager.managerActivityResult(getActivity(),
                requestCode,
                resultCode,
                data,
                true);
    }

    @Subscribe
    public void onPictureUploadedEvent(final ProfileUpdatedEvent event) {
        // Reloads from the stored large "me" picture, not from userBean, and bypasses the cache so
        // the newly uploaded image replaces the cached one. An empty value skips the reload.
        final String mePictureLarge = SettingsManager.getInstance(context).getMePictureLarge();
        if (StringUtils.isNotEmpty(mePictureLarge)) {
            ImageManager.getInstance(context).loadSimpleWithoutCache(mePictureLarge, pictureImageView);
        }
    }

}
