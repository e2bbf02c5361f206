/*
 * Shows a signup profile as a RecyclerView: a header at position 0, career or education rows, and
 * two footers at the last two positions. mBeans must reserve those three slots, because
 * getItemCount returns its size. Taps on rows and footers go through ItemClickListener to
 * onItemClick, which opens a company or school form popin in edit or add mode. The popins and the
 * header fragment are attached through the context cast to AppCompatActivity, so the adapter needs
 * an AppCompatActivity as its context.
 */
package com.elrelio.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.CompanyFormSignupFragment_;
import com.elrelio.android.ui.fragment.HeaderProfileSignupFragment;
import com.elrelio.android.ui.fragment.HeaderProfileSignupFragment_;
import com.elrelio.android.ui.fragment.OnBoardingFragment;
import com.elrelio.android.ui.fragment.SchoolFormSignupFragment_;
import com.elrelio.android.ui.tablet.popin.CompanyFormSignupPopinFragment;
import com.elrelio.android.ui.tablet.popin.SchoolFormSignupPopinFragment;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SignupExperienceAdapter
        extends RecyclerView.Adapter<SignupExperienceAdapter.ViewHolderBase> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_DATA = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * Position-indexed list. Slot 0 and the last two slots are placeholders for the header and
     * footers; positions 1 to size-3 hold CareerBean or EducationBean.
     */
    private ArrayList<Object> mBeans;

    private Context mContext;

    private OnBoardingFragment.ManagerButtons mManagerButtons;

    public static class ViewHolderBase extends RecyclerView.ViewHolder {

        public ViewHolderBase(View v) {
            super(v);
        }
    }

    /**
     * Click handler built anew on each bind. It keeps the position from that bind and only a weak
     * reference to the adapter, so a listener left on a view does not keep the adapter alive; once
     * the adapter is collected, clicks do nothing.
     */
    private static class ItemClickListener implements View.OnClickListener {
        private ViewHolderBase mViewHolder;

        private int mPosition;
        private WeakReference<SignupExperienceAdapter> mAdapterWeakReference;

        public ItemClickListener(final ViewHolderBase viewHolder, final SignupExperienceAdapter adapter, final int position) {
            this.mViewHolder = viewHolder;
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            SignupExperienceAdapter adapter = this.mAdapterWeakReference.get();

            if (null != adapter) {
                adapter.onItemClick(mViewHolder, mPosition);
            }
        }
    }

    public static class ViewHolderExperience extends ViewHolderBase {
        private TextView mExperienceDate;
        private TextView mExperienceTitle;
        private ImageView mExperiencePicture;
        private TextView mExperienceEntity;

        private View mItemView;

        public ViewHolderExperience(final View itemView) {
            super(itemView);

            this.mItemView = itemView;

            this.mExperienceDate = (TextView) itemView.findViewById(R.id.experienceDate);
            this.mExperienceTitle = (TextView) itemView.findViewById(R.id.experienceTitle);
            this.mExperiencePicture = (ImageView) itemView.findViewById(R.id.experiencePicture);
            this.mExperienceEntity = (TextView) itemView.findViewById(R.id.experienceEntity);

        }
    }

    /**
     * Creating this holder puts a new HeaderProfileSignupFragment into the
     * headerProfileSignupFragment container of the activity. The context must therefore be an
     * AppCompatActivity, and the inflated header must be in that activity's hierarchy for the
     * container id to resolve.
     */
    private static class ViewHolderHeader extends ViewHolderBase {
        public ViewHolderHeader(final View v,
                                final Context context,
                                final OnBoardingFragment.ManagerButtons managerButtons) {
            super(v);

            HeaderProfileSignupFragment headerProfileSignupFragment = new HeaderProfileSignupFragment_();
            headerProfileSignupFragment.setManagerButtons(managerButtons);

            ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.headerProfileSignupFragment, headerProfileSignupFragment)
                    .commit();
        }
    }

    private static class ViewHolderFooter extends ViewHolderBase {
        private TextView mTextView;
        private LinearLayout mLayoutFooter;

        public ViewHolderFooter(final View view) {
            super(view);

            this.mTextView = (TextView) view.findViewById(R.id.textView);
            this.mLayoutFooter = (LinearLayout) view.findViewById(R.id.layoutFooter);
        }
    }

    public SignupExperienceAdapter(final ArrayList<Object> beans,
                                   final Context context,
                                   final OnBoardingFragment.ManagerButtons managerButtons) {
        this.mBeans = beans;
        this.mContext = context;
        this.mManagerButtons = managerButtons;
    }


    /**
     * Position 0 is checked first, so it is always the header. Example with 5 slots: 0 header, 1
     * and 2 data, 3 and 4 footers. With 2 slots, position 1 is a footer.
     */
    @Override
    public int getItemViewType(final int position) {
        return position == 0 ? TYPE_HEADER : position >= mBeans.size() - 2 ? TYPE_FOOTER : TYPE_DATA;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(final ViewGroup viewGroup,
                                             final int type) {
        ViewHolderBase base;
        View v;

        switch (type) {
            case TYPE_HEADER:
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.recyclerview_header_profile_sign_up_fragment, viewGroup, false);
                base = new ViewHolderHeader(v, mContext, mManagerButtons);
                break;
            case TYPE_FOOTER:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footer_recyclerview_profile_signup, viewGroup, false);
                base = new ViewHolderFooter(v);
                break;
            default:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.background_profil_signup, viewGroup, false);
                base = new ViewHolderExperience(v);
                break;
        }

        return base;
    }

    @Override
    public void onBindViewHolder(final ViewHolderBase viewHolderBase,
                                 final int position) {
        // Data rows get a click listener on the whole item; footers only on their text view.
        if (viewHolderBase instanceof ViewHolderExperience) {
            ViewHolderExperience viewHolderExperience = (ViewHolderExperience) viewHolderBase;
            viewHolderExperience.mItemView.setOnClickListener(new ItemClickListener(viewHolderExperience, this, position));

            CareerBean careerBean;
            // Education entries are shown through the same career layout by converting them first;
            // any slot that is not a CareerBean is cast to EducationBean.
            if (mBeans.get(position) instanceof CareerBean) {
                careerBean = (CareerBean) mBeans.get(position);
            } else {
                careerBean = educationBeanToCareerBean((EducationBean) mBeans.get(position));
            }

            // The career dates are formatted with getMonthYearApi. profileDate then builds the
            // shown text from them, with empty strings for its other text arguments.
            String startDate = DateUtils.getInstance().getMonthYearApi(careerBean.getBeginDate());
            String endDate = DateUtils.getInstance().getMonthYearApi(careerBean.getEndDate());

            String date = DateUtils.getInstance().profileDate(mContext,"",startDate,"",endDate);

            viewHolderExperience.mExperienceDate.setText(date);
            viewHolderExperience.mExperienceTitle.setText(careerBean.getPosition());
            viewHolderExperience.mExperienceEntity.setText(careerBean.getCompany().getName());

            String logoUrl = careerBean.getCompany().getLogo();
            // The picture is shown only when the company has a logo. The conversion from an
            // education entry sets no logo.
            if (StringUtils.isNotEmpty(logoUrl)) {
                viewHolderExperience.mExperiencePicture.setVisibility(View.VISIBLE);
                ImageManager.getInstance(mContext).loadSimple(logoUrl, viewHolderExperience.mExperiencePicture);
            } else {
                viewHolderExperience.mExperiencePicture.setVisibility(View.GONE);
            }

        } else if (viewHolderBase instanceof ViewHolderFooter) {
            ViewHolderFooter viewHolderFooter = ((ViewHolderFooter) viewHolderBase);
            viewHolderFooter.mTextView.setOnClickListener(new ItemClickListener(viewHolderFooter, this, position));

            // The footer at size-2 is the "add education" prompt with no margins; the one at
            // size-1 is the "add professional experience" prompt with a 60 dp bottom margin. Both
            // branches set margins because a recycled footer holder can move between the two
            // positions. The cast requires layoutFooter's params to be RecyclerView.LayoutParams,
            // which holds only when it is the item view attached to the RecyclerView.
            if (position == mBeans.size() - 2) {
                ViewHolderFooter viewHolderFooterEducation = ((ViewHolderFooter) viewHolderBase);
                viewHolderFooterEducation.mTextView.setText(mContext.getString(R.string.contact_add_education_experience));
                ((RecyclerView.LayoutParams) viewHolderFooterEducation.mLayoutFooter.getLayoutParams()).setMargins(0, 0, 0, 0);

            } else {

                ViewHolderFooter viewHolderFooterExperience = ((ViewHolderFooter) viewHolderBase);
                viewHolderFooterExperience.mTextView.setText(mContext.getString(R.string.contact_add_professional_experience));
                ((RecyclerView.LayoutParams) viewHolderFooterExperience.mLayoutFooter.getLayoutParams()).setMargins(0, 0, 0, Utils.convertDpToPx(mContext, 60));
            }

            viewHolderFooter.mTextView.setBackgroundResource(R.drawable.background_card_onboarding);
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Maps an education entry onto CareerBean fields: the department becomes the position and the
     * school name becomes the company name. The dates are passed through getMonthYearApi.
     */
    private CareerBean educationBeanToCareerBean(final EducationBean educationBean) {
        CareerBean careerBean = new CareerBean();
        careerBean.setBeginDate(DateUtils.getInstance().getMonthYearApi(educationBean.getBeginDate()));
        careerBean.setEndDate(DateUtils.getInstance().getMonthYearApi(educationBean.getEndDate()));
        careerBean.setPosition(educationBean.getSchoolDepartment());

        CompanyBean companyBean = new CompanyBean();
        companyBean.setName(educationBean.getSchoolName());
        careerBean.setCompany(companyBean);

        return careerBean;
    }

    /**
     * Company forms always get show_end_date set to true before the popin is shown.
     */
    private void openCompanyFormPopin(final Bundle arg) {
        arg.putBoolean("show_end_date", true);

        CompanyFormSignupFragment_ formSignupFragment = new CompanyFormSignupFragment_();
        formSignupFragment.setArguments(arg);
        CompanyFormSignupPopinFragment filterPopinFragment = new CompanyFormSignupPopinFragment(formSignupFragment);
        filterPopinFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "CompanyFormPopin");
    }

    private void openSchoolFormPopin(final Bundle arg) {
        SchoolFormSignupFragment_ schoolFormSignupFragment = new SchoolFormSignupFragment_();
        schoolFormSignupFragment.setArguments(arg);
        SchoolFormSignupPopinFragment schoolFormSignupPopinFragment = new SchoolFormSignupPopinFragment(schoolFormSignupFragment);
        schoolFormSignupPopinFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "SchoolFormPopin");
    }

    /**
     * Edit taps pass the tapped bean and its own position as "rang_to_update", with
     * "popin_add_mode" false.
     */
    private void onItemClick(final ViewHolderBase viewHolder,
                             final int position) {
        if (viewHolder instanceof ViewHolderExperience) {
            if (mBeans.get(position) instanceof CareerBean) {
                Bundle arg = new Bundle();
                arg.putParcelable("career_bean", (CareerBean) mBeans.get(position));
                arg.putBoolean("popin_add_mode", false);
                arg.putInt("rang_to_update", position);

                openCompanyFormPopin(arg);

            } else if (mBeans.get(position) instanceof EducationBean) {
                Bundle arg = new Bundle();
                arg.putParcelable("education_bean", (EducationBean) mBeans.get(position));
                arg.putBoolean("popin_add_mode", false);
                arg.putInt("rang_to_update", position);

                openSchoolFormPopin(arg);
            }
        } else if (viewHolder instanceof ViewHolderFooter) {
            // Footer taps open an add form. For "add education", "rang_to_update" is size-3, the
            // last data slot; for "add professional experience" it is 1, the first data slot.
            if (position == mBeans.size() - 2) {
                Bundle arg = new Bundle();
                arg.putBoolean("popin_add_mode", true);
                arg.putInt("rang_to_update", position - 1);

                openSchoolFormPopin(arg);
            } else if (position == mBeans.size() - 1) {
                Bundle arg = new Bundle();
                arg.putBoolean("popin_add_mode", true);
                arg.putInt("rang_to_update", 1);

                openCompanyFormPopin(arg);
            }
        }
    }
}
