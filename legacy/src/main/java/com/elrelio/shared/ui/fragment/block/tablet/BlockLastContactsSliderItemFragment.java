/*
 * One page of the contacts slider: a contact card or the closing last-item page. The bean factory
 * stores the user under extra_user_bean, onCreate reads it back, and init shows the name, headline
 * and a rounded picture. A click on a card opens that user's profile as a new slide, and a click
 * on the last page opens the full contacts list.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.fragment.LastContactsListFragment;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.fragment.block.BaseSliderItemFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;

public class BlockLastContactsSliderItemFragment extends BaseSliderItemFragment
{
    private ImageView picture;
    private TextView name;
    private TextView headline;

    private UserBean userBean;

    public static BlockLastContactsSliderItemFragment newInstance(final BaseBean baseBean)
    {
        final BlockLastContactsSliderItemFragment f = new BlockLastContactsSliderItemFragment();

        final Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", baseBean);
        f.setArguments(args);

        return f;
    }

    public static BlockLastContactsSliderItemFragment newInstance(final boolean isLastItem)
    {
        final BlockLastContactsSliderItemFragment f = new BlockLastContactsSliderItemFragment();

        final Bundle args = new Bundle();
        // Only the flag is stored, so userBean stays null for this instance.
        args.putBoolean("is_last_item", isLastItem);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View rootView = inflater.inflate(R.layout.item_last_contacts_slider, container,false);

        this.picture = (ImageView) rootView.findViewById(R.id.picture);
        this.name = (TextView) rootView.findViewById(R.id.fullname);
        this.headline = (TextView) rootView.findViewById(R.id.headline);

        return rootView;
    }

    @Override
    public void init()
    {
        // Needs userBean set through the bean factory.
        name.setText(userBean.getName());
        headline.setText(userBean.getHeadline());
        // The whole user bean, not a URL, is passed to loadRounded, with getActivity as the
        // context.
        ImageManager.getInstance(getActivity()).loadRounded(userBean, picture);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Null without arguments or when only the last-item flag was stored.
        userBean = getArguments() != null ? (UserBean) getArguments().getParcelable("extra_user_bean") : null;
    }

    @Override
    public int lastItemLayoutRes()
    {
        return R.layout.item_last_contacts_slider_end;
    }

    @Override
    public void onSliderItemClick()
    {
        // Opens the contact's profile as a new slide over the current activity.
        new BaseContainerSlidingFragment<>(ProfileFragment.newInstance(userBean)).addSlide(getActivity());
    }

    @Override
    public void onSliderLastItemClick()
    {
        // Opens the full contacts list as a new slide.
        new BaseContainerSlidingFragment<> (new LastContactsListFragment()).addSlide(getActivity());
    }
}
