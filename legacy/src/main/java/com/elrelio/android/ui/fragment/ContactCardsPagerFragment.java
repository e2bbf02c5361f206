/*
 * Shows a user's contact cards as swipeable pages with a tab strip, one ContactCardFragment per
 * card. onActivityCreated resolves the user bean and an existCards flag. When cards already exist,
 * the pager adapter is built at once. Otherwise requestData fetches the cards off the main thread,
 * and onPostExecute either stores them on the user bean and builds the adapter, or hides the pager
 * and shows an empty message. The adapter reads userBean's card list when it is constructed, so
 * the cards must be on the bean before the adapter is made.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.bean.ContactCardBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class ContactCardsPagerFragment extends Fragment {
    private ViewPager pager;
    private UserBean userBean;
    private TabPageIndicator indicator;
    private Context context;
    private LinearLayout loadingView;
    private RelativeLayout containerLayout;
    private View root;

    /**
     * Without the existCards flag, onActivityCreated falls back to the activity intent's flag,
     * which defaults to true.
     */
    public static ContactCardsPagerFragment newInstance(UserBean userBean) {
        ContactCardsPagerFragment f = new ContactCardsPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        f.setArguments(args);
        return f;
    }

    public static ContactCardsPagerFragment newInstance(UserBean userBean, boolean existCards) {
        ContactCardsPagerFragment f = new ContactCardsPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        // Passing false makes onActivityCreated fetch the cards instead of using those already on
        // the bean.
        args.putBoolean("extra_contact_cards", existCards);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so full-size layout params are set by hand.
        root = inflater.inflate(R.layout.fragment_profile_contacts_cards, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        containerLayout = (RelativeLayout) root.findViewById(R.id.root);
        FrameLayout frame = (FrameLayout) root.findViewById(R.id.viewpager_container);
        // The pager is created in code and given a generated id, because the FragmentPagerAdapter
        // adds its page fragments into the container by that id.
        pager = new ViewPager(getActivity());
        pager.setId(Utils.generateViewId());
        frame.addView(pager);

        indicator = (TabPageIndicator) root.findViewById(R.id.indicator);
        loadingView = (LinearLayout) root.findViewById(R.id.loading);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        context = getActivity();
        // As in ContactCardFragment, the intent's bean takes precedence over the argument.
        userBean = intent.getParcelableExtra("extra_user_bean");

        if (userBean == null) {
            // Expects arguments to be present whenever the intent has no bean.
            userBean = getArguments().getParcelable("extra_user_bean");
        }

        boolean existCards;
        // An explicit argument flag overrides the intent extra; with neither present, cards are
        // assumed to exist.
        if (getArguments() != null && getArguments().containsKey("extra_contact_cards")) {
            existCards = getArguments().getBoolean("extra_contact_cards", true);
        } else {
            existCards = intent.getBooleanExtra("extra_contact_cards", true);
        }

        if (!existCards) {
            // The loading view stays visible until the fetch ends.
            requestData(userBean.getId());
        } else {
            pager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);

            // The child FragmentManager is used, so the page fragments belong to this fragment.
            MessagesPagerAdapter adapter = new MessagesPagerAdapter(getChildFragmentManager());
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is restored whenever this fragment returns to
        // the front.
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_visit_cards));
    }

    /**
     * profileId is the user's id; the request asks for full user detail.
     */
    private void requestData(final String profileId) {
        final AsyncTask<Void, Void, ArrayList<ContactCardBean>> task = new AsyncTask<Void, Void, ArrayList<ContactCardBean>>() {
            @Override
            protected ArrayList<ContactCardBean> doInBackground(Void... params) {
                ArrayList<ContactCardBean> cards = null;
                Bundle args = new Bundle();
                args.putString("user_detail", "full");
                try {
                    // An ApiException, UnauthorizedException or NoInternetConnectionException
                    // leaves cards null. Only ApiException is logged, and all three end in the
                    // empty-card message.
                    cards = ContentManager.getInstance(context).getContactCards(profileId, args);
                } catch (final ApiException e) {
                    VLog.e("ELRELIO", "getProfile", e);
                } catch (final UnauthorizedException e) {
                    // NOTHING
                } catch (final NoInternetConnectionException e) {
                    // NOTHING
                }

                return cards;
            }

            @Override
            protected void onPostExecute(final ArrayList<ContactCardBean> cards) {
                // UI updates are skipped if the fragment is no longer attached to an activity when
                // the fetch ends.
                if (getActivity() != null) {
                    if (cards != null && cards.size() != 0) {
                        pager.setVisibility(View.VISIBLE);
                        indicator.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        // Stored on the bean before the adapter is built, because the adapter and
                        // each page read cards from userBean.
                        userBean.setContactCards(cards);

                        MessagesPagerAdapter adapter = new MessagesPagerAdapter(getChildFragmentManager());
                        pager.setAdapter(adapter);
                        indicator.setViewPager(pager);
                    } else {
                        // no contact card
                        loadingView.setVisibility(View.GONE);
                        // Reached on both a null result and an empty list.
                        indicator.setVisibility(View.GONE);
                        pager.setVisibility(View.GONE);

                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with no parent, then added to containerLayout alongside the
                        // hidden pager.
                        View emptyView = inflater.inflate(R.layout.list_item_empty_key, null, true);
                        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        TextView emptyMessage = (TextView) emptyView.findViewById(R.id.empty_message_key1);
                        emptyMessage.setText(context.getString(R.string.error_no_visiting_cards));
                        containerLayout.addView(emptyView);
                    }
                }

            }
        };

        // From Honeycomb on, execute runs tasks one at a time on a shared serial executor; the
        // thread pool lets this fetch run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private class MessagesPagerAdapter extends FragmentPagerAdapter {

        /**
         * Pages are built once in the constructor and held here; getItem returns these instances
         * rather than making new ones.
         */
        private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        private String[] titles;

        public MessagesPagerAdapter(final FragmentManager fm) {
            super(fm);
            ArrayList<ContactCardBean> contactCardBeans = userBean.getContactCards();
            // One title and one page per card, in list order; page i gets card index i.
            titles = new String[contactCardBeans.size()];
            for (int i = 0; i < contactCardBeans.size(); i++) {
                if (contactCardBeans.get(i).getKind() == ContactCardBean.Kind.PERSO) {
                    titles[i] = context.getString(R.string.contact_personal_card_short).toUpperCase();
                } else if (contactCardBeans.get(i).getKind() == ContactCardBean.Kind.BUSINESS) {
                    titles[i] = context.getString(R.string.contact_business_card_short).toUpperCase();
                } else {
                    // Kinds other than PERSO and BUSINESS show their enum constant name.
                    titles[i] = contactCardBeans.get(i).getKind().name().toUpperCase();
                }

                ContactCardFragment f = ContactCardFragment.newInstance(userBean, i);
                fragments.add(f);
            }
        }

        @Override
        public String getPageTitle(final int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count is the number of cards at construction time; changes made to the bean's
            // list later are not picked up.
            return titles.length;
        }

    }
}
