/*
 * Shows a news item in which one user added several contacts. The top shows the first sender's
 * name and picture and a count message, followed by one row per added user with picture, name,
 * headline and an add-contact control chosen from that user's distance. Tapping the sender's
 * picture or any row opens that user's profile, as a sliding panel on tablets or a ProfileActivity
 * on phones. Views are bound in onCreateView and filled in onActivityCreated, which also sets
 * context; onResume uses that context.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.ui.phone.ProfileActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class NewsContactPlusFragment extends Fragment {

    private Context context;
	private LinearLayout contactContainer;
	private UserBean userBean;
	private NewsBean newsBean;
    ImageView picture;
    TextView fullname;
    TextView msg;


    /**
     * The news item goes into the arguments, the fallback used when the activity intent has no
     * "extra_article_bean" extra.
     */
    public static NewsContactPlusFragment newInstance(NewsBean newsBean) {
        NewsContactPlusFragment f = new NewsContactPlusFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_article_bean", newsBean);
        f.setArguments(args);
        return f;
    }

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_contacts_plus, null, false);
		contactContainer = (LinearLayout) root.findViewById(R.id.new_contact_view_container);
        picture = (ImageView)  root.findViewById(R.id.picture);
        fullname = (TextView) root.findViewById(R.id.fullname);
        msg = (TextView) root.findViewById(R.id.msg);
		return root;
	}

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();

        // Neither the news item nor its first sender is checked for null before use, so one of the
        // two sources must supply a bean that has a sender.
        newsBean = getActivity().getIntent().<NewsBean>getParcelableExtra("extra_article_bean");
        if (newsBean == null)
            newsBean = getArguments().getParcelable("extra_article_bean");
        userBean = newsBean.getFromUserBeanFirst();

        fullname.setText(userBean.getName());
        // The count is the number of added users, e.g. three users fill the string's placeholder
        // with 3.
        msg.setText(String.format(context.getString(R.string.newsfeed_several_new_contacts),newsBean.getToUserBeans().size()));

        // The user sits in the view tag so one shared listener can tell which profile to open.
        picture.setTag(userBean);
        picture.setOnClickListener(startProfileToOnClickListener);
        ArrayList<UserBean> toBeans = newsBean.getToUserBeans();
        // Rows are appended to the container in list order; only index 0 is passed true.
        for (int i=0;i<toBeans.size();i++) {
            if (i == 0)
                addContactToList(toBeans.get(i), true);
            else
                addContactToList(toBeans.get(i), false);
        }
        setContactPicture(userBean,picture);

	}
	
	
	private void addContactToList(UserBean userBean, boolean isLastone){
		// Each row is inflated without a parent and then added to contactContainer.
		View contactView = getActivity().getLayoutInflater().inflate(R.layout.list_item_member_add_contact_button, null, false);

        ImageView subpicture = (ImageView) contactView.findViewById(R.id.picture);
        TextView subfullname = (TextView) contactView.findViewById(R.id.fullname);
        TextView subheadline = (TextView) contactView.findViewById(R.id.headline);

        AddContactButton addContactButton = (AddContactButton) contactView.findViewById(R.id.add_to_contacts_Button);
        View alreadyInContactLayout = contactView.findViewById(R.id.already_in_contact);

        subfullname.setText(userBean.getName());
        subheadline.setText(userBean.getHeadline());

        setContactPicture(userBean,subpicture);
        setAddContactButton(userBean, addContactButton, alreadyInContactLayout);


        contactView.setTag(userBean);
		contactView.setOnClickListener(startProfileToOnClickListener);
		contactContainer.addView(contactView);
	}

    private void setContactPicture(UserBean userBean, ImageView imageView){
        // Loads the user's picture into the view in rounded form through ImageManager.
        ImageManager.getInstance(context).loadRounded(userBean, imageView);

    }


	@Override
	public void onResume() {
		super.onResume();
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_dashobard_newsfeed_contacts_added));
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
	 * A single listener serves the header picture and every row; it reads the user back from the
	 * clicked view's tag.
	 */
	private View.OnClickListener startProfileToOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			UserBean userBean = (UserBean) v.getTag();
			startProfileActivity(userBean);
		}
	};
	
	private void startProfileActivity(UserBean userBean){
		// A null user, null id or empty id makes the tap do nothing.
		if (userBean != null && userBean.getId() != null && !userBean.getId().equals("")) {
			if (Utils.isTablet(context)) {
                new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance(userBean)).addSlide(getActivity());
			} else {
				Intent ite = new Intent(context, ProfileActivity.class);
				// The phone profile screen receives the user under "extra_user_bean".
				ite.putExtra("extra_user_bean", userBean);
				context.startActivity(ite);
			}
		}
	}


    /**
     * Picks the control from the user's distance. For example, distance 2 shows the add-contact
     * button, 0 shows neither, and 1 or any negative value shows the already-in-contact layout.
     */
    protected void setAddContactButton(final UserBean user, AddContactButton addContactButton,View alreadyInContactLayout){
        //By Default all the button and layout are gone and we will display the one we need
        addContactButton.initStatus();

        if (user.getDistance() > 1){
            if(alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.GONE);
            }
            addContactButton.setVisibility(View.VISIBLE);
            if(addContactButton != null) {
                //Attribut the User to the add contacts button
                addContactButton.setTag(user);
            	// The button keeps the user in its tag and updates its look from that user.
            	addContactButton.refreshState(user);
            }
        }else if(user.getDistance() == 0){
            if(alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.GONE);
            }
            addContactButton.setVisibility(View.GONE);
        }else{
            if(alreadyInContactLayout != null) {
                alreadyInContactLayout.setVisibility(View.VISIBLE);
            }
            addContactButton.setVisibility(View.GONE);
        }
    }

}
