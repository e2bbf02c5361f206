/*
 * Shows one company statistic slide, chosen by an int flag. newInstance packs the flag and the
 * company bean into the arguments, onCreate unpacks them, and onActivityCreated fills the icon and
 * two text lines. Flag 0 is average age, 1 is average experience and 2 is the share of women. Any
 * other value leaves the inflated views as they are.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.core.bean.CompanyBean;

public class CompanySliderItemFragment extends Fragment {

    /**
     * Indices of the three slides. The switch in onActivityCreated tests the literals 0, 1 and 2,
     * which match these initial values.
     */
    public static int FLAG_SLIDE_1 = 0;
    public static int FLAG_SLIDE_2 = 1;
    public static int FLAG_SLIDE_3 = 2;

    private static String FLAG_DATA_EXTRA = "flag_data_extra";

	private ImageView infoIcon;
	private TextView infoText1;
	private TextView infoText2;

	private int flag;
	private CompanyBean companyBean;
	private Context context;

	public static CompanySliderItemFragment newInstance(final int flag, final CompanyBean companyBean) {
		final CompanySliderItemFragment f = new CompanySliderItemFragment();

		final Bundle args = new Bundle();
		args.putInt(FLAG_DATA_EXTRA, flag);
		// Stored under "extra_company_bean", the key the other company screens use.
		args.putParcelable("extra_company_bean", companyBean);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, flag becomes 0 and companyBean becomes null. Cases 0, 1 and 2 all
		// read companyBean, so this fragment needs arguments built by newInstance with a non-null
		// bean.
		flag = getArguments() != null ? getArguments().getInt(FLAG_DATA_EXTRA) : 0;
        companyBean = getArguments() != null ? (CompanyBean) getArguments().getParcelable("extra_company_bean") : null;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.item_company_slider, null, false);

		infoIcon = (ImageView) root.findViewById(R.id.company_info_icon);
		infoText1 = (TextView) root.findViewById(R.id.company_info_text_1);
		infoText2 = (TextView) root.findViewById(R.id.company_info_text_2);

		return root;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();

        switch (flag) {
            case 0:
                infoIcon.setImageResource(R.drawable.company_stats_age);
                // The average age is put into the localized template. The second line is fixed
                // text.
                infoText1.setText(String.format(context.getString(R.string.company_stats_age), companyBean.getAverageAge()));
                infoText2.setText(R.string.company_stats_age_description);
                break;
            case 1:
                infoIcon.setImageResource(R.drawable.company_stats_experience);
                infoText2.setText(String.format(context.getString(R.string.company_stats_experience_description), companyBean.getName()));
                // The singular template is used only when the average is exactly 1. For example, 1
                // uses company_stats_experience_one, while 0 or 3 use the plural template.
                if (companyBean.getAverageExperience() == 1) {
                    infoText1.setText(String.format(context.getString(R.string.company_stats_experience_one), companyBean.getAverageExperience()));
                } else {
                    infoText1.setText(String.format(context.getString(R.string.company_stats_experience), companyBean.getAverageExperience()));
                }
                break;
            case 2:
                infoIcon.setImageResource(R.drawable.company_stats_gender);
                // The percentage goes straight into the first line with no template. The second
                // line is a fixed label.
                infoText1.setText(companyBean.getPercentWomen());
                infoText2.setText(R.string.company_stats_gender_female);
                break;
            default:
                break;
        }
	}

}
