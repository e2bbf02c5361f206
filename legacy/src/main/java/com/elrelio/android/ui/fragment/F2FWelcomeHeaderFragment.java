/*
 * Builds a header that shows a department filter button, rows for the user's own F2F entries, a
 * see-all button and a suggestion text. onDataReceived takes an F2FCategoriesEvent from the Otto
 * bus and stores four fields: the departments, the user's entries, their total count and the
 * selected department id. onActivityCreated restores the same four fields from saved state, and
 * onSaveInstanceState writes them back out. Both paths then call fillDatas, which turns those
 * fields into view visibility and content. Picking a department in the single-choice dialog
 * updates the button, stores the id through SettingsManager and posts an F2FChangeDepartmentEvent.
 * loading() hides every section until the next fillDatas call.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.bean.request.f2f.CategoryBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.F2FCategoriesEvent;
import com.elrelio.core.event.F2FChangeDepartmentEvent;
import com.elrelio.core.ui.fragment.SingleChoiceDialogFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "f2f_welcome_header_fragment")
public class F2FWelcomeHeaderFragment extends Fragment implements SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener {

    /**
     * Bundle keys for the four saved fields. onActivityCreated reads a list key only if
     * onSaveInstanceState wrote it.
     */
    private static final String KEY_DEPARTMENTS = "key_departments";
    private static final String KEY_MINES_F2F = "key_mines_f2f";
    private static final String KEY_DEPARTEMENT_SELECTED_ID = "key_departement_selected_id";
    private static final String KEY_COUNT_MINES_F2F = "key_count_mines_f2f";

    private Context context;
    /**
     * Choices for the filter dialog. Index 0 is the "all" entry with an empty key, so dialog
     * positions match list indexes.
     */
    private ArrayList<CheckedKeyValueBean> departments;
    private ArrayList<FaceToFaceBean> minesF2F;
    private String departmentSelectedId;
    /**
     * Total count reported with the event, which can be larger than minesF2F.size(). This count
     * alone decides whether the see-all button shows.
     */
    private int countMyF2Fs;

    @ViewById(resName="filterDepartmentButton")
    Button filterDepartmentButton;
    @ViewById(resName="showMyF2FButton")
    Button showMyF2FButton;
    @ViewById(resName="suggestionTextview")
    TextView suggestionTextview;
    @ViewById(resName="myF2FLinearLayout")
    LinearLayout myF2FLinearLayout;

    /**
     * Position checked in the dialog. It starts at 0, the "all" entry, and changes only when
     * setDepartmentById finds a match or the user picks an item.
     */
    private int departementSelectedPosition;

    private LayoutInflater inflater;

    @Click
    void filterDepartmentButton() {
        // Passes the current position so the dialog opens with it checked. The pick comes back
        // through onSingleChoiceItemClick, with this fragment as the listener.
        SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), departments, R.string.titlebar_industry, this, departementSelectedPosition, "industry");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Without saved state the header stays as laid out until an F2FCategoriesEvent arrives.
        // With saved state each field is restored and drawn at once, and a missing list key leaves
        // that list null, which fillDatas treats as empty.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_DEPARTMENTS)) {
                departments = savedInstanceState.getParcelableArrayList(KEY_DEPARTMENTS);
            }
            if (savedInstanceState.containsKey(KEY_MINES_F2F)) {
                minesF2F = savedInstanceState.getParcelableArrayList(KEY_MINES_F2F);
            }
            if (savedInstanceState.containsKey(KEY_DEPARTEMENT_SELECTED_ID)) {
                departmentSelectedId = savedInstanceState.getString(KEY_DEPARTEMENT_SELECTED_ID);
            }
            countMyF2Fs = savedInstanceState.getInt(KEY_COUNT_MINES_F2F, 0);
            fillDatas();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events arrive only while the fragment is registered, from onResume until onDestroy.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, for example when onResume never ran, so that case is ignored.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored){}
        super.onDestroy();
    }

    @Subscribe
    @SuppressWarnings("UnusedDeclaration")
    public void onDataReceived(final F2FCategoriesEvent f2FCategoriesEvent) {
        // A null or empty category list keeps the previous departments, so the filter is not
        // reset. The entry list, count and selected id are replaced on every event.
        if (CollectionUtils.isNotEmpty(f2FCategoriesEvent.getCategories())) {
            departments = new ArrayList<>();
            departments.clear();
            // Lists.transform returns a lazy view. Copying it into an ArrayList lets
            // onSaveInstanceState store it as a parcelable list.
            departments.addAll(transformCategoriesToCheckedKeyValues(f2FCategoriesEvent.getCategories()));
            // The entry is added after the transform so that the "all" choice sits at index 0;
            // picking it posts an empty key.
            departments.add(0, new CheckedKeyValueBean("", context.getString(R.string.advanced_search_industry_all)));
        }

        minesF2F = f2FCategoriesEvent.getMyF2Fs() != null ? f2FCategoriesEvent.getMyF2Fs().getData() : null;
        countMyF2Fs = f2FCategoriesEvent.getMyF2Fs() != null ? f2FCategoriesEvent.getMyF2Fs().getCount() : 0;
        departmentSelectedId = f2FCategoriesEvent.getDepartment();

        fillDatas();
    }

    private void fillDatas() {
        // Init Industries
        if (CollectionUtils.isNotEmpty(this.departments)) {
            filterDepartmentButton.setVisibility(View.VISIBLE);
            setDepartmentById();
        }

        // Load my f2fs
        if (CollectionUtils.isNotEmpty(this.minesF2F)) {
            this.myF2FLinearLayout.setVisibility(View.VISIBLE);
            loadMyF2Fs();
        }

        // See all my f2fs button
        boolean isTablet = Utils.isTablet(context);
        // Phones hide the button below 4 entries and tablets below 5. Example: a count of 4 shows
        // it on a phone but hides it on a tablet.
        if ((!isTablet && countMyF2Fs < 4) || (isTablet && countMyF2Fs < 5)) {
            showMyF2FButton.setVisibility(View.GONE);
        } else {
            showMyF2FButton.setVisibility(View.VISIBLE);
        }

        // Suggestion
        suggestionTextview.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all four sections. They come back only through fillDatas, and the filter and list come
     * back only if their data is non-empty.
     */
    public void loading() {
        suggestionTextview.setVisibility(View.GONE);
        myF2FLinearLayout.setVisibility(View.GONE);
        filterDepartmentButton.setVisibility(View.GONE);
        showMyF2FButton.setVisibility(View.GONE);
    }

    private void loadMyF2Fs() {
        // The container's first and last children are fixed views. Everything between them is rows
        // from an earlier call, and removing those keeps repeated calls from duplicating rows.
        if (myF2FLinearLayout.getChildCount() > 2) {
            this.myF2FLinearLayout.removeViews(1, myF2FLinearLayout.getChildCount() - 2);
        }

        final boolean tabletAndLandscape = Utils.isTabletAndLandscape(context);
        // Each row is inserted just before the last child, which keeps that child at the end. In
        // tablet landscape one row holds two entries, so the index also skips the paired one: 5
        // entries give rows for 0–1, 2–3 and 4 alone.
        for (int i = 0; i < minesF2F.size(); i++) {

            // Add item f2f
            this.myF2FLinearLayout.addView(getF2F(i, tabletAndLandscape), myF2FLinearLayout.getChildCount() - 1);

            // The skip happens only if a partner exists, so with an odd count the last entry gets
            // a row of its own.
            if (tabletAndLandscape && (i + 1) <= minesF2F.size() - 1) {
                i++;
            }
        }
    }

    private View getF2F(final int i, final boolean tabletAndLandscape) {
        // Each call inflates a fresh row, so fillView never sees state left over from another
        // entry.
        final View view = inflater.inflate(R.layout.list_item_f2f_suggestion, null);
        final FaceToFaceBean firstBean = minesF2F.get(i);
        final TextView title = (TextView) view.findViewById(R.id.f2f_textView);
        final TextView department = (TextView) view.findViewById(R.id.f2f_department_textView);
        final TextView imInteresed = (TextView) view.findViewById(R.id.imInteresed);
        fillView(firstBean, title, department, imInteresed);
        final RelativeLayout viewLeft = (RelativeLayout) view.findViewById(R.id.viewLeft);
        viewLeft.setOnClickListener(getOnClickListener(firstBean.getId()));

        // Only the tablet-landscape layout uses the right half. Elsewhere the right half is left
        // as inflated.
        if (tabletAndLandscape) {
            final RelativeLayout viewRight = (RelativeLayout) view.findViewById(R.id.viewRight);
            // When the second entry is missing or null, INVISIBLE hides the right half but keeps
            // its space in the row.
            if ((i + 1) <= minesF2F.size() - 1 && minesF2F.get(i + 1) != null) {
                final FaceToFaceBean secondBean = minesF2F.get(i + 1);
                final TextView titleSecondary = (TextView) view.findViewById(R.id.f2f_textView_secondary);
                final TextView departmentSecondary = (TextView) view.findViewById(R.id.f2f_department_textView_secondary);
                final TextView imInteresedSecondary = (TextView) view.findViewById(R.id.imInteresed_secondary);
                fillView(secondBean, titleSecondary, departmentSecondary, imInteresedSecondary);
                viewRight.setVisibility(View.VISIBLE);
                viewRight.setOnClickListener(getOnClickListener(secondBean.getId()));

            } else {
                viewRight.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    private void fillView(final FaceToFaceBean faceToFaceBean, final TextView title, final TextView department, final TextView imInteresed) {
        // Recruiter entries get their own label text and background. Other entries keep the text
        // and color from the layout. The label is made visible in both cases.
        if (faceToFaceBean.isRecruiter()) {
            imInteresed.setText(context.getString(R.string.f2f_registeredf2f_recruiter));
            imInteresed.setBackgroundColor(ContextCompat.getColor(context, R.color.i_hire_color));
        }
        imInteresed.setVisibility(View.VISIBLE);
        title.setText(faceToFaceBean.getLabel());
        department.setText(faceToFaceBean.getCategory().getLabel());
    }

    private List<CheckedKeyValueBean> transformCategoriesToCheckedKeyValues(final List<CategoryBean> categoryBeanList) {
        return Lists.transform(categoryBeanList,
                new Function<CategoryBean, CheckedKeyValueBean>() {
                    public CheckedKeyValueBean apply(final CategoryBean input) {
                        return new CheckedKeyValueBean(input.getId(), input.getLabel());
                    }
                });
    }

    private void setDepartmentById() {
        // Matches by key. An empty id, or an id not in the list, leaves the position, button text
        // and tag as they were.
        if (!TextUtils.isEmpty(departmentSelectedId)) {
            int i = 0;
            for (final CheckedKeyValueBean checkedKeyValueBean : departments) {
                if (TextUtils.equals(checkedKeyValueBean.getKey(), departmentSelectedId)) {
                    departementSelectedPosition = i;
                    filterDepartmentButton.setText(checkedKeyValueBean.getValue());
                    filterDepartmentButton.setTag(checkedKeyValueBean.getKey());
                    return;
                }
                i++;
            }
        }
    }

    @Override
    public void onSingleChoiceItemClick(final String tag, final View view, final int position, final long id) {
        // position indexes departments, the same list the dialog was shown with, so position 0 is
        // the "all" entry with an empty key.
        this.departementSelectedPosition = position;
        this.departmentSelectedId = departments.get(position).getKey();
        filterDepartmentButton.setText(departments.get(position).getValue());
        filterDepartmentButton.setTag(departments.get(position).getKey());

        // The choice is stored through SettingsManager and announced on the bus. Nothing here
        // reloads the list; the header changes again only when a new F2FCategoriesEvent arrives.
        SettingsManager.getInstance(context).setMeLatestDepartmentId(departments.get(position).getKey());
        BusProvider.getInstance().post(new F2FChangeDepartmentEvent(departments.get(position).getKey()));
    }

    @Click
    void showMyF2FButton() {
        LaunchScreens.myF2FList(context);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empty lists are not written, so a restore leaves those fields null. The id and count are
        // always written, and the id may be null.
        if (!CollectionUtils.isEmpty(minesF2F)) {
            outState.putParcelableArrayList(KEY_MINES_F2F, minesF2F);
        }
        if (!CollectionUtils.isEmpty(departments)) {
            outState.putParcelableArrayList(KEY_DEPARTMENTS, departments);
        }
        outState.putString(KEY_DEPARTEMENT_SELECTED_ID, departmentSelectedId);
        outState.putInt(KEY_COUNT_MINES_F2F, countMyF2Fs);
    }

    /**
     * Each listener captures its own entry's id and opens that entry with "f2f_welcome" as the
     * source context.
     */
    private View.OnClickListener getOnClickListener(final String faceToFaceId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                LaunchScreens.f2fRegistered(context, faceToFaceId, "f2f_welcome");
            }
        };
    }
}
