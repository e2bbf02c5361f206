/*
 * Shows one company's profile page: a header, a mutual-contacts menu, a three-slide pager,
 * live-news and news blocks, a related-companies gallery and a job-offers block. onCreateView
 * binds the views, and onActivityCreated reads the company bean from the intent or the arguments,
 * draws it once and starts two background requests. The profile request replaces companyBean and
 * redraws everything through loadData, while the job request stores its offers on the bean and
 * redraws only the jobs block. The shared flag isLoading keeps the jobs block and some clicks
 * blocked until the profile arrives. Taps open a sliding fragment on tablets or an activity on
 * phones, and bus events keep follow states current.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.library.pulltorefreshgallery.widget.VDAdapterView;
import com.elrelio.library.pulltorefreshgallery.widget.VDOneStopGallery;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.RelatedCompanyAdapter;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.JobOfferBeans;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.event.CompanyFollowChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.BaseActivity;
import com.elrelio.shared.ui.phone.CompanyContactsActivity;
import com.elrelio.shared.ui.phone.CompanyInformationActivity;
import com.elrelio.shared.ui.phone.CompanyLiveNewsFeedActivity;
import com.elrelio.shared.ui.phone.CompanyNewsFeedActivity;
import com.elrelio.shared.ui.phone.CompanyPageActivity;
import com.elrelio.shared.ui.phone.JobOfferCompanyActivity;
import com.elrelio.shared.ui.phone.NewsArticleActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.FollowCompanyButton;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.TextParser;
import com.elrelio.shared.util.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * The fragment listens for its own clicks, gallery item clicks and touches on the slider pager,
 * and routes each through the single handler of that kind below.
 */
public class CompanyPageFragment extends Fragment implements View.OnClickListener, VDAdapterView.OnItemClickListener, View.OnTouchListener {

    private Context context;
    private View root;
    /**
     * Pixel coordinates of the last ACTION_DOWN (x1, y1) and ACTION_MOVE (x2, y2) on the pager,
     * compared in onTouch to tell a horizontal swipe from a vertical scroll.
     */
    private float x1, x2, y1, y2;
    private static final String ANALYTICS_CONTEXT = "company";
    /**
     * Analytics context of the screen that opened this page, taken from the intent or, if the
     * intent lacks it, from the arguments.
     */
    private String analyticsPrevContext;
    private CompanyBean companyBean;
    private ViewPager pager;
    
    private ImageView companyLogo;
    private TextView companyName;
    private TextView companyIndustry;
    private TextView companyLocation;
    private TextView companySize;
    private TextView companyFollower;
    private FollowCompanyButton followCompanyButton;
    private LinearLayout scrollViewContainer;
    private LinearLayout menuContacts;
    private TextView contactsWorkedTextView;

    private RelativeLayout headLayout;
    private LinearLayout contentLayout;

    private ImageView contactImageView1;
    private ImageView contactImageView2;
    private ImageView contactImageView3;
    private ImageView contactImageView4;
    private RelativeLayout companySlider;
    private View companyNews;
    private TextView companyNewsMore;
    private View companyLiveNews;
    private View companyJobs;

    private VDOneStopGallery gallery;
    private LinearLayout relatedCompanyLayout;
    private RelatedCompanyAdapter adapter;
    /**
     * The related-company list the current adapter was built on, kept so buildRelatedCompanies can
     * tell by reference when companyBean holds a new list.
     */
    private ArrayList<CompanyBean> adapterRelatedCompanies;
    
    /**
     * True from the profile request's onPreExecute until its onPostExecute; while set, the
     * contacts and header taps are ignored and buildCompanyJob draws nothing.
     */
    private boolean isLoading;
    /**
     * Read from the "autofollow" intent extra; when true, each successful profile load clicks the
     * follow button if the company is not yet followed.
     */
    private boolean autofollow = false;

    /**
     * UI components for the empty result.
     */
    private View emptyResultView;
    private View loadingView;
    /**
     * Text shown for an UnauthorizedException; the retry button compares the shown text with it to
     * choose logout over retry, so both must hold the same string.
     */
    private String disconnectedString = "";
    /**
     * Error text chosen on the background thread in requestData and shown by its onPostExecute; it
     * starts as the server-error message.
     */
    private String emptyString = "";

