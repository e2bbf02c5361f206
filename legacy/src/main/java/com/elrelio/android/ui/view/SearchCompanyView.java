/*
 * Shows a header that sums up company search results. For one company it fills the name, follow
 * button and logo; for several it shows a count line; for a null or empty list it hides the
 * container. setCompanyBeans drives updateView. A click on the whole view either opens the single
 * company's page or starts QuickSearchCompanyResultActivity with the list, keyword and
 * advanced-search flag. The keyword, analytics context, listener and flag setters only store
 * values that are read later, so they should be called before the data or click they affect.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.QuickSearchCompanyResultActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.image.ImageManager;

import java.util.ArrayList;

public class SearchCompanyView extends RelativeLayout implements OnClickListener {
    private ArrayList<CompanyBean> companyBeans;
    private View view;

    private TextView companyCount;

    private TextView companyName;

    private TextView companyDec;

    private ImageView companyLogo;

    private FollowCompanyButton followCompanyButton;
    private TextView noMemberTextView;
    private View headerViewContainer;
    private View itemOne;
    private View itemMore;
    /**
     * Loaded from resources in initView; updateView passes it the company count through
     * String.format, so a list of three companies fills its placeholder with 3.
     */
    private String COUNT_MSG = "";
    /**
     * Optional; when it is null, updateView keeps noMemberTextView hidden.
     */
    private SearchCompanyListener searchCompanyListener;
    private String keyword = "";
    private boolean showAdvancedSearchBtn = false;

    private String analyticsContext;

    public SearchCompanyView(Context context) {
        super(context);
        initView(context, R.layout.list_item_header_quick_search_company);
    }

    public SearchCompanyView(Context context, int layoutId) {
        super(context);
        initView(context, layoutId);
    }

    public SearchCompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, R.layout.list_item_header_quick_search_company);
    }

    public SearchCompanyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, R.layout.list_item_header_quick_search_company);
    }

    /**
     * Any layoutId must provide all these ids, since updateView uses the views without null
     * checks.
     */
    private void initView(Context context, int layoutId) {
        view = inflate(context, layoutId, this);
        companyName = (TextView) view.findViewById(R.id.company_name);
        companyDec = (TextView) view.findViewById(R.id.company_industry);
        companyLogo = (ImageView) view.findViewById(R.id.picture);
        companyCount = (TextView) view.findViewById(R.id.company_count);
        followCompanyButton = (FollowCompanyButton) view.findViewById(R.id.company_follow_Button);
        noMemberTextView = (TextView) view.findViewById(R.id.no_member_textView);
        headerViewContainer = (LinearLayout) view.findViewById(R.id.container);
        itemOne = view.findViewById(R.id.list_item_search_company_one);
        itemMore = view.findViewById(R.id.list_item_search_company_more);
        COUNT_MSG = context.getString(R.string.quick_search_company_more_count);
        // The whole view is the click target; onClick reads companyBeans directly, so it expects
        // setCompanyBeans to have supplied a list first.
        setOnClickListener(this);
    }

    public ArrayList<CompanyBean> getCompanyBeans() {
        return companyBeans;
    }

    public void setCompanyBeans(ArrayList<CompanyBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    /**
     * Redraws from the current list, so a caller that changed the list returned by getCompanyBeans
     * can refresh the header without setting it again.
     */
    public void notifyDataSetChanged() {
        updateView();
    }

    private void updateView() {
        // A null or empty list hides the whole container, and the child visibilities inside keep
        // whatever they had before.
        if (companyBeans != null && !companyBeans.isEmpty()) {
            headerViewContainer.setVisibility(VISIBLE);
            // The notice shows only when a listener exists and reports that its main list is
            // empty.
            if (searchCompanyListener != null && searchCompanyListener.isMainListEmpty()) {
                noMemberTextView.setVisibility(VISIBLE);
            } else {
                noMemberTextView.setVisibility(GONE);
            }
            // Exactly one result fills the single-item row. The bean becomes the follow button's
            // tag and the button's state is refreshed from it, then the logo loads with
            // ic_default_company_sq as fallback.
            if (companyBeans.size() == 1) {
                itemOne.setVisibility(VISIBLE);
                itemMore.setVisibility(GONE);
                companyName.setText(companyBeans.get(0).getName());
                followCompanyButton.setTag(companyBeans.get(0));
                followCompanyButton.setAnalyticsContext(analyticsContext);
                followCompanyButton.refreshState(companyBeans.get(0));
                ImageManager.getInstance(getContext()).loadSimple(companyBeans.get(0).getLogo(), companyLogo, R.drawable.ic_default_company_sq);
            } else {
                itemOne.setVisibility(GONE);
                itemMore.setVisibility(VISIBLE);
                // Two or more results, for example four, show only the count row, formatted with
                // 4.
                companyCount.setText(String.format(COUNT_MSG, companyBeans.size()));
            }
        } else {
            headerViewContainer.setVisibility(GONE);
        }
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private void startCompanyPageActivity(CompanyBean companyBean) {
        // A company without a company profile opens nothing on click.
        if (companyBean != null && companyBean.isCompanyProfile()) {
            LaunchScreens.company(getContext(), companyBean, analyticsContext);
        }
    }

    public void setShowAdvancedSearchBtn(boolean showAdvancedSearchBtn) {
        this.showAdvancedSearchBtn = showAdvancedSearchBtn;
    }

    @Override
    public void onClick(View view) {
        // Matches updateView: one result opens the company page and any other size opens the
        // result list. An empty list also takes the else branch and starts the activity with that
        // empty list.
        if (companyBeans.size() == 1) {
            startCompanyPageActivity(companyBeans.get(0));
        } else {
            Intent intent = new Intent(getContext(), QuickSearchCompanyResultActivity.class);
            // putParcelableArrayListExtra requires CompanyBean to be Parcelable.
            intent.putParcelableArrayListExtra("extra_company_list", companyBeans);
            intent.putExtra("extra_company_search_keyword", keyword);
            intent.putExtra("is_show_btn_advanced", showAdvancedSearchBtn);
            getContext().startActivity(intent);
        }
    }


    public void setSearchCompanyListener(SearchCompanyListener searchCompanyListener) {
        this.searchCompanyListener = searchCompanyListener;
    }

    public void setAnalyticsContext(String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    /**
     * Implemented by the owner of this view so that updateView can ask whether its main result
     * list is empty.
     */
    public interface SearchCompanyListener {
        public boolean isMainListEmpty();
    }
}
