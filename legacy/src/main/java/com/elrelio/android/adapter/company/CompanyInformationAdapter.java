/*
 * Turns one CompanyDescriptionBean into a flat, mixed list of rows for a company page in a
 * RecyclerView, and opens the matching screen when a row or a counter is tapped. arrangeItem fills
 * mDataSet in a fixed order with Integer markers, title Strings, the CompanyBean, PaginationBeans
 * of contacts or benefits, recruiter UserBeans and news beans. getItemViewType maps each item back
 * to a TYPE_ constant from its class and content, createItemViewHolder inflates one layout per
 * type, and bindItemViewHolder dispatches on the holder class to a set* method. Each set* method
 * reads either the row item or the shared mCompanyDescriptionBean. The constructor and
 * setCompanyDescriptionBean must run arrangeItem before rows are drawn, because getItemViewType
 * and several binders depend on the guards it applies, such as pagination data never being empty.
 * Two static click listeners reach the adapter only through weak references.
 */
package com.elrelio.android.adapter.company;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.txusballesteros.widgets.FitChart;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.bean.CompanyBenefitsBean;
import com.elrelio.android.bean.CompanyDescriptionBean;
import com.elrelio.android.bean.CompanyNewsBean;
import com.elrelio.android.bean.CompanyStatisticsBean;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.f2f.LocationBean;
import com.elrelio.core.image.FrescoManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.network.base.PaginationBean;
import com.elrelio.core.util.ElrelioUtils;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Data items are plain Objects, so the row kind comes from the item's class and content. Rows with
 * no data of their own are an Integer equal to one of the view-type constants.
 */
public class CompanyInformationAdapter extends BaseRecyclerViewAdapter<Object> {

    /**
     * Each TYPE_ value serves twice: as the RecyclerView view type and, boxed as an Integer, as a
     * placeholder entry in mDataSet that getItemViewType returns unchanged. For that reason all of
     * these values have to stay distinct.
     */
    private final int TYPE_COMPANY_DESCRIPTION = 1;
    private final int TYPE_COMPANY_FORM = 2;
    private final int TYPE_COMPANY_STATISTICS = 3;
    private final int TYPE_COMPANY_COUNTER = 4;
    private final int TYPE_COMPANY_NEWS = 6;
    private final int TYPE_TITLE = 7;
    private final int TYPE_SEE_MORE_INFOS = 8;
    private final int TYPE_SEE_MORE_NEWS = 9;
    private final int TYPE_COMPANY_BENEFITS = 10;
    private final int TYPE_SEE_MORE_BENEFITS = 11;
    private final int TYPE_NEW_COMERS = 12;
    private final int TYPE_COMPANY_NEWS_JOB_OFFER = 13;
    private final int TYPE_COMPANY_CONTACTS = 14;
    private final int TYPE_COMPANY_HR_CONTACTS = 15;
    private final int TYPE_TITLE_SECONDARY_CONTACT_HR = 16;
    private final int TYPE_JOB_COUNTER= 17;
    private final int TYPE_SEE_MORE_JOBS= 18;
    private final int TYPE_DIVIDER = 19;


    /**
     * Holds the data for the counter, statistics, new-comer, job-counter, description and form
     * rows, and the company id used by the launches. It is replaced as a whole through
     * setCompanyDescriptionBean.
     */
    private CompanyDescriptionBean mCompanyDescriptionBean;

    /**
     * Builds the row list at once from the given bean. With a null bean arrangeItem does nothing
     * and mDataSet is left as it is.
     */
    public CompanyInformationAdapter(final Context context, final BaseRecyclerViewFragment.RecycleViewCallBack callback,
                                     final CompanyDescriptionBean companyDescriptionBean, final ArrayList<Object> data) {
        super(data, callback, context);
        mCompanyDescriptionBean = companyDescriptionBean;
        arrangeItem();
    }

    /**
     * Rebuilds mDataSet from the new bean and then redraws every row. The full
     * notifyDataSetChanged is needed because arrangeItem clears and refills the list without any
     * finer-grained notification.
     */
    public void setCompanyDescriptionBean(final CompanyDescriptionBean companyDescriptionBean) {
        mCompanyDescriptionBean = companyDescriptionBean;
        arrangeItem();
        notifyDataSetChanged();
    }