    /**
     * Builds a page whose arguments carry only the company bean, so onActivityCreated finds no
     * "extra_context" argument and the previous analytics context stays null unless the intent
     * supplies one.
     */
    public static CompanyPageFragment newInstance(final CompanyBean companyBean) {
        final CompanyPageFragment pageFragment = new CompanyPageFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("extra_company_bean", companyBean);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }
    /**
     * Same as the one-argument factory, plus the calling screen's analytics context under
     * "extra_context".
     */
    public static CompanyPageFragment newInstance(final CompanyBean companyBean, String analyticsContext) {
        final CompanyPageFragment pageFragment = new CompanyPageFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("extra_company_bean", companyBean);
        bundle.putString("extra_context", analyticsContext);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }


    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The layout is inflated without a parent, so the match-parent LinearLayout params are set
        // by hand on the next line.
        root = inflater.inflate(R.layout.fragment_company_main, null, false);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        scrollViewContainer = (LinearLayout) root.findViewById(R.id.scrollViewContainer);
        companyLogo = (ImageView) root.findViewById(R.id.company_imageView);
        companyName =(TextView)root. findViewById(R.id.company_name_textView);
        companyIndustry =(TextView) root.findViewById(R.id.company_industry_textView);
        companyLocation = (TextView) root.findViewById(R.id.company_location_textView);
        companySize = (TextView) root.findViewById(R.id.company_size_textView);
        companyFollower = (TextView) root.findViewById(R.id.company_follower);
        menuContacts = (LinearLayout) root.findViewById(R.id.menu_contacts);

        contactsWorkedTextView =(TextView) root.findViewById(R.id.menu_contacts_worked);

        contactImageView1 = (ImageView) root.findViewById(R.id.new_contact_image_1);
        contactImageView2 = (ImageView) root.findViewById(R.id.new_contact_image_2);
        contactImageView3 = (ImageView) root.findViewById(R.id.new_contact_image_3);
        contactImageView4 = (ImageView) root.findViewById(R.id.new_contact_image_4);

        headLayout = (RelativeLayout) root.findViewById(R.id.company_head_relativeLayout);
        contentLayout = (LinearLayout) root.findViewById(R.id.content_Layout);

        gallery = (VDOneStopGallery) root.findViewById(R.id.gallery);
        relatedCompanyLayout = (LinearLayout) root.findViewById(R.id.related_company_layout);
        companySlider = (RelativeLayout) root.findViewById(R.id.company_slider);
        loadingView = root.findViewById(R.id.loading);
        followCompanyButton = (FollowCompanyButton) root.findViewById(R.id.company_follow_Button);
        // Follow taps made from this page are logged under the "company" analytics context.
        followCompanyButton.setAnalyticsContext(ANALYTICS_CONTEXT);

        // The retry view is inflated once here and only attached to contentLayout when the profile
        // request fails.
        emptyResultView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
        emptyString = getString(R.string.error_connection_server);

