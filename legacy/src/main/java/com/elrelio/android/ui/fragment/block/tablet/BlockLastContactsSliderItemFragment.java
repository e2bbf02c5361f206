/*
 * Renders one contact card showing a name, a headline and a rounded picture, using the same
 * factory, onCreate, onCreateView and init sequence as the other slider items. Tapping a regular
 * card opens that user's profile as a slide. The trailing card opens the full last-contacts list,
 * the same screen the block's own action opens.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.LastContactsListFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.fragment.slider.BaseSliderItemFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.image.ImageManager;

public class BlockLastContactsSliderItemFragment extends BaseSliderItemFragment {

    /**
     * Constant
     */
    private static final String EXTRA_USER_BEAN = "extra_user_bean";

    /**
     * Fields
     */
    private TextView name;
    /**
     * Views bound in onCreateView; userBean is restored from the arguments in onCreate.
     */
    private TextView headline;
    private ImageView picture;
    private UserBean userBean;

    /**
     * The bean is stored as a Parcelable and cast to UserBean in onCreate, so a UserBean must be
     * passed.
     */
    public static BlockLastContactsSliderItemFragment newInstance(BaseBean userBean) {
        BlockLastContactsSliderItemFragment fragment = new BlockLastContactsSliderItemFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_BEAN, userBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Trailing-card factory; it stores no user, so userBean is null for this instance.
     */
    public static BlockLastContactsSliderItemFragment newInstance(boolean isLast) {
        BlockLastContactsSliderItemFragment fragment = new BlockLastContactsSliderItemFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_last_item", isLast);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.item_last_contacts_slider, container, false);
        picture = (ImageView) view.findViewById(R.id.picture);
        name = (TextView) view.findViewById(R.id.fullname);
        headline = (TextView) view.findViewById(R.id.headline);
        return view;
    }

    @Override
    public void init() {
        name.setText(userBean.getName());
        headline.setText(userBean.getHeadline());
        // The whole UserBean goes to loadRounded rather than a picture URL. The call uses
        // getActivity, where the other slider items use the inherited context field.
        ImageManager.getInstance(getActivity()).loadRounded(userBean, picture);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or for a trailing card, userBean is left null.
        userBean = getArguments() != null ? (UserBean) getArguments().getParcelable(EXTRA_USER_BEAN) : null;
    }

    @Override
    public void onSliderItemClick() {
        // Opens the profile of this card's user as a new slide on the host activity.
        new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance(userBean)).addSlide(getActivity());
    }

    @Override
    public int lastItemLayoutRes() {
        return R.layout.item_last_contacts_slider_end;
    }

    @Override
    public void onSliderLastItemClick() {
        // Opens a fresh last-contacts list as a slide.
        new BaseContainerSlidingFragment<LastContactsListFragment>(new LastContactsListFragment()).addSlide(getActivity());
    }
}
