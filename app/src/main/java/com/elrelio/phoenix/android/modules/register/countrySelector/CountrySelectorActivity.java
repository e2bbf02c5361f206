/*
 * Shows a searchable list of countries to pick from during registration. onCreate inflates the
 * layout, injects the presenter, binds the views and subscribes, then fills the list through an
 * adapter that gets its locales and row text from the presenter. Each change to the search text
 * filters the presenter's full locale list and swaps the result into the adapter. Saving and
 * restoring state, resuming and destroying are forwarded to the presenter. Both the hardware back
 * key and the on-screen back button go to the presenter instead of the default finish.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class CountrySelectorActivity extends BaseActivity implements CountrySelectorContract.View {

    @Inject CountrySelectorContract.Presenter mPresenter;

    private CurrentScreen mCurrentScreen;
    private CountrySelectorAdapter mCountryAdapter;

    @BindView(R.id.country_rv) RecyclerView mRv;
    @BindView(R.id.search_country) EditText mSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_selector);
        // Injection has to happen before subscribe and before the adapter is built, since both use
        // mPresenter.
        AndroidInjection.inject(this);
        // Runs after setContentView, because the bound views are looked up in the content just
        // inflated.
        ButterKnife.bind(this);

        // Built once here and reused on every onResume.
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_country_selector), null);

        mPresenter.subscribe(this);

        mRv.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(llm);
        mCountryAdapter = new CountrySelectorAdapter(mPresenter);
        mRv.setAdapter(mCountryAdapter);

        RecyclerView.ItemDecoration dividerItemDecoration;
        dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dr = ContextCompat.getDrawable(this, R.drawable.rv_divider);
        // getDrawable can return null. In that case the divider keeps its default drawable instead
        // of being given null.
        if (dr != null) {
            ((DividerItemDecoration) dividerItemDecoration).setDrawable(dr);
        }
        mRv.addItemDecoration(dividerItemDecoration);

        // Capture Text in EditText
        mSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering always starts from the full list returned by getLocales, not from the
                // rows currently shown. So when the search text is shortened, for example from
                // "fra" to "fr", the wider match is rebuilt from all locales and hidden countries
                // come back.
                mCountryAdapter.replaceAll(mPresenter.filter(mPresenter.getLocales(), editable.toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to analytics every time the activity comes to the front, not only
        // when it is created.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only if the presenter's
        // handling finishes it. The keyboard is hidden after that.
        mPresenter.onBackClicked();
        ViewUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.country_back)
    public void onBackClicked() {
        // Sends the on-screen back button through the same path as the hardware back key.
        onBackPressed();
    }
}