        Button button = (Button) emptyResultView.findViewById(R.id.retryButton);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TextView txt = (TextView)emptyResultView.findViewById(R.id.retryTextview);
                // After an UnauthorizedException the shown text equals disconnectedString, so the
                // button logs the user out; for any other error it repeats the profile request.
                if(txt.getText().equals(disconnectedString))
                    ((BaseActivity)getActivity()).logout();
                else{
                    requestData(companyBean.getId());
                }


            }
        });

        return root;
    }
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The bean is looked for in the activity's intent first and in the fragment arguments only
		// when the intent has no such extra, so on an activity started with that extra the intent
		// wins.
		context = getActivity();
        final Intent intent = getActivity().getIntent();
        companyBean = intent.getParcelableExtra("extra_company_bean");
        if (companyBean == null) {
        	companyBean = getArguments().getParcelable("extra_company_bean");
        }
        analyticsPrevContext = intent.getStringExtra("extra_context");
        if (analyticsPrevContext == null) {
        	analyticsPrevContext = getArguments().getString("extra_context");
        }
        disconnectedString = getString(R.string.message_disconnected);
        // disconnectedString is set here, after onCreateView, so it must be ready before the retry
        // button can be pressed or a request can fail.
        this.autofollow = intent.getBooleanExtra("autofollow", false);

        EventLogger.onPageEvent(getActivity(), ANALYTICS_CONTEXT, analyticsPrevContext);

        // The pager is made in code with a generated id and a fixed height of 130 dp, then added
        // to the slider container.
        this.pager = new ViewPager(getActivity());
        this.pager.setId(Utils.generateViewId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.convertDpToPx(getActivity(),130));
        pager.setLayoutParams(params);
        companySlider.addView(pager);

        // The first adapter builds its three slides from the bean as passed in; a successful
        // profile load replaces it.
        CompanyInfoPagerAdapter adapter = new CompanyInfoPagerAdapter(getActivity().getSupportFragmentManager(), 3);
        
        pager.setAdapter(adapter);

        CirclePageIndicator indicator = new CirclePageIndicator(getActivity());
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The page indicator sits at the bottom of the slider, over the pager, with 10 dp padding
        // on each side.
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        
        indicator.setLayoutParams(indicatorParams);
        int padding = Utils.convertDpToPx(getActivity(), 10);
        indicator.setPadding(padding, padding, padding, padding);
        indicator.setViewPager(pager);
        companySlider.addView(indicator);

        // onTouch arbitrates between pager swipes and the parent's vertical scrolling.
        this.pager.setOnTouchListener(this);

        followCompanyButton.setTag(companyBean);
        followCompanyButton.refreshState(companyBean);

        // Order matters: executing the profile task runs its onPreExecute at once on this thread,
        // so isLoading is already true when loadData runs below and its buildCompanyJob returns
        // without drawing; the summary bean still fills the rest of the page at once.
        requestData(companyBean.getId());
        requestCompanyJob();
        loadData();
		    
	}
	
    /**
     * Redraws the whole page from companyBean; called once with the passed bean and again after
     * each successful profile load.
     */
    private void loadData(){
    	setBaseContent();
    	buildContactMenu();
    	// The live-news and news blocks, and the retry view after a failure, live in
    	// contentLayout, so clearing it keeps a rebuild from stacking duplicates; the jobs block
    	// sits in scrollViewContainer and is removed in buildCompanyJob instead.
    	contentLayout.removeAllViews();
		buildSlider();
		buildCompanyLiveNews();
		buildCompanyNews();
		buildRelatedCompanies();
		buildCompanyJob();
    }

    /**
     * Fills the header from companyBean; it also runs after a failed load so the header still
     * shows the data already held.
     */
    private void setBaseContent(){
        companyName.setText(companyBean.getName());

        if(StringUtils.isEmpty(companyBean.getIndustry()))
            companyIndustry.setVisibility(View.GONE);
        else{
            companyIndustry.setVisibility(View.VISIBLE);
            companyIndustry.setText(companyBean.getIndustry());
        }
        // The location is written only when a city is present; otherwise the view keeps its
        // previous text.
        if (companyBean.getLocation()!=null && !StringUtils.isEmpty(companyBean.getLocation().getCity())) {
            companyLocation.setText(companyBean.getLocation().toString());
        }
        // The raw employee count is shown as a band, e.g. 250 becomes "101-300" in the employees
        // string.
        String companyRealSize = String.format(context.getString(R.string.company_employees_string),roundEmployeesCount(companyBean.getSize()));
        companySize.setText(companyRealSize);

        followCompanyButton.setTag(companyBean);
        followCompanyButton.refreshState(companyBean);

        // With followers, the first line is the formatted count in bold and the second line plain
        // text; with zero followers the view is hidden but still takes its space.
        if(companyBean.getFollowerCount()!= 0){
            companyFollower.setVisibility(View.VISIBLE);
            String firstPartOfstring = String.format(context.getString(R.string.company_following_1),companyBean.getFollowerCount());
            new TextParser()
                    .append(firstPartOfstring+"\n", Typeface.BOLD)
                    .append(context.getString(R.string.company_following_2), Typeface.NORMAL)
                    .parse(companyFollower);
        }
        else
            companyFollower.setVisibility(View.INVISIBLE);



        headLayout.setOnClickListener(this);


        ImageManager.getInstance(context).loadSimple(companyBean.getLogoUrl(), companyLogo, R.drawable.ic_default_company_sq);
    }
    
    /**
     * Maps an employee count to a band by fixed ranges, e.g. 7 gives "6-10" and 12000 gives
     * "+10,000"; zero or a negative count matches no range and returns the empty string.
     */
    private String roundEmployeesCount(int companySize){
    	String companyRealSize ="";
    	if(companySize >= 1 && companySize <= 5)
        	companyRealSize = "1-5";
        else if(companySize >= 6 && companySize <= 10)
        	companyRealSize = "6-10";
        else if(companySize >= 11 && companySize <= 50)
        	companyRealSize = "11-50";
        else if(companySize >= 51 && companySize <= 100)
        	companyRealSize = "51-100";
        else if(companySize >= 101 && companySize <= 300)
        	companyRealSize = "101-300";
        else if(companySize >= 301 && companySize <= 500)
        	companyRealSize = "301-500";
        else if(companySize >= 501 && companySize <= 1000)
        	companyRealSize = "501-1000";
        else if(companySize >= 1001 && companySize <= 5000)
        	companyRealSize = "1001-5000";
        else if(companySize >= 5001 && companySize <= 10000)
        	companyRealSize = "5001-10,000";
        else if(companySize > 10000)
        	companyRealSize = "+10,000";
    	
    	return companyRealSize;
    }

    /**
     * Shows the mutual-contact count in bold followed by a label, or a plain member label when the
     * count is zero, then fills up to four member avatars.
     */
    private void buildContactMenu(){
        if(companyBean.getMutualContacts()!= 0){


            new TextParser()
                    .append(companyBean.getMutualContacts()+" ", Typeface.BOLD)
                    .append(context.getString(R.string.company_employee_contact), Typeface.NORMAL)
                    .parse(contactsWorkedTextView);
        }
        else
            contactsWorkedTextView.setText(context.getString(R.string.company_employee_member));

        menuContacts.setOnClickListener(this);

        // Avatars are only set visible here, never hidden, so slots left from an earlier draw keep
        // their state.
        if(!companyBean.getMembers().isEmpty()){
            ImageView tabImages[] = new ImageView[4];
            tabImages[0] = contactImageView1;
            tabImages[1] = contactImageView2;
            tabImages[2] = contactImageView3;
            tabImages[3] = contactImageView4;
            // With fewer than five members each member gets a slot (at most four); with five or
            // more only the first four are shown, e.g. seven members fill all four slots with
            // members 0 to 3.
            if(companyBean.getMembers().size() <5){
                for(int i=0; i<companyBean.getMembers().size(); i++) {
                    if(tabImages[i]!=null){
                        ImageManager.getInstance(context).load(companyBean.getMembers().get(i), tabImages[i], true);
                        setContactVisibility(tabImages[i], View.VISIBLE);
                    }
                }
            }
            else{
                for(int i=0; i<4; i++){
                    if(tabImages[i]!=null){
                        ImageManager.getInstance(context).load(companyBean.getMembers().get(i), tabImages[i], true);
                        setContactVisibility(tabImages[i], View.VISIBLE);
                    }
                }
            }
        }
    }

    private void setContactVisibility(ImageView imageView, int visibility) {
        if(imageView!=null)
            imageView.setVisibility(visibility);
    }
    /**
     * The slider is shown only when the average age is positive, and it is never hidden again
     * here.
     */
    private void buildSlider(){
	    if(companyBean.getAverageAge()>0 )
            companySlider.setVisibility(View.VISIBLE);

	}


    private void buildRelatedCompanies(){
        // The adapter is created again whenever companyBean holds a different related-company
        // list, so the gallery and the click handler read the same list.
        if(adapter==null || adapterRelatedCompanies != companyBean.getRelatedCompanies()){
            adapterRelatedCompanies = companyBean.getRelatedCompanies();
            adapter = new RelatedCompanyAdapter(getActivity(), R.layout.list_item_company, companyBean.getRelatedCompanies(), gallery);
            gallery.setAdapter(adapter);
            gallery.setOnItemClickListener(this);
        }

        // An empty related list hides the section; otherwise the adapter is told to redraw,
        // covering changes made to the same list.
        if(companyBean.getRelatedCompanies().isEmpty())
            relatedCompanyLayout.setVisibility(View.GONE);
        else{
            adapter.notifyDataSetChanged();

            relatedCompanyLayout.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Adds the live-news block to contentLayout only when the bean has live news with at least one
     * feed entry and the fragment is attached.
     */
    private void buildCompanyLiveNews (){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 10 dp on three sides and 2 dp at the bottom, converted by screen density; at
        // density 2.0 that is 20, 20, 20 and 4 px.
        params.setMargins(
                (int)( 10.f * context.getResources().getDisplayMetrics().density),
                (int)( 10.f * context.getResources().getDisplayMetrics().density),
                (int)( 10.f * context.getResources().getDisplayMetrics().density),
                (int)(  2.f * context.getResources().getDisplayMetrics().density));

        if(companyBean.getLiveNewsBean()==null ||
                companyBean.getLiveNewsBean().getNewsfeed().size() <= 0 ||
                getActivity()==null)
            return;

        companyLiveNews = getActivity().getLayoutInflater().inflate(R.layout.item_company_live_news, null, false);
        companyLiveNews.setLayoutParams(params);

        ImageView tabImages[] = new ImageView[4];
        tabImages[0] = (ImageView) companyLiveNews.findViewById(R.id.live_contact_image_1);
        tabImages[1] = (ImageView) companyLiveNews.findViewById(R.id.live_contact_image_2);
        tabImages[2] = (ImageView) companyLiveNews.findViewById(R.id.live_contact_image_3);
        tabImages[3] = (ImageView) companyLiveNews.findViewById(R.id.live_contact_image_4);

        // Up to four avatars are shown, each being the first sender of one of the first four feed
        // entries; with two entries only slots 1 and 2 appear.
        for(int i=0; i< Math.min(companyBean.getLiveNewsBean().getNewsfeed().size(), 4); i++){
            setContactVisibility(tabImages[i], View.VISIBLE);
            UserBean user = companyBean.getLiveNewsBean().getNewsfeed().get(i).getFromUserBeanFirst();
            ImageManager.getInstance(context).load(user, tabImages[i]);
        }

        companyLiveNews.setOnClickListener(this);
        contentLayout.addView(companyLiveNews);

    }

    /**
     * Adds the news block whenever a news bean exists; the article part inside it is shown only
     * when that news carries an article.
     */
    private void buildCompanyNews(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                (int)( 10.f * context.getResources().getDisplayMetrics().density),
                (int)( 10.f * context.getResources().getDisplayMetrics().density),
                (int)( 10.f * context.getResources().getDisplayMetrics().density),
                (int)(  2.f * context.getResources().getDisplayMetrics().density));
        // The view is added to contentLayout before its fields are filled, so the block appears
        // even if the article part is hidden.
        if(companyBean.getNewsBean()==null || getActivity()==null)
            return;
        companyNews = getActivity().getLayoutInflater().inflate(R.layout.item_company_news, null, false);
        companyNews.setLayoutParams(params);
        contentLayout.addView(companyNews);

        TextView message = (TextView) companyNews.findViewById(R.id.company_news_message);
        TextView title = (TextView) companyNews.findViewById(R.id.company_news_article_title);
        TextView dec = (TextView) companyNews.findViewById(R.id.company_news_article_dec);
        TextView date = (TextView) companyNews.findViewById(R.id.company_news_article_date);
        ImageView articlePicture = (ImageView) companyNews.findViewById(R.id.company_news_article_picture);
        View line_1 = companyNews.findViewById(R.id.line_1);
        View articleLayout = companyNews.findViewById(R.id.company_news_article_layout);
        companyNewsMore = (TextView) companyNews.findViewById(R.id.button_news_more);

        message.setText(companyBean.getNewsBean().getMessage());

        // An article shows title, description, the news's last-update date and a picture, which is
        // hidden when its URL is empty.
        if(companyBean.getNewsBean().getArticleBean()!= null){
            line_1.setVisibility(View.VISIBLE);
            articleLayout.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            dec.setVisibility(View.VISIBLE);
            date.setVisibility(View.VISIBLE);

            title.setText(companyBean.getNewsBean().getArticleBean().getTitle());
            dec.setText(companyBean.getNewsBean().getArticleBean().getDescription());
            date.setText(DateUtils.getInstance().formatDate(context, companyBean.getNewsBean().getLastUpdate()));

            if(StringUtils.isEmpty(companyBean.getNewsBean().getArticleBean().getPictureUrl()))
                articlePicture.setVisibility(View.GONE);
            else{
                articlePicture.setVisibility(View.VISIBLE);
                ImageManager.getInstance(context).loadSimple(companyBean.getNewsBean().getArticleBean().getPictureUrl(), articlePicture);
            }
        }
        else{
            line_1.setVisibility(View.GONE);
            articleLayout.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            dec.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
        }

        companyNewsMore.setOnClickListener(this);
        companyNews.setOnClickListener(this);
    }

    /**
     * Loads the full company profile on a background thread, replaces companyBean with the result
     * and redraws the page, or shows the retry view with an error text.
     */
    private void requestData(final String companyId) {

        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                // These three lines run on the calling thread as soon as the task is executed,
                // before any background work.
                isLoading = true;
                loadingView.setVisibility(View.VISIBLE);
                emptyResultView.setVisibility(View.GONE);

            }

            @Override
            protected Boolean doInBackground(final Void... params) {

                final Bundle data = new Bundle();

                data.putString("user_details", "partial");
                // The company id is read from companyBean itself at the time the task runs.
                data.putString("companyID", companyBean.getId());
                try{
                    // companyBean is reassigned here on the background thread; the UI only reads
                    // the new bean in onPostExecute.
                    companyBean = ContentManager.getInstance(context).getCompanyProfile(companyBean, data);
                    return true;
                } catch (final ApiException ex) {
                    emptyString = context.getString(R.string.error_connection_server);
                } catch (final UnauthorizedException ex) {
                    // An UnauthorizedException stores disconnectedString, which later makes the
                    // retry button log out; no-connection errors get their own text, and API and
                    // JSON errors share the server-error text.
                    emptyString = disconnectedString;
                } catch (final NoInternetConnectionException ex) {
                    emptyString = context.getString(R.string.error_no_connection);
                } catch (final JSONException ex) {
                    emptyString = context.getString(R.string.error_connection_server);
                }

                return false;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                isLoading = false;
                loadingView.setVisibility(View.GONE);
                // On failure contentLayout is cleared and holds only the retry view, while the
                // header and contact menu are redrawn from the bean already held.
                if(!isSuccess){
                    emptyResultView.setVisibility(View.VISIBLE);
                    TextView txt = (TextView)emptyResultView.findViewById(R.id.retryTextview);
                    txt.setText(emptyString);
                    contentLayout.removeAllViews();
                    contentLayout.addView(emptyResultView);
                    setBaseContent();
                    buildContactMenu();
                }
                else{
                    // The slides were made from the summary bean; a new adapter makes them again
                    // from the loaded profile.
                    if (getActivity() != null) {
                        pager.setAdapter(new CompanyInfoPagerAdapter(getActivity().getSupportFragmentManager(), 3));
                    }
                    loadData();

                    // Runs after loadData so the follow button already reflects the loaded profile
                    // before it may be clicked.
                    if (! companyBean.isFollowing() && autofollow) {
                        followCompanyButton.performClick();
                    }
                    
                }
            }
        };
        // API level 11 and above run the task on the thread pool so it runs alongside the job
        // request; older levels use the plain execute call.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    @Override
    public void onClick(View v) {
        // Header and contacts taps are compared by view id and ignored while the profile is
        // loading; the dynamically inflated blocks are matched by reference, or by id for the news
        // "more" button.
        if(v.getId() == menuContacts.getId() && !isLoading)
            startCompanyContactsActivity(companyBean);
        else if(v.getId() == headLayout.getId() && !isLoading)
            startCompanyInfosActivity(companyBean);
        else if (companyNewsMore!=null && v.getId() == companyNewsMore.getId()){
            startCompanyNewsActivity(companyBean);
        }else if (companyJobs!=null && v == companyJobs) {
            startJobCompanyActivity(companyBean);
        } else if (companyLiveNews!=null && v == companyLiveNews) {
        	startCompanyLiveNewsActivity(companyBean);
        } else if (companyNews!=null && v == companyNews) {
        	startArticleActivity(companyBean);
        }

    }

    /**
     * Contacts open only when the bean has at least one member; a tablet gets a sliding fragment,
     * a phone an activity with the bean as an extra.
     */
    private void startCompanyContactsActivity(CompanyBean companyBean){
        if(companyBean!=null && !companyBean.getMembers().isEmpty()) {
            // The same tablet-or-phone split is used by every start method below: a
            // BaseContainerSlidingFragment slide on tablets, an intent carrying the bean on
            // phones.
            if(Utils.isTablet(context)){
                BaseContainerSlidingFragment container = new BaseContainerSlidingFragment(CompanyContactsFragment.newInstance(companyBean));
                container.addSlide(getActivity());
            }
            else{
                final Intent intent = new Intent(context, CompanyContactsActivity.class);
                intent.putExtra("extra_company_bean", companyBean);
                context.startActivity(intent);
            }

        }
    }

    private void startCompanyInfosActivity(CompanyBean companyBean){
        if(companyBean!=null) {
            if(Utils.isTablet(context)){
           		CompanyInformationFragment companyInfoFragment = new CompanyInformationFragment();
        		Bundle bundle = new Bundle();
        		bundle.putParcelable("extra_company_bean", companyBean);
        		companyInfoFragment.setArguments(bundle);
                new BaseContainerSlidingFragment<CompanyInformationFragment>(companyInfoFragment).addSlide(getActivity());
            }
            else{
                final Intent intent = new Intent(context, CompanyInformationActivity.class);
                intent.putExtra("extra_company_bean", companyBean);
                context.startActivity(intent);

            }
        }
    }

    private void startCompanyLiveNewsActivity(CompanyBean companyBean){
        if(companyBean!=null) {
            if(Utils.isTablet(context)){
        		CompanyLiveNewsFeedFragment liveNewsfeedFragment = new CompanyLiveNewsFeedFragment();
        		Bundle bundle = new Bundle();
        		bundle.putParcelable("extra_company_bean", companyBean);
        		liveNewsfeedFragment.setArguments(bundle);
                new BaseContainerSlidingFragment<CompanyLiveNewsFeedFragment>(liveNewsfeedFragment).addSlide(getActivity());
            }
            else{
            	final Intent intent = new Intent(context, CompanyLiveNewsFeedActivity.class);
            	intent.putExtra("extra_company_bean", companyBean);
            	context.startActivity(intent);
        	}
        }
    }
    
    private void startCompanyNewsActivity(CompanyBean companyBean){
        if(companyBean!=null) {
            if(Utils.isTablet(context)){
        		CompanyNewsFeedFragment companyNewsFragment = new CompanyNewsFeedFragment();
        		Bundle bundle = new Bundle();
        		bundle.putParcelable("extra_company_bean", companyBean);
        		companyNewsFragment.setArguments(bundle);
                new BaseContainerSlidingFragment<CompanyNewsFeedFragment>(companyNewsFragment).addSlide(getActivity());
            }
            else{
            	final Intent intent = new Intent(context, CompanyNewsFeedActivity.class);
	            intent.putExtra("extra_company_bean", companyBean);
	            context.startActivity(intent);
        	}
        }
    }
    
    private void startArticleActivity(CompanyBean companyBean){
        if(companyBean!=null) {
        	// The news bean's type is set to 5 before it is handed to the article screen under
        	// "extra_article_bean".
        	companyBean.getNewsBean().setType(5);
            if(Utils.isTablet(context)){
                NewsArticleViewFragment newsArticleViewFragment = new NewsArticleViewFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_article_bean", companyBean.getNewsBean());
                newsArticleViewFragment.setArguments(bundle);
                new BaseContainerSlidingFragment<NewsArticleViewFragment>(newsArticleViewFragment).addSlide(getActivity());
            }
            else{
                final Intent intent = new Intent(context, NewsArticleActivity.class);
                intent.putExtra("extra_article_bean", companyBean.getNewsBean());
                context.startActivity(intent);
            }

        }
    }

    /**
     * Opens the company's job offers and passes "company" as the analytics context to the job
     * screen.
     */
    private void startJobCompanyActivity(CompanyBean companyBean){
        if(companyBean!=null) {
            if(Utils.isTablet(context)){
                JobOfferCompanyFragment jobCompanyFragment = new JobOfferCompanyFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_company_bean", companyBean);
                bundle.putString("extra_context", ANALYTICS_CONTEXT);
                jobCompanyFragment.setArguments(bundle);
                BaseContainerSlidingFragment container = new BaseContainerSlidingFragment<JobOfferCompanyFragment>(jobCompanyFragment);
                container.addSlide(getActivity());
            }
            else{
                final Intent intent = new Intent(context, JobOfferCompanyActivity.class);
                intent.putExtra("extra_company_bean", companyBean);
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(intent);
            }

        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Redraws the related-companies gallery after a configuration change.
        adapter.notifyDataSetChanged();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume and unregistered only in onDestroy, so a follow change made
        // on a related company's page opened on top still reaches this page; the bus ignores a
        // repeated register.
        BusProvider.getInstance().register(this);

        // The title bar is set on each resume, so it shows the company title again when this page
        // comes back to the front.
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_company));
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when the object is not registered, for example if
        // the fragment is destroyed before any onResume; that case is ignored.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (final IllegalArgumentException ignore) { }

        super.onDestroy();
    }


    /**
     * Called when the follow state of a company has changed.
     *
     * @param companyFollowChangeEvent The event.
     */
    @Subscribe
    public void onCompanyFollowChange(final CompanyFollowChangeEvent companyFollowChangeEvent) {
        // Events for this company update its follow flag and the button; related companies are
        // scanned only when the event is for another company.
        if (companyBean.getId().equals(companyFollowChangeEvent.getCompanyBean().getId())) {
            companyBean.setFollowing(companyFollowChangeEvent.getCompanyBean().isFollowing());
            followCompanyButton.refreshState(companyFollowChangeEvent.getCompanyBean());
        } else if (!companyBean.getRelatedCompanies().isEmpty()) {
            for (int i = 0; i < companyBean.getRelatedCompanies().size(); ++i) {
                if (companyBean.getRelatedCompanies().get(i).getId().equals(companyFollowChangeEvent.getCompanyBean().getId())) {
                    companyBean.getRelatedCompanies().get(i).setFollowing(companyFollowChangeEvent.getCompanyBean().isFollowing());
                    companyBean.getRelatedCompanies().get(i).setAddContactState(companyFollowChangeEvent.getCompanyBean().getAddContactState());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Opens a related company's own page only when its bean reports isHasPofile; a tablet stacks a
     * new CompanyPageFragment slide, a phone starts CompanyPageActivity, both with "company" as
     * the analytics context.
     */
    private void startCompanyPageActivity(CompanyBean companyBean){
        if(companyBean!=null && companyBean.isHasPofile()) {
            if(Utils.isTablet(context)){
                CompanyPageFragment pageFragment = new CompanyPageFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_company_bean", companyBean);
                bundle.putString("extra_context", ANALYTICS_CONTEXT);
                pageFragment.setArguments(bundle);
                BaseContainerSlidingFragment slide = new BaseContainerSlidingFragment(pageFragment);
                slide.addSlide(getActivity());
            }
            else{
                final Intent intent = new Intent(context, CompanyPageActivity.class);
                intent.putExtra("extra_company_bean", companyBean);
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(intent);
            }
        }
    }
    @Override
    public void onItemClick(VDAdapterView<?> parent, View view, int position, long id) {
        // The gallery position indexes straight into companyBean's related list, the same list the
        // adapter was built on.
        startCompanyPageActivity(companyBean.getRelatedCompanies().get(position));

    }
    

    /**
     * Returning true consumes the event and keeps it from the pager; returning false lets the
     * pager handle it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = event.getX();
                y1 = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                x2 = event.getX();
                y2 = event.getY();
                // Example: down at (100, 50), move to (104, 80) gives dx 4 and dy 30, so the
                // parent may intercept and scroll vertically and the pager does not get the move;
                // move to (130, 52) gives dx 30, so the parent is barred and the pager swipes.
                if (Math.abs(x1-x2) < 10 && Math.abs(y1-y2) > 0) {
                    pager.getParent().requestDisallowInterceptTouchEvent(false);
                }
                else {
                    pager.getParent().requestDisallowInterceptTouchEvent(true);
                    result = false;
                }
                break;
            }
            default:
                result = false;
                break;
        }

        return result;
    }
    
    /**
     * Fetches the first ten job offers in the background, stores them on companyBean and redraws
     * the jobs block; every listed failure yields an empty or partial offer list instead of an
     * error.
     */
    private void requestCompanyJob() {
        final AsyncTask<Void, Void, JobOfferBeans> task = new AsyncTask<Void, Void, JobOfferBeans>() {
            @Override
            protected JobOfferBeans doInBackground(final Void... params) {

                final Bundle data = new Bundle();
                // Page 1 with a limit of 10, so at most the first ten offers are loaded, while the
                // total count is shown separately.
                data.putString("limit", "10");
                data.putString("page", "1");
                
                JobOfferBeans jobOffers;

                try {
                    jobOffers = ContentManager.getInstance(context).getCompanyJob(data, companyBean.getId());
                } catch (final NoInternetConnectionException ignore) { 
                	jobOffers = new JobOfferBeans();
                } catch (final UnauthorizedException ignore) { 
                	jobOffers = new JobOfferBeans();
                } catch (final NoMoreDataException e) {
                    jobOffers = new JobOfferBeans();
                    jobOffers.setJobOffers((ArrayList) e.getData());
                    jobOffers.setTotalCount(e.getCount()[0]);
                } catch (final NoDataException e) {
                    jobOffers = new JobOfferBeans();
                } catch (final ApiException ignore) { 
                	jobOffers = new JobOfferBeans();
                }

                return jobOffers;
            }

            @Override
            protected void onPostExecute(final JobOfferBeans jobOffers) {
                // If the profile is still loading, buildCompanyJob returns early, and the block is
                // drawn later by loadData from whatever job offers companyBean then holds.
                companyBean.setJobOfferBeans(jobOffers);
                buildCompanyJob();
            }
        };
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
    
    /**
     * Replaces the jobs block in scrollViewContainer with one built from the current offers.
     */
    private void buildCompanyJob(){
    	// While the profile request is in flight nothing is changed, not even the removal of an
    	// older block.
    	if(isLoading)
    		return;
    	// The old block is removed before any return below, so an empty offer list leaves no block
    	// at all.
    	if(companyJobs!=null)
    		scrollViewContainer.removeView(companyJobs);
    	
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                (int)( 10.f * context.getResources().getDisplayMetrics().density),
                (int)( 10.f * context.getResources().getDisplayMetrics().density),
                (int)( 10.f * context.getResources().getDisplayMetrics().density),
                (int)(  2.f * context.getResources().getDisplayMetrics().density));
        // Nothing is drawn when the offer list is empty or the fragment is detached.
        if(companyBean.getJobOfferBeans().getJobOffers().isEmpty() || getActivity()==null)
            return;
        companyJobs = getActivity().getLayoutInflater().inflate(R.layout.item_company_job_offers, null, false);
        companyJobs.setLayoutParams(params);

        TextView subtitle = (TextView) companyJobs.findViewById(R.id.job_offers_sub_title);
        subtitle.setText(String.format(context.getString(R.string.company_jobs_bloc_subtitle), companyBean.getJobOfferBeans().getTotalCount()));

        companyJobs.setOnClickListener(this);
        // The block is inserted at child index 5 of scrollViewContainer, a fixed position among
        // the layout's children.
        scrollViewContainer.addView(companyJobs,5);
    }
    
    /**
     * Slide fragments are created in the constructor with the bean current at that time. The
     * profile reload sets a new adapter, and the pager removes the old slides from the fragment
     * manager as it drops this one, so the new slides show the loaded bean.
     */
    private class CompanyInfoPagerAdapter extends FragmentStatePagerAdapter {

      /**
       * Page count reported to the pager; both callers pass 3, one for each slide built in the
       * constructor.
       */
      private final int mSize;
      ArrayList<Fragment> fragments = new ArrayList<Fragment>();

      public CompanyInfoPagerAdapter(FragmentManager fm, int size) {
          super(fm);
          mSize = size;

          fragments.add(CompanySliderItemFragment.newInstance(CompanySliderItemFragment.FLAG_SLIDE_1, companyBean));
          fragments.add(CompanySliderItemFragment.newInstance(CompanySliderItemFragment.FLAG_SLIDE_2, companyBean));
          fragments.add(CompanySliderItemFragment.newInstance(CompanySliderItemFragment.FLAG_SLIDE_3, companyBean));
      }

      @Override
      public String getPageTitle(int position) {
          // An empty title for every slide; the circle indicator does not show titles.
          return "";
      }

      @Override
      public Fragment getItem(int position) {
          return fragments.get(position);
      }

      @Override
      public int getCount() {
          // getItem serves positions below this count from the fragments list.
          return mSize;
      }
  }
 

}
