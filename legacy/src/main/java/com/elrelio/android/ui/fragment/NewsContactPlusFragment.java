/*
 * Shows one news item in which a single user added several contacts: the sender's name, picture
 * and a count message at the top, then one inflated row per added contact with an add-contact
 * control. The news bean is read in onActivityCreated. The hosting activity's intent extra is
 * tried first, then the fragment arguments written by newInstance, both under the same key. Views
 * bound in onCreateView are filled only in onActivityCreated, so that order is required. One
 * shared click listener opens profiles: the header picture is tagged with a UserBean, and each row
 * with its Integer index into the to-user list.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class NewsContactPlusFragment extends Fragment {

    private NewsBean newsBean;
    private Context context;
    private UserBean userBean;
    private LinearLayout contactContainer;

    ImageView picture;
    TextView fullname;
    TextView msg;


    /**
     * Stores the bean under the same key that onActivityCreated reads from the activity intent
     * first, so these arguments are used only when the intent carries no such extra.
     */
    public static NewsContactPlusFragment newInstance(NewsBean newsBean) {
        NewsContactPlusFragment f = new NewsContactPlusFragment();


        Bundle args = new Bundle();
        args.putParcelable("extra_article_bean", newsBean);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        View root = inflater.inflate(R.layout.fragment_contacts_plus, null, false);
        contactContainer = (LinearLayout) root.findViewById(R.id.new_contact_view_container);

        picture = (ImageView) root.findViewById(R.id.picture);
        fullname = (TextView) root.findViewById(R.id.fullname);
        msg = (TextView) root.findViewById(R.id.msg);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = this.getActivity();

        // Neither source is checked further, so one of them must hold a bean for the lines below
        // to work.
        newsBean = ((NewsBean) this.getActivity().getIntent().getParcelableExtra("extra_article_bean"));
        if (newsBean == null) {
            newsBean = ((NewsBean) this.getArguments().getParcelable("extra_article_bean"));
        }

        // Only the first sender appears in the header. The message format gets the number of added
        // contacts: three to-user beans give 3 as its argument.
        userBean = newsBean.getFromUserBeanFirst();
        fullname.setText(userBean.getName());
        msg.setText(String.format(context.getString(R.string.newsfeed_several_new_contacts), newsBean.getToUserBeans().size()));
        // Tagging the picture with the UserBean makes the shared listener open this single profile
        // rather than the slider.
        picture.setTag(userBean);
        picture.setOnClickListener(startProfileToOnClickListener);

        // Rows are appended in list order, and each row is tagged with its position i in toBeans
        // so the listener can pick the same entry again.
        ArrayList<UserBean> toBeans = newsBean.getToUserBeans();
        for (int i = 0; i < toBeans.size(); i++) {
            if (i == 0) {
                addContactToList(toBeans.get(i), i);
            } else {
                addContactToList(toBeans.get(i), i);
            }
        }
        setContactPicture(userBean, picture);
    }

    private void addContactToList(UserBean userBean, int index) {
        // Inflated without a parent; the row is attached only at the end through addView.
        View contactView = getActivity().getLayoutInflater().inflate(R.layout.list_item_member_add_contact_button, null, false);
        ImageView subpicture = (ImageView) contactView.findViewById(R.id.picture);
        TextView subfullname = (TextView) contactView.findViewById(R.id.fullname);
        TextView subheadline = (TextView) contactView.findViewById(R.id.headline);
        AddContactButton addContactButton = (AddContactButton) contactView.findViewById(R.id.add_to_contacts_Button);
        View alreadyInContactLayout = contactView.findViewById(R.id.already_in_contact);

        subfullname.setText(userBean.getName());
        subheadline.setText(userBean.getHeadline());

        setContactPicture(userBean, subpicture);



        setAddContactButton(userBean, addContactButton, alreadyInContactLayout);

        // The Integer tag is an index into newsBean.getToUserBeans(), which the listener reads
        // back.
        contactView.setTag(Integer.valueOf(index));

        contactView.setOnClickListener(startProfileToOnClickListener);

        contactContainer.addView(contactView);
    }

    /**
     * Loads the rounded picture asynchronously through the shared ImageManager; it is used for
     * both the header and each row.
     */
    private void setContactPicture(UserBean userBean, ImageView imageView) {
        /****** ASYNC IMAGE MANAGEMENT -> Load image ********/
        ImageManager.getInstance(context).loadRounded(userBean, imageView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // App header
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_dashobard_newsfeed_contacts_added));
        
    }

    /**
     * Chooses by distance. Above 1, the add button is shown, tagged with the user and refreshed.
     * Exactly 0 hides both views. Any other value, such as 1, shows the already-in-contact
     * indicator. For example, distance 2 shows the button and distance 1 shows the indicator.
     */
    protected void setAddContactButton(UserBean user, AddContactButton addContactButton, View alreadyInContactLayout) {
        if (user.getDistance() > 1) {

            // We are not in first degree, display the button
            if (alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.GONE);
            }
            addContactButton.setVisibility(View.VISIBLE);

            // and initialize it
            if (addContactButton != null) {
                addContactButton.setTag(user);
                addContactButton.refreshState(user);
            }

        } else if (user.getDistance() == 0) {

            // No distance, hide both the button and the contact indicator
            if (alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.GONE);
            }
            addContactButton.setVisibility(View.GONE);

        } else {

            // Already a contact: show the indicator, hide the button
            if (alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.VISIBLE);
            }
            addContactButton.setVisibility(View.GONE);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resolves the clicked view's tag. An Integer index on a phone opens a profile slider over the
     * whole to-user list starting at that index; on a tablet it opens the single profile at that
     * index. A UserBean tag opens that profile. Any other tag, or a null newsBean, does nothing.
     */
    private View.OnClickListener startProfileToOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (newsBean != null) {


                if (v.getTag() instanceof Integer) {
                    if (!Utils.isTablet(context)) {
                        LaunchScreens.profileSliderBaseContactList(context, newsBean.getToUserBeans(), (Integer) v.getTag(), null);
                    } else {
                        LaunchScreens.profile(context, newsBean.getToUserBeans().get((Integer) v.getTag()), null);
                    }
                } else if (v.getTag() instanceof UserBean) {
                    LaunchScreens.profile(context, (UserBean) v.getTag(), null);
                }

            }
        }
    };
}