    /**
     * Inflates one layout per view type. The four see-more types share one layout and one holder
     * class, and bind and click code tell them apart by view type. A type that no case matches
     * yields a null holder, which bindItemViewHolder skips.
     */
    @Override
    public ViewHolderBase createItemViewHolder(ViewGroup parent, int viewTypeView) {
        View view;
        ViewHolderBase viewHolder = null;
        switch (viewTypeView) {
            case TYPE_COMPANY_DESCRIPTION:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_description, parent, false);
                viewHolder = new ViewHolderDescription(view);
                break;
            case TYPE_COMPANY_FORM:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_form, parent, false);
                viewHolder = new ViewHolderForm(view);
                break;
            case TYPE_COMPANY_STATISTICS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_statistics, parent, false);
                viewHolder = new ViewHolderStatistics(view);
                break;
            case TYPE_COMPANY_COUNTER:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_counter, parent, false);
                viewHolder = new ViewHolderCounter(view);
                break;
            case TYPE_COMPANY_NEWS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_news, parent, false);
                viewHolder = new ViewHolderNews(view);
                break;
            case TYPE_COMPANY_NEWS_JOB_OFFER:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_news_joboffer, parent, false);
                viewHolder = new ViewHolderNewsJobOffer(view);
                break;
            case TYPE_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_title, parent, false);
                viewHolder = new ViewHolderTitleText(view);
                break;
            case TYPE_SEE_MORE_INFOS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_see_more, parent, false);
                viewHolder = new ViewHolderTitleText(view);
                break;
            case TYPE_SEE_MORE_NEWS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_see_more, parent, false);
                viewHolder = new ViewHolderTitleText(view);
                break;
            case TYPE_SEE_MORE_JOBS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_see_more, parent, false);
                viewHolder = new ViewHolderTitleText(view);
                break;
            case TYPE_SEE_MORE_BENEFITS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_see_more, parent, false);
                viewHolder = new ViewHolderTitleText(view);
                break;
            case TYPE_COMPANY_BENEFITS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_benefits, parent, false);
                viewHolder = new ViewHolderBenefits(view);
                break;
            case TYPE_NEW_COMERS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_new_comers, parent, false);
                viewHolder = new ViewHolderNewComers(view);
                break;
            case TYPE_COMPANY_CONTACTS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_contacts, parent, false);
                viewHolder = new ViewHolderContacts(view);
                break;
            case TYPE_COMPANY_HR_CONTACTS:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_contacts_listitem, parent, false);
                viewHolder = new ViewHolderListContacts(view);
                break;
            case TYPE_TITLE_SECONDARY_CONTACT_HR:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_secondary_title, parent, false);
                viewHolder = new ViewHolderTitleSecondaryHeader(view);
                break;
            case TYPE_JOB_COUNTER:
                view = LayoutInflater.from(mContext).inflate(R.layout.company_information_job_counter, parent, false);
                viewHolder = new ViewHolderJobOfferCounter(view);
                break;
            // The divider needs no data, so a bare ViewHolderBase is enough. None of the branches
            // in bindItemViewHolder matches it, so it is never bound.
            case TYPE_DIVIDER:
                view = LayoutInflater.from(mContext).inflate(R.layout.view_default_divider, parent, false);
                viewHolder = new ViewHolderBase(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. The counter, statistics,
     * new-comer, job-counter, description and form rows read mCompanyDescriptionBean, even where
     * the item is the CompanyBean. News, benefits, contacts, recruiter and plain title rows cast
     * mDataSet.get(position) to the type that arrangeItem stored there.
     */
    @Override
    public void bindItemViewHolder(ViewHolderBase viewHolder, int position) {
        if (viewHolder != null) {

            if (viewHolder instanceof ViewHolderDescription) {

                setDescription((ViewHolderDescription) viewHolder);

            } else if (viewHolder instanceof ViewHolderForm) {

                setInformationForm((ViewHolderForm) viewHolder);

            } else if (viewHolder instanceof ViewHolderStatistics) {

                setStatistics((ViewHolderStatistics) viewHolder);

            } else if (viewHolder instanceof ViewHolderCounter) {

                setCounter((ViewHolderCounter) viewHolder);

            } else if (viewHolder instanceof ViewHolderNews) {

                // getItemViewType gives TYPE_COMPANY_NEWS only to a CompanyNewsBean, so this cast
                // matches the item.
                setNews((ViewHolderNews) viewHolder, (CompanyNewsBean) mDataSet.get(position));

            }else if (viewHolder instanceof ViewHolderNewsJobOffer) {

                setNewsJobOffer((ViewHolderNewsJobOffer) viewHolder, (CompanyNewsBean) mDataSet.get(position));

            } else if (viewHolder instanceof ViewHolderTitleSecondaryHeader) {

                // This branch must stay ahead of the ViewHolderTitleText one below, because the
                // header class extends it. Otherwise the HR header would reach that branch's final
                // else and its Integer item would be cast to String.
                if (getItemViewType(position) == TYPE_TITLE_SECONDARY_CONTACT_HR) {
                    setTitle((ViewHolderTitleText) viewHolder, R.string.hr_contacts_title);
                }
            } else if (viewHolder instanceof ViewHolderTitleText) {

                // The four see-more rows get fixed string resources picked by view type. Only a
                // TYPE_TITLE row brings its own text, as the String stored in mDataSet.
                if (getItemViewType(position) == TYPE_SEE_MORE_INFOS) {
                    setTitle((ViewHolderTitleText) viewHolder, R.string.about_view_more);

                } else if (getItemViewType(position) == TYPE_SEE_MORE_NEWS) {
                    setTitle((ViewHolderTitleText) viewHolder, R.string.company_news_view_more);

                } else if (getItemViewType(position) == TYPE_SEE_MORE_BENEFITS) {
                    setTitle((ViewHolderTitleText) viewHolder, R.string.view_more_benefits);
                    // The benefits see-more row is the only one whose background is set in code.
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);

                } else if (getItemViewType(position) == TYPE_SEE_MORE_JOBS) {
                    setTitle((ViewHolderTitleText) viewHolder, R.string.view_all_job_offers);

                } else {
                    // Reached for TYPE_TITLE, whose item is an already resolved title String from
                    // arrangeItem, such as the about, join or news header.
                    setTitle((ViewHolderTitleText) viewHolder, (String) mDataSet.get(position));
                }

            } else if (viewHolder instanceof ViewHolderBenefits) {

                // getItemViewType gives TYPE_COMPANY_BENEFITS only to a PaginationBean whose first
                // element is a CompanyBenefitsBean, which makes this unchecked cast line up with
                // the item.
                setCompanyBenefits((ViewHolderBenefits) viewHolder,
                        (PaginationBean<CompanyBenefitsBean>)mDataSet.get(position));

            } else if (viewHolder instanceof ViewHolderNewComers) {

                setNewComers((ViewHolderNewComers) viewHolder);

            } else if (viewHolder instanceof ViewHolderContacts) {

                // The contacts row item is the PaginationBean itself. Its count decides whether
                // the arrow is shown, and its data list supplies the pictures.
                final PaginationBean<UserBean> userBeanPaginationBean = (PaginationBean<UserBean>)mDataSet.get(position);

                setCompanyContacts((ViewHolderContacts) viewHolder, userBeanPaginationBean.getCount(), userBeanPaginationBean.getData());

            } else if (viewHolder instanceof ViewHolderListContacts) {

                // Each recruiter is its own row, added one by one with addAll in arrangeItem.
                setRecruiters((ViewHolderListContacts) viewHolder, (UserBean) mDataSet.get(position));

            } else if (viewHolder instanceof ViewHolderJobOfferCounter) {

                setJobOfferCounter((ViewHolderJobOfferCounter) viewHolder);

            }
        }
    }

    /**
     * Reads the item at the holder's current adapter position, then picks a destination from the
     * holder class and view type. Most branches pass the company from mCompanyDescriptionBean. The
     * news, job-offer news and recruiter rows use the tapped item instead.
     */
    @Override
    public void onItemClick(final RecyclerView.ViewHolder holder) {
        final Object item = mDataSet.get(holder.getAdapterPosition());
        // This see-more check is a separate if, not part of the chain below. Title holders match
        // none of the later branches, so at most one screen starts. Plain titles and the HR
        // secondary header, which is also a ViewHolderTitleText, match no case here and do nothing
        // on tap.
        if(holder instanceof ViewHolderTitleText){
            if(holder.getItemViewType() == TYPE_SEE_MORE_INFOS){
                LaunchScreens.companyDescriptionScreen(mContext,"company_activity_tab",mCompanyDescriptionBean.getCompanyBean());
            }else if (holder.getItemViewType() == TYPE_SEE_MORE_NEWS){
                LaunchScreens.companyNewsScreen(mContext,"company_activity_tab",mCompanyDescriptionBean.getCompanyBean().getId(),mCompanyDescriptionBean.getCompanyBean().getName());
            }else if(holder.getItemViewType() == TYPE_SEE_MORE_BENEFITS){
                LaunchScreens.companyBenefitsScreen(mContext,"company_activity_tab",mCompanyDescriptionBean.getCompanyBean().getId());
            }else if(holder.getItemViewType() == TYPE_SEE_MORE_JOBS) {
                // null is passed here for the string argument that the job-counter branch and
                // listener fill with their own source string.
                LaunchScreens.jobOfferCompany(mContext, this.mCompanyDescriptionBean.getCompanyBean().getId(), null);
            }
        }

        // Both the description row and the form row open the same full description screen as the
        // about see-more row.
        if((holder instanceof ViewHolderDescription) || (holder instanceof ViewHolderForm)){
            LaunchScreens.companyDescriptionScreen(mContext,"company_activity_tab",mCompanyDescriptionBean.getCompanyBean());

        }else if( holder instanceof ViewHolderNews){
            // A tap on news whose type is null, or is any type other than the status link, starts
            // nothing.
            if(item instanceof CompanyNewsBean && ((CompanyNewsBean)item).getType() != null){
                final CompanyNewsBean companyNewsBean = (CompanyNewsBean)item;
                // currently we only manage status link news
                if(StringUtils.equals(companyNewsBean.getType(), "company-publish-status_link")){
                    // open webview
                    LaunchScreens.startWebView(mContext, companyNewsBean.getLinkUrl());
                }
            }
        }else if( holder instanceof ViewHolderNewsJobOffer){
            if(item instanceof CompanyNewsBean){
                final CompanyNewsBean companyNewsBean = (CompanyNewsBean)item;

                // The job offer is identified only by the id parsed out of the news link. An empty
                // link, or a link from which no id can be read, leaves the tap without effect.
                if(StringUtils.isNotEmpty(companyNewsBean.getLinkUrl()))
                {
                    final String OpenJobOfferId= JobOfferBean.getIdFromLink(companyNewsBean.getLinkUrl());
                    if(StringUtils.isNotEmpty(OpenJobOfferId)){
                        // The bean handed to the job-offer screen carries only that id.
                        JobOfferBean jobOfferBean = new JobOfferBean();
                        jobOfferBean.setId(OpenJobOfferId);
                        LaunchScreens.jobOffer(mContext,jobOfferBean, "company_activity_tab");
                    }
                }
            }
        }else if(holder instanceof ViewHolderNewComers){
            LaunchScreens.companyNewComersScreen(mContext,"company_activity_tab",mCompanyDescriptionBean.getCompanyBean().getId(),mCompanyDescriptionBean.getCompanyBean().getName());
        }else if(holder instanceof ViewHolderListContacts){
            // The tapped row's item is the recruiter UserBean that arrangeItem added with addAll.
            final UserBean contact = (UserBean)mDataSet.get(holder.getAdapterPosition());
            LaunchScreens.profile(mContext, contact,"company_activity_tab");
        }else if(holder instanceof  ViewHolderContacts){
            // The strings ending in 2 here differ from the strings ending in 1 that the counter
            // card's listeners pass. This way the launched screen receives which of the two
            // entries was used.
            LaunchScreens.companyMyContactsScreen(mContext,"company_activity_contacts_counter2",mCompanyDescriptionBean.getCompanyBean().getId());

        }else if(holder instanceof ViewHolderJobOfferCounter){
            LaunchScreens.jobOfferCompany(mContext, this.mCompanyDescriptionBean.getCompanyBean().getId(), "company_activity_job_counter2");

        }
    }
    /**
     * Rebuilds mDataSet in a fixed on-screen order: counter, about block, statistics, new comers,
     * contacts, benefits, join title, job counter, HR contacts, news. A section is added only when
     * it has something to show. These guards are what make the get(0) calls and the casts in
     * getItemViewType and the binders valid. A null bean leaves the list untouched.
     */
    private void arrangeItem() {
        if(mCompanyDescriptionBean != null) {
            mDataSet.clear();

            // The counter card is added if either number is non-zero, and setCounter then hides
            // whichever half is zero. For example, 0 jobs and 12 contacts show only the contacts
            // half.
            if(mCompanyDescriptionBean.getContactsCount()!=0 || mCompanyDescriptionBean.getCompanyBean().getActiveJobsCount()!=0) {
                mDataSet.add(TYPE_COMPANY_COUNTER);
            }

            final CompanyBean companyBean = mCompanyDescriptionBean.getCompanyBean();

            // The CompanyBean is added as a row between a title and a see-more marker. Because the
            // description or the website is non-empty here, getItemViewType always resolves it to
            // the description row or the form row.
            if (StringUtils.isNotEmpty(companyBean.getDescription()) || StringUtils.isNotEmpty(companyBean.getWebsite())) {
                //About
                mDataSet.add(mContext.getString(R.string.about_title));
                mDataSet.add(mCompanyDescriptionBean.getCompanyBean());
                mDataSet.add(TYPE_SEE_MORE_INFOS);
            }

            //Life at compagny
            final CompanyStatisticsBean companyStatisticsBean = mCompanyDescriptionBean.getStatistics();
            // All three figures must be non-zero, so a company with a 40 percent share of women
            // but no average age gets no statistics row. setStatistics relies on this when it
            // reads the bean without a null check.
            if (companyStatisticsBean != null && companyStatisticsBean.getAge() != 0 && companyStatisticsBean.getDuration() != 0  && companyStatisticsBean.getWomenPercentage() != 0) {
                mDataSet.add(TYPE_COMPANY_STATISTICS);
            }

            // new comers
            if(companyBean.getLatestRecruitedEmployeesCount() != 0) {
                // Only the count matters for this row, and setNewComers reads it back from the
                // bean.
                mDataSet.add(TYPE_NEW_COMERS);
            }

            // compagny contacts
            final PaginationBean<UserBean> contacts = mCompanyDescriptionBean.getContacts();
            // The PaginationBean itself becomes the row, and only with non-empty data, because
            // getItemViewType reads getData().get(0) to tell contacts from benefits.
            if (contacts != null && CollectionUtils.isNotEmpty(contacts.getData())) {
                mDataSet.add(contacts);
            }

            //benefits part
            final PaginationBean<CompanyBenefitsBean> benefits = mCompanyDescriptionBean.getCompanyBenefitsBeans();
            if (benefits != null && CollectionUtils.isNotEmpty(benefits.getData())) {

                mDataSet.add(benefits);
                // The benefits card has three slots, so the see-more link appears only when the
                // total count exceeds three. A count of 5 adds it; a count of 3 does not.
                if (benefits.getCount() > 3) {
                    mDataSet.add(TYPE_SEE_MORE_BENEFITS);
                }
            }

            // Join compagny
            final PaginationBean<UserBean> recruiters = mCompanyDescriptionBean.getRecruiters();
            // The join title is a formatted String row, resolved to TYPE_TITLE. It is added when
            // the company has active jobs or recruiters to list below it.
            if (mCompanyDescriptionBean.getCompanyBean().getActiveJobsCount() != 0 || (recruiters != null && CollectionUtils.isNotEmpty(recruiters.getData()))){
                mDataSet.add(mContext.getString(R.string.join_title, mCompanyDescriptionBean.getCompanyBean().getName()));
            }

            // Job offers
            if (mCompanyDescriptionBean.getCompanyBean().getActiveJobsCount() != 0){
                // The job counter and its see-more link are always added together.
                mDataSet.add(TYPE_JOB_COUNTER);
                mDataSet.add(TYPE_SEE_MORE_JOBS);
            }

            //HR Contacts
            if (recruiters != null && CollectionUtils.isNotEmpty(recruiters.getData())) {
                // The secondary header is an Integer marker, while each recruiter UserBean becomes
                // its own TYPE_COMPANY_HR_CONTACTS row.
                mDataSet.add(TYPE_TITLE_SECONDARY_CONTACT_HR);
                mDataSet.addAll(recruiters.getData());
            }

            //News Part
            final PaginationBean<CompanyNewsBean> news = mCompanyDescriptionBean.getCompanyNewsBeans();
            if (news!= null && CollectionUtils.isNotEmpty(news.getData())) {
                // The news block is a divider, a title String, at most two news items and then a
                // see-more link. With one news item the list gets the divider, the title, that
                // item and the link.
                mDataSet.add(TYPE_DIVIDER);
                mDataSet.add(mContext.getString(R.string.company_news_1));
                mDataSet.add(news.getData().get(0));

                if (news.getData().size()>1) {
                    mDataSet.add(news.getData().get(1));
                }

                mDataSet.add(TYPE_SEE_MORE_NEWS);
            }
        }
    }

    /**
     * Resolves the item's type only when the base adapter returns TYPE_ITEM, and keeps any other
     * base result as it is. Only CompanyBean and PaginationBean have their type picked by content.
     * Classes not listed fall back to the base value.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);

        // -3: the base adapter did not resolve a type for this item
        if(viewType == TYPE_ITEM) {
            final Object data = mDataSet.get(position);

            // A marker Integer is the view type itself. For example, the Integer 9 added for the
            // news see-more link gives TYPE_SEE_MORE_NEWS.
            if (data instanceof Integer) {
                viewType = (int) data;
            }else if (data instanceof  CompanyBean) {
                final CompanyBean companyBean = (CompanyBean) data;
                if (StringUtils.isNotEmpty(companyBean.getDescription())) {
                    viewType = TYPE_COMPANY_DESCRIPTION;
                } else if (StringUtils.isNotEmpty(companyBean.getWebsite()) || companyBean.getEmployeeCount() != 0 || (companyBean.getLocation() != null && StringUtils.isNotEmpty(companyBean.getLocation().getCity())) || companyBean.getBirthdate() != 0) {
                    viewType = TYPE_COMPANY_FORM;
                }else{
                    viewType = super.getItemViewType(position);
                }
            } else if (data instanceof CompanyNewsBean) {
                final CompanyNewsBean companyNewsBean = (CompanyNewsBean)data;
                // Job-offer publications get their own layout. Every other news type uses the
                // generic news row.
                if(StringUtils.equals(companyNewsBean.getType(), "company-publish-job_offer")) {
                    viewType = TYPE_COMPANY_NEWS_JOB_OFFER;
                } else {
                    viewType = TYPE_COMPANY_NEWS;
                }
            } else if (data instanceof String) {
                // Any String is a section title. The see-more and HR header rows are Integers, so
                // they never reach this branch.
                viewType = TYPE_TITLE;
            } else if (data instanceof PaginationBean) {
                //Benefits Part
                final Object object = ((PaginationBean)data).getData().get(0);
                if (object instanceof CompanyBenefitsBean) {
                    viewType = TYPE_COMPANY_BENEFITS;
                    // Company Contacts
                }else if (object instanceof UserBean) {
                    viewType = TYPE_COMPANY_CONTACTS;
                }else{
                    viewType = super.getItemViewType(position);
                }
            } else if (data instanceof  UserBean) {
                // A standalone UserBean is one of the recruiters that arrangeItem added one by
                // one.
                viewType = TYPE_COMPANY_HR_CONTACTS;
            } else {
                viewType = super.getItemViewType(position);
            }
        }
        return viewType;
    }

    /**
     * Binds one recruiter row. Each visibility is set in both directions, because the holder may
     * be recycled from another recruiter.
     */
    private void setRecruiters(final ViewHolderListContacts viewHolder, final UserBean user) {

        FrescoManager.getInstance().loadImageFromUrl(viewHolder.mProfilePicture , user.getPictureLarge());

        viewHolder.mName.setText(user.getName());

        viewHolder.mHeadline.setText(user.getHeadline());
        // A distance above 1 shows the add-contact button, tagged with this user and refreshed
        // from its state. At distance 1 or less the arrow replaces it; for example, distance 2
        // shows the button and distance 1 the arrow.
        if (user.getDistance() > 1) {
            viewHolder.mAddContactButton.setTag(user);
            viewHolder.mAddContactButton.setAnalyticsContext("company_activity_tab");
            viewHolder.mAddContactButton.refreshState(user);
            viewHolder.mAddContactButton.setVisibility(View.VISIBLE);
            viewHolder.mArrow.setVisibility(View.GONE);

        } else {
            viewHolder.mAddContactButton.setVisibility(View.GONE);
            viewHolder.mArrow.setVisibility(View.VISIBLE);

        }

        // The city line is shown only when the user has a location with a non-empty city.
        if (user.getLocation() != null && StringUtils.isNotEmpty(user.getLocation().getCity())) {
            viewHolder.mLocation.setVisibility(View.VISIBLE);
            viewHolder.mLocation.setText(user.getLocation().getCity());
        } else {
            viewHolder.mLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to three fixed slots. The first is always filled. Slots two and three are hidden
     * first and then shown only when the list is long enough, so a recycled holder keeps no older
     * benefits. With two benefits, slots 1 and 2 are visible and slot 3 stays hidden. The list
     * must hold at least one element.
     */
    private void setCompanyBenefits(final ViewHolderBenefits viewHolder, final PaginationBean<CompanyBenefitsBean> allBenefits) {

        final List<CompanyBenefitsBean> companyBenefitsBeansList = allBenefits.getData();

        viewHolder.mTitle.setText(R.string.company_benefits_title);

        setBenefit(viewHolder.mBenefit1, viewHolder.mBenefit1Picture, companyBenefitsBeansList.get(0));
        viewHolder.mBenefit2.setVisibility(View.GONE);
        viewHolder.mBenefit3.setVisibility(View.GONE);

        viewHolder.mBenefit2Picture.setVisibility(View.GONE);
        viewHolder.mBenefit3Picture.setVisibility(View.GONE);

        if(companyBenefitsBeansList.size() > 1) {
            setBenefit(viewHolder.mBenefit2, viewHolder.mBenefit2Picture, companyBenefitsBeansList.get(1));

            if (companyBenefitsBeansList.size() > 2) {
                setBenefit(viewHolder.mBenefit3, viewHolder.mBenefit3Picture, companyBenefitsBeansList.get(2));
            }
        }
    }

    /**
     * Sets the text and the image and makes both visible, undoing the hiding that
     * setCompanyBenefits applied to that slot.
     */
    private void setBenefit(final TextView benefit, final SimpleDraweeView picture, final CompanyBenefitsBean companyBenefitsBean) {

        benefit.setText(companyBenefitsBean.getTitle());

        FrescoManager.getInstance().loadImageFromUrl(picture, companyBenefitsBean.getPictureUrl());

        benefit.setVisibility(View.VISIBLE);
        picture.setVisibility(View.VISIBLE);
    }

    private void setNewComers(final ViewHolderNewComers viewHolder) {
        // The number comes from the company bean, not from the row item, which is just the marker
        // Integer.
        viewHolder.mNumberNewComers.setText(String.valueOf(mCompanyDescriptionBean.getCompanyBean().getLatestRecruitedEmployeesCount()));
    }

    /**
     * The title joins the publishing company's name and a fixed phrase with a space. The date is
     * shown only for a non-null publication date, in day-month-year format.
     */
    private void setNewsJobOffer(final ViewHolderNewsJobOffer viewHolder, final CompanyNewsBean news) {
        viewHolder.mTitle.setText(news.getCompanyInformationsBean().getName() + " " + mContext.getString(R.string.company_published_a_job_offer));
        if(news.getPublicationDate() != null) {
            viewHolder.mDate.setText(DateUtils.getInstance().getDayMonthYearFormat(news.getPublicationDate()));
            viewHolder.mDate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mDate.setVisibility(View.GONE);
        }
        viewHolder.mJobTitle.setText(news.getMessage());

        // The location line is hidden first and shown again only if a text can be built, so a
        // recycled holder never keeps an earlier job's place.
        viewHolder.mJobLocation.setVisibility(View.GONE);
            final LocationBean jobOfferLocation= news.getLocation();if(jobOfferLocation!=null){

                String jobLocation="";

                // County and country are joined with a comma: county A and country B give "A, B".
                // Only a country gives just that country; only a county gives just that county.
                if(StringUtils.isNotEmpty(jobOfferLocation.getCounty())){
                    jobLocation= jobOfferLocation.getCounty();

                }

                if (StringUtils.isNotEmpty(jobOfferLocation.getCountry())){
                    jobLocation= StringUtils.isNotEmpty(jobLocation) ? jobLocation + ", "+ jobOfferLocation.getCountry() : jobOfferLocation.getCountry();
                }

                if (StringUtils.isNotEmpty(jobLocation)){
                    viewHolder.mJobLocation.setText(jobLocation);
                    viewHolder.mJobLocation.setVisibility(View.VISIBLE);
                }

            }
    }

    /**
     * Binds the company name as the title and the message as the description. The date and the
     * picture are each shown only when their value is present, so recycled holders do not keep
     * stale ones.
     */
    private void setNews(final ViewHolderNews viewHolder, final CompanyNewsBean news) {
        viewHolder.mTitle.setText(news.getCompanyInformationsBean().getName());
        viewHolder.mDescription.setText(news.getMessage());
        if(news.getPublicationDate() != null) {
            viewHolder.mDate.setText(DateUtils.getInstance().getDayMonthYearFormat(news.getPublicationDate()));
            viewHolder.mDate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mDate.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(news.getImageUrl())) {
            viewHolder.mPicture.setVisibility(View.VISIBLE);
            FrescoManager.getInstance().loadImageFromUrl(viewHolder.mPicture, news.getImageUrl());
        } else {
            viewHolder.mPicture.setVisibility(View.GONE);
        }
    }

    /**
     * Overload for literal text, used for TYPE_TITLE rows whose String is already resolved.
     */
    private void setTitle(final ViewHolderTitleText viewHolder, final String title) {
        viewHolder.mTitle.setText(title);

    }

    /**
     * Overload for string resources, used for the see-more rows and the HR header.
     */
    private void setTitle(final ViewHolderTitleText viewHolder, final int stringResourceId) {
        viewHolder.mTitle.setText(stringResourceId);

    }

    /**
     * Shows the active job count. The label is changed only for exactly one job, so for any other
     * count it keeps the text it already has.
     */
    private void setJobOfferCounter(final ViewHolderJobOfferCounter viewHolder){
        viewHolder.mCounterJobs.setText(String.valueOf(mCompanyDescriptionBean.getCompanyBean().getActiveJobsCount()));

        // singular label when there is a single job offer
        if(mCompanyDescriptionBean.getCompanyBean().getActiveJobsCount() == 1){
            viewHolder.mCounterJobsLabel.setText(R.string.f2f_registered_recruiters_count_sing);
        }
    }

    /**
     * Rebinds both halves of the counter card from the shared bean. Fresh listeners are attached
     * at each bind: the jobs listener on the whole jobs container, the contacts listener only on
     * the count text.
     */
    private void setCounter(final ViewHolderCounter viewHolder) {
        viewHolder.mCounterJobs.setText(String.valueOf(mCompanyDescriptionBean.getCompanyBean().getActiveJobsCount()));
        viewHolder.mCounterContacts.setText(String.valueOf(mCompanyDescriptionBean.getContactsCount()));

        // job counter
        viewHolder.mCounterJobsContainer.setOnClickListener(new JobCounterOnClickListener(this));

        // my Contacts
        viewHolder.mCounterContacts.setOnClickListener(new ContactCounterOnClickListener(this));



        // Visibility and plural labels are restored at each bind, then narrowed below. For jobs, 0
        // hides the half, 1 switches to the singular label, and 2 or more keep the plural.
        // Contacts follow the same pattern.
        viewHolder.mCounterJobsContainer.setVisibility(View.VISIBLE);
        viewHolder.mCounterJobsLabel.setText(R.string.f2f_registered_recruiters_count_plural);
        viewHolder.mCounterContactsContainer.setVisibility(View.VISIBLE);
        viewHolder.mCounterContactsLabel.setText(R.string.company_employee_contact);
        if(mCompanyDescriptionBean.getCompanyBean().getActiveJobsCount() == 0){
            viewHolder.mCounterJobsContainer.setVisibility(View.GONE);
        } else if(mCompanyDescriptionBean.getCompanyBean().getActiveJobsCount() == 1){
            viewHolder.mCounterJobsLabel.setText(R.string.f2f_registered_recruiters_count_sing);
        }

        if(mCompanyDescriptionBean.getContactsCount() == 0){
            viewHolder.mCounterContactsContainer.setVisibility(View.GONE);
        } else if(mCompanyDescriptionBean.getContactsCount() == 1){
            viewHolder.mCounterContactsLabel.setText(R.string.company_employee_contact_one);
        }
    }

    /**
     * Only reached when arrangeItem found all three statistics non-zero, so the bean is present.
     * The chart and the label show the same percentage; for example, 42 gives a chart value of 42
     * and the text "42%".
     */
    private void setStatistics(final ViewHolderStatistics holder) {

        final CompanyStatisticsBean companyStatisticsBean = mCompanyDescriptionBean.getStatistics();

        holder.mTitle.setText(mContext.getString(R.string.life_at_company, mCompanyDescriptionBean.getCompanyBean().getName()));

        holder.mFemaleBlock.setVisibility(View.VISIBLE);
        holder.mWomenChart.setVisibility(View.VISIBLE);
        holder.mWomenChart.setValue(companyStatisticsBean.getWomenPercentage());
        holder.mWomenPercent.setText(companyStatisticsBean.getWomenPercentage() + "%");

        holder.mAgeTitle.setVisibility(View.VISIBLE);
        holder.mAge.setVisibility(View.VISIBLE);
        // The singular unit is used only for exactly 1. For example, an age of 34 shows "34 "
        // followed by the plural unit string.
        if (companyStatisticsBean.getAge() == 1) {
            holder.mAge.setText(companyStatisticsBean.getAge() + " " + mContext.getString(R.string.company_stats_years_sing));
        } else {
            holder.mAge.setText(companyStatisticsBean.getAge() + " " + mContext.getString(R.string.company_stats_years_plural));
        }

        holder.mDurationTitle.setVisibility(View.VISIBLE);
        holder.mDuration.setVisibility(View.VISIBLE);
        // Same rule as the age: a duration of 1 takes the singular unit, and any other value takes
        // the plural.
        if (companyStatisticsBean.getDuration() == 1) {
            holder.mDuration.setText(companyStatisticsBean.getDuration() + " " + mContext.getString(R.string.company_stats_years_sing));
        } else {
            holder.mDuration.setText(companyStatisticsBean.getDuration() + " " + mContext.getString(R.string.company_stats_years_plural));
        }
    }

    /**
     * Shows the full description text from the company bean; the row is only created when that
     * text is non-empty.
     */
    private void setDescription(final ViewHolderDescription viewHolder) {
        viewHolder.mCompanyDescription.setText(mCompanyDescriptionBean.getCompanyBean().getDescription());
    }

    /**
     * Shows labelled fields but never more than three at once. The employee count, website and
     * city each count when present. The birth date appears only if fewer than three of them were
     * shown. For example, employees and city without a website give 2, so a non-zero birth date is
     * shown; all three present hide it.
     */
    private void setInformationForm(final ViewHolderForm viewHolder) {
        final CompanyBean companyBean = mCompanyDescriptionBean.getCompanyBean();

        // The whole row is hidden when the company has no location or the location's string form
        // is empty, whatever the other fields hold.
        if (companyBean.getLocation() != null && !StringUtils.isEmpty(companyBean.getLocation().toString())) {
            int numberOfField = 0;

            // Number of employees
            if (companyBean.getEmployeeCount() > 0) {
                numberOfField++;

                // The raw count is first rounded by ElrelioUtils.roundEmployeesCount, then put
                // into the format string resource.
                viewHolder.mNumberEmployees.setText(
                        String.format(
                                mContext.getString(R.string.company_employees_string),
                                ElrelioUtils.roundEmployeesCount(companyBean.getEmployeeCount()))
                );
            } else {
                viewHolder.mNumberEmployeesTitle.setVisibility(View.GONE);
                viewHolder.mNumberEmployees.setVisibility(View.GONE);
            }

            // Website
            if (StringUtils.isNotEmpty(companyBean.getWebsite())) {
                numberOfField++;
                viewHolder.mWebsite.setText(companyBean.getWebsite());
            } else {
                viewHolder.mWebsiteTitle.setVisibility(View.GONE);
                viewHolder.mWebsite.setVisibility(View.GONE);
            }

            // Location
            if (companyBean.getLocation() != null && StringUtils.isNotEmpty(companyBean.getLocation().getCity())) {
                numberOfField++;
                viewHolder.mAddress.setText(companyBean.getLocation().getCity());
            } else {
                viewHolder.mAddress.setVisibility(View.GONE);
                viewHolder.mAddressTitle.setVisibility(View.GONE);
            }

            // Birth date
            if (numberOfField < 3 && companyBean.getBirthdate() != 0) {
                // The birth date is printed as its plain numeric value, with no date formatting.
                viewHolder.mBirthdate.setText(String.valueOf(companyBean.getBirthdate()));
            } else {
                viewHolder.mBirthdate.setVisibility(View.GONE);
                viewHolder.mBirthdateTitle.setVisibility(View.GONE);
            }

        } else {
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Draws a row of round contact pictures. The arrow follows the pagination total: 5 or fewer
     * hides it, 6 or more shows it. At most 4 list entries are used; a list of 3 uses 3, and a
     * list of 5 or more uses 4. An entry without a picture is skipped, so fewer images may appear.
     */
    private void setCompanyContacts(ViewHolderContacts viewHolder, int count, List<UserBean> contacts) {
        if (count < 6) {
            // No more than 5 contacts: hide arrow
            viewHolder.mArrowPicture.setVisibility(View.GONE);
        } else {
            // More than 5 contacts: show arrow to view more
            viewHolder.mArrowPicture.setVisibility(View.VISIBLE);
        }
        // Pictures are 40 dp squares with a 7 dp right margin, converted to pixels. One
        // LayoutParams instance is shared by every image added below.
        final int pictureSize = Utils.convertDpToPx(mContext, 40);
        final int margin = Utils.convertDpToPx(mContext, 7);

        LinearLayout.LayoutParams layoutParamsPicture = new LinearLayout.LayoutParams(pictureSize, pictureSize);
        layoutParamsPicture.setMargins(0, 0, margin, 0);

        // Clearing first matters because the holder may be recycled; without it, pictures from
        // earlier binds would pile up.
        viewHolder.mContactsLayout.removeAllViews();

        // show at most 4 contacts profile pictures
        int limit;
        if (contacts.size() < 5)
            limit = contacts.size();
        else
            limit = 4;

        for (int i = 0; i < limit; i++) {
            UserBean contact = contacts.get(i);
            if (contact.isHasPicture()) {
                ImageView image = new ImageView(mContext);
                image.setMaxHeight(pictureSize);
                image.setMaxWidth(pictureSize);
                // ImageManager loads the contact's picture, rounded, into the freshly created
                // ImageView.
                ImageManager.getInstance(mContext).loadRounded(contact, image);
                viewHolder.mContactsLayout.addView(image, layoutParamsPicture);
            }
        }
    }

    /**
     * Static and holding the adapter through a WeakReference, so a listener kept by a view does
     * not keep the adapter reachable. Once the adapter is collected, a tap does nothing.
     */
    private static class ContactCounterOnClickListener implements View.OnClickListener{

        private WeakReference<CompanyInformationAdapter> mAdapterWeakReference;

        public ContactCounterOnClickListener(final CompanyInformationAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onClick(View v) {
            final CompanyInformationAdapter adapter = mAdapterWeakReference.get();
            if(adapter!=null){
                // Context and company id are read from the adapter at click time, so the tap
                // follows a bean that was replaced after binding.
                LaunchScreens.companyMyContactsScreen(adapter.mContext,"company_activity_contacts_counter1",adapter.mCompanyDescriptionBean.getCompanyBean().getId());
            }
        }
    }

    /**
     * Same weak-reference pattern as the contacts listener. It opens the company's job offers with
     * the counter card's source string.
     */
    private static class JobCounterOnClickListener implements  View.OnClickListener{
        private WeakReference<CompanyInformationAdapter> mAdapterWeakReference;

        public JobCounterOnClickListener(final CompanyInformationAdapter adapter) {
            mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onClick(View v) {
            final CompanyInformationAdapter adapter = mAdapterWeakReference.get();

            if(adapter != null){
                LaunchScreens.jobOfferCompany(adapter.mContext, adapter.mCompanyDescriptionBean.getCompanyBean().getId(), "company_activity_job_counter1");
            }

        }
    }

    /**
     * Holds a title and three fixed text and picture slots, which setCompanyBenefits fills in
     * order.
     */
    private class ViewHolderBenefits extends ViewHolderBase {

        private TextView mTitle;
        private TextView mBenefit1;
        private TextView mBenefit2;
        private TextView mBenefit3;
        private SimpleDraweeView mBenefit1Picture;
        private SimpleDraweeView mBenefit2Picture;
        private SimpleDraweeView mBenefit3Picture;

        public ViewHolderBenefits(View v) {
            super(v);
            mTitle = (TextView) v.findViewById(R.id.title);
            mBenefit1 = (TextView) v.findViewById(R.id.benefit1);
            mBenefit2 = (TextView) v.findViewById(R.id.benefit2);
            mBenefit3 = (TextView) v.findViewById(R.id.benefit3);
            mBenefit1Picture = (SimpleDraweeView) v.findViewById(R.id.benefit1_picture);
            mBenefit2Picture = (SimpleDraweeView) v.findViewById(R.id.benefit2_picture);
            mBenefit3Picture = (SimpleDraweeView) v.findViewById(R.id.benefit3_picture);
        }
    }

    /**
     * Holder for job-offer publications: title, date, job title and a location line that is shown
     * only when it has text.
     */
    private class ViewHolderNewsJobOffer extends ViewHolderBase{

        private TextView mTitle;
        private TextView mDate;
        private TextView mJobTitle;
        private TextView mJobLocation;

        public ViewHolderNewsJobOffer(View v) {
            super(v);

            mTitle = (TextView) v.findViewById(R.id.title);
            mDate = (TextView) v.findViewById(R.id.date);
            mJobTitle = (TextView) v.findViewById(R.id.job_title);
            mJobLocation = (TextView) v.findViewById(R.id.job_location);
        }
    }
    /**
     * Holder for generic news: company name, message, and a date and a picture that are each shown
     * only when present.
     */
    private class ViewHolderNews extends ViewHolderBase {
        TextView mTitle;
        TextView mDescription;
        TextView mDate;
        SimpleDraweeView mPicture;

        public ViewHolderNews(View v) {
            super(v);

            mTitle = (TextView) v.findViewById(R.id.title);
            mDescription = (TextView) v.findViewById(R.id.description);
            mDate = (TextView) v.findViewById(R.id.date);
            mPicture = (SimpleDraweeView) v.findViewById(R.id.picture);
        }
    }

    /**
     * Holder for the statistics card. The FitChart draws the women percentage next to the age and
     * duration figures.
     */
    private class ViewHolderStatistics extends ViewHolderBase {

        TextView mTitle;
        TextView mAgeTitle;
        TextView mDurationTitle;
        LinearLayout mFemaleBlock;
        FitChart mWomenChart;
        TextView mWomenPercent;
        TextView mAge;
        TextView mDuration;

        public ViewHolderStatistics(View v) {
            super(v);
            mTitle = (TextView) v.findViewById(R.id.title);
            mAgeTitle = (TextView) v.findViewById(R.id.age_title);
            mDurationTitle = (TextView) v.findViewById(R.id.duration_title);
            mFemaleBlock = (LinearLayout) v.findViewById(R.id.female_block);
            mWomenChart = (FitChart) v.findViewById(R.id.women_chart);
            mWomenPercent = (TextView) v.findViewById(R.id.women_percent);
            mAge = (TextView) v.findViewById(R.id.age);
            mDuration = (TextView) v.findViewById(R.id.duration);
        }

    }

    /**
     * Shared holder for section titles and all four see-more rows; only the view type tells them
     * apart.
     */
    private class ViewHolderTitleText extends ViewHolderBase {

        TextView mTitle;

        public ViewHolderTitleText(View v) {
            super(v);
            mTitle = (TextView) v.findViewById(R.id.title);
        }
    }

    /**
     * Adds no views. It exists as a separate class so bindItemViewHolder can tell the HR header
     * from other title rows with instanceof.
     */
    private class ViewHolderTitleSecondaryHeader extends ViewHolderTitleText{


        public ViewHolderTitleSecondaryHeader(View v) {
            super(v);

        }

    }

    /**
     * Holder for the company form: a title and value pair each for employees, website, address and
     * birth date, which setInformationForm hides in pairs.
     */
    private class ViewHolderForm extends ViewHolderBase {

        TextView mNumberEmployeesTitle;
        TextView mWebsiteTitle;
        TextView mAddressTitle;
        TextView mBirthdateTitle;

        TextView mNumberEmployees;
        TextView mWebsite;
        TextView mAddress;
        TextView mBirthdate;

        public ViewHolderForm(View v) {
            super(v);
            mNumberEmployeesTitle = (TextView) v.findViewById(R.id.number_employees_title);
            mWebsiteTitle = (TextView) v.findViewById(R.id.website_title);
            mAddressTitle = (TextView) v.findViewById(R.id.address_title);
            mBirthdateTitle = (TextView) v.findViewById(R.id.birthdate_title);

            mNumberEmployees = (TextView) v.findViewById(R.id.number_employees);
            mWebsite = (TextView) v.findViewById(R.id.website);
            mAddress = (TextView) v.findViewById(R.id.address);
            mBirthdate = (TextView) v.findViewById(R.id.birthdate);
        }

    }

    /**
     * Holder for the about text that setDescription fills.
     */
    private class  ViewHolderDescription extends ViewHolderBase {

        TextView mCompanyDescription;

        public ViewHolderDescription(View v) {
            super(v);
            mCompanyDescription = (TextView) v.findViewById(R.id.company_description);
        }
    }

    /**
     * Holder for the number of recently recruited employees.
     */
    private class ViewHolderNewComers extends ViewHolderBase {

        TextView mNumberNewComers;

        public ViewHolderNewComers(View v) {
            super(v);
            mNumberNewComers = (TextView) v.findViewById(R.id.number_new_comers);
        }
    }

    /**
     * Holder for the contacts row: a LinearLayout that setCompanyContacts fills with images at
     * bind time, and an arrow.
     */
    private class ViewHolderContacts extends ViewHolderBase {

        private LinearLayout mContactsLayout;
        private ImageView mArrowPicture;

        public ViewHolderContacts(View v) {
            super(v);
            mContactsLayout = (LinearLayout) v.findViewById(R.id.contacts_layout);
            mArrowPicture = (ImageView) v.findViewById(R.id.arrow);
        }
    }

    /**
     * Holder for one recruiter row. Depending on distance, the add-contact button or the arrow is
     * shown, never both.
     */
    private class ViewHolderListContacts extends ViewHolderBase {

        private SimpleDraweeView mProfilePicture;
        private TextView mName;
        private TextView mHeadline;
        private TextView mLocation;
        private AddContactButton mAddContactButton;
        private ImageView mArrow;

        public ViewHolderListContacts(View v) {
            super(v);
            mProfilePicture = (SimpleDraweeView) v.findViewById(R.id.profile_picture);
            mName = (TextView) v.findViewById(R.id.name);
            mHeadline = (TextView) v.findViewById(R.id.headline);
            mLocation = (TextView) v.findViewById(R.id.location);
            mAddContactButton = (AddContactButton) v.findViewById(R.id.add_contact_button);
            mArrow = (ImageView) v.findViewById(R.id.arrow);
        }
    }
    /**
     * Holder for the job-counter row: the count and its label.
     */
    private class ViewHolderJobOfferCounter extends ViewHolderBase {
        TextView mCounterJobs;
        TextView mCounterJobsLabel;

        public ViewHolderJobOfferCounter(View v){
            super(v);
            mCounterJobs = (TextView) v.findViewById(R.id.counter_jobs);
            mCounterJobsLabel = (TextView) v.findViewById(R.id.counter_jobs_label);
        }
    }
    /**
     * Holder for the two-part counter card. Each half has a container that can be hidden, a number
     * and a label.
     */
    private class ViewHolderCounter extends ViewHolderBase {

        View mCounterJobsContainer;
        View mCounterContactsContainer;
        TextView mCounterJobs;
        TextView mCounterContacts;
        TextView mCounterJobsLabel;
        TextView mCounterContactsLabel;

        public ViewHolderCounter(View v) {
            super(v);
            mCounterJobsContainer = v.findViewById(R.id.counter_jobs_container);
            mCounterContactsContainer = v.findViewById(R.id.counter_contacts_container);

            mCounterJobs = (TextView) v.findViewById(R.id.counter_jobs);
            mCounterContacts = (TextView) v.findViewById(R.id.counter_contacts);

            mCounterJobsLabel = (TextView) v.findViewById(R.id.counter_jobs_label);
            mCounterContactsLabel = (TextView) v.findViewById(R.id.counter_contacts_label);
        }
    }
}
