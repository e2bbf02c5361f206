/*
 * Builds an advanced people-search form and hands it to AdvancedSearchResultActivity. The filled
 * text fields, the country and industry picks and the school field are gathered into a Bundle.
 * Premium status from SettingsManager decides whether the company, position, school and industry
 * criteria are enabled. Non-premium users instead get a collapsible banner offering a purchase or
 * a premium mail request. The country list loads in the background on creation, while the industry
 * list is fetched from ContentManager only for premium users and is kept in saved state. The
 * school is chosen in a popin on tablets or an activity for result on phones, and the bus
 * registration made in onResume carries school picks and forwarded activity results back.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.event.SchoolPickedUpEvent;
import com.elrelio.android.ui.phone.AdvancedSearchResultActivity;
import com.elrelio.android.ui.phone.AdvancedSearchSchoolPickActivity;
import com.elrelio.android.ui.tablet.popin.AdvancedSearchSchoolPickPopinFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CheckedKeyValueBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.OnActivityResultEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.fragment.SingleChoiceDialogFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.billing.IabResult;
import com.elrelio.core.util.billing.Purchase;
import com.elrelio.core.util.common.LocaleUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;
import com.elrelio.orange.OrangeUtils;

import java.util.ArrayList;

public class AdvancedSearchFormFragment extends BaseSaveMenuItemFragment
		implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, SingleChoiceDialogFragment.SingleChoiceDialogFragmentListener {
	/**
	 * These keys serve as intent extras read in onActivityCreated and as Bundle keys sent to the
	 * result activity. The country and industry keys also act as dialog tags in
	 * onSingleChoiceItemClick.
	 */
	public static final String	ADVANCE_SEARCH_NAME_KEY = "name";
	public static final String ADVANCE_SEARCH_KEYWORD_KEY = "keyword";
	public static final String ADVANCE_SEARCH_CITY_KEY = "city";
	public static final String ADVANCE_SEARCH_COUNTRY_KEY = "country";
	public static final String ADVANCE_SEARCH_COMPANY_KEY = "company";
	public static final String ADVANCE_SEARCH_POSITION_KEY = "position";
	public static final String ADVANCE_SEARCH_SCHOOL_KEY = "school";
	public static final String ADVANCE_SEARCH_INDUSTRY_KEY = "industry";
	
	/**
	 * Request code for the phone school picker; onActivityResult reads the school extra only for
	 * this code.
	 */
	private static final int ADVANCE_SEARCH_SCHOOL_CODE = 4159;
	
	// single choice dialog data
	private ArrayList<CheckedKeyValueBean> industryBeans = new ArrayList<CheckedKeyValueBean>() ;
	/**
	 * After loading, index 0 is always an "all" entry with an empty key, so choosing it adds no
	 * country to the search.
	 */
	private ArrayList<CheckedKeyValueBean> countryBeans = new ArrayList<CheckedKeyValueBean>() ;
	/**
	 * Index into countryBeans of the shown country; onSingleChoiceItemClick ignores a pick equal
	 * to it.
	 */
	int countrySelectedPosition ;
	/**
	 * Index into industryBeans, set to 0 after each industry load; it works like
	 * countrySelectedPosition.
	 */
	int industrySelectedPosition ;
	
	private Button buyButton ;
	private ImageButton closeButton ;
	/**
	 * Premium offer banner; while it is visible the criteria table is hidden and back collapses
	 * it.
	 */
	private View premiumBannerView ;
	/**
	 * Table holding the premium-only criteria; it is hidden only while the banner is shown.
	 */
	private View premiumCriteriaTable ;
	private TextView becomePremiumTextView ;
	private ImageView starImageView ;
	private ImageView premiunBkg ;

    protected TextView country;
	protected EditText name;
	protected EditText keywork;
	protected EditText city;
	protected EditText company;
	protected EditText position;
	protected TextView school;
	protected TextView industry;
	protected ProgressBar  searchIndustryProgressBar;
	
	/**
	 * Overlay shown over the disabled criteria table for non-premium users; tapping it opens the
	 * banner.
	 */
	private View fakeClickView ;
	
	public AdvancedSearchFormFragment() {
	}

	@Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(R.layout.fragment_advanced_search, null, false);
        
        this.buyButton = (Button) root.findViewById(R.id.buy_button) ;
        this.closeButton = (ImageButton) root.findViewById(R.id.btn_becomePremium_close) ;
        this.premiumBannerView = root.findViewById(R.id.advance_search_banner) ;
        this.premiumCriteriaTable = root.findViewById(R.id.advance_search_table_2) ;
        // The subtitle is looked up inside the banner view, not the root, because
        // updatePremiumViewStatus and the billing code rewrite it with the price.
        this.becomePremiumTextView = (TextView) premiumBannerView.findViewById(R.id.becomePremium_textView) ;
        
        // set font
        final TextView titleTextView = (TextView) premiumBannerView.findViewById(R.id.becomePremium_title) ;
 		final Typeface tf = FontLoader.getInstance(getActivity()).getMuseo();
 		titleTextView.setTypeface(tf);
 		
        this.starImageView =  (ImageView)premiumBannerView.findViewById(R.id.star) ;
        
        this.premiunBkg = (ImageView)premiumBannerView.findViewById(R.id.premiun_bkg);
        
        this.country = (TextView) root.findViewById(R.id.country_spinner);
		this.name = (EditText) root.findViewById(R.id.advance_search_name);
		this.keywork = (EditText) root.findViewById(R.id.advance_search_keyword);
		
		this.city = (EditText) root.findViewById(R.id.advance_search_city);

		this.company = (EditText) root.findViewById(R.id.advance_search_company);
		this.position = (EditText) root.findViewById(R.id.advance_search_position);
		this.school = (TextView) root.findViewById(R.id.advance_search_school);
		this.industry = (TextView) root.findViewById(R.id.advance_search_industry);
		this.searchIndustryProgressBar = (ProgressBar) root.findViewById(R.id.search_industry_progressBar);
		
        this.fakeClickView = root.findViewById(R.id.fake_click_view) ;

        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The previous analytics context comes from the activity intent first, falling back to the
        // fragment arguments when the intent has none.
        String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (null == analyticsPrevContext && null != getArguments()) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(getActivity(), getAnalyticsContext(), analyticsPrevContext);
        
        // Restoring the industry list lets updateUI skip the network fetch, since it only calls
        // getIndustries when the list is empty.
        if (null!=savedInstanceState) {
        	industryBeans = savedInstanceState.getParcelableArrayList("industry");
        }
        
        // Both calls start asynchronous work or set view state only, so the listeners below are
        // attached before any result arrives.
        getCountries() ;
        updateUI() ;

		// Company is prefilled only for premium users because setCriteriaTableEnable keeps it
		// disabled otherwise.
		this.name.setText(getActivity().getIntent().getStringExtra(ADVANCE_SEARCH_NAME_KEY));

        if (SettingsManager.getInstance(context).getMeIsPremium()) {
			this.company.setText(getActivity().getIntent().getStringExtra(ADVANCE_SEARCH_COMPANY_KEY));
        }
		country.setOnClickListener(this) ;
		// Puts the caret after any prefilled name instead of at the start.
		name.setSelection(name.length()); 
		school.setOnClickListener(this) ;
		industry.setOnClickListener(this) ;
		this.closeButton.setOnClickListener(this) ;

		// Clicking or focusing name, keyword or city collapses the banner back to the table,
		// through onClick and onFocusChange.
		name.setOnClickListener(this) ;
		keywork.setOnClickListener(this) ;
		city.setOnClickListener(this) ;
		
		name.setOnFocusChangeListener(this); 
		keywork.setOnFocusChangeListener(this) ;
		city.setOnFocusChangeListener(this) ;
		
		// Only these two fields trigger send; updatePremiumViewStatus decides which of them shows
		// the search IME action.
		city.setOnEditorActionListener(this) ;
		position.setOnEditorActionListener(this) ;
		
		this.fakeClickView.setOnClickListener(this) ;
		
		ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_premium_slider, this.premiunBkg) ;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// Only the industry list is saved; the countries are rebuilt locally on each creation.
    	outState.putParcelableArrayList("industry", industryBeans);
    }
    
    @Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// When action items are hidden, the send item keeps its default text and icon.
		if (ActionBarManager.getInstance(context).isHideActionItem())
			return;
		
		setCustomSaveMenuItemDefaultText(context.getString(R.string.advanced_search_send));
		setCustomSaveMenuItemDefaultIcon(0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering here delivers SchoolPickedUpEvent and forwarded OnActivityResultEvent to
		// this fragment. The matching unregister in onDestroy catches IllegalArgumentException,
		// which Otto throws for an object that is not registered.
		BusProvider.getInstance().register(this);
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_search));
	}
	
	@Override
	public void onDestroy() {
		try {
			BusProvider.getInstance().unregister(this);
		} catch(IllegalArgumentException e) {}
		
		super.onDestroy();
	}
	
	@Subscribe
	public void onActivityResultForNestedFragment(final OnActivityResultEvent event) {
		VLog.d("ELRELIO", getClass() + ".onActivityResultForNestedFragment event.getRequestCode() = " + event.getRequestCode());
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
	}
	
	@Subscribe
	public void onSchoolPickedUpEvent(SchoolPickedUpEvent event) {
		// Shows the school name carried by the bus event; launchSearch later reads this text.
		school.setText(event.getSchoolName());
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    VLog.d("ELRELIO", getClass() + ".onActivityResult requestCode = " + requestCode);

	    // A cancelled or failed pick leaves the previous school text untouched.
	    if (resultCode == Activity.RESULT_OK) {
	        switch (requestCode) {
	        case ADVANCE_SEARCH_SCHOOL_CODE:
	        	school.setText(data.getStringExtra(ADVANCE_SEARCH_SCHOOL_KEY));
	            break;
	        default:
	        	break;
	        }
	    }
	}

	/**
	 * Each criterion is added only when non-empty. Country and industry send the tag key, not the
	 * visible text, so the "all" entries with empty keys are omitted. Example: name "Ann" with
	 * country "all" gives a bundle holding only name=Ann. An entirely empty form launches nothing.
	 */
	private void launchSearch() {
		Bundle params = new Bundle();

		if (!StringUtils.isEmpty(this.name.getText().toString())) {
			params.putString(ADVANCE_SEARCH_NAME_KEY, this.name.getText().toString());
		}
		if (!StringUtils.isEmpty(this.keywork.getText().toString())) {
			params.putString(ADVANCE_SEARCH_KEYWORD_KEY, this.keywork.getText().toString());
		}
		if (!StringUtils.isEmpty(this.city.getText().toString())) {
			params.putString(ADVANCE_SEARCH_CITY_KEY, this.city.getText().toString());
		}
		if (null != country.getTag() && !StringUtils.isEmpty(country.getTag().toString())) {
			params.putString(ADVANCE_SEARCH_COUNTRY_KEY, country.getTag().toString());
		}
		if (!StringUtils.isEmpty(this.company.getText().toString())) {
			params.putString(ADVANCE_SEARCH_COMPANY_KEY, this.company.getText().toString());
		}
		if (!StringUtils.isEmpty(this.position.getText().toString())) {
			params.putString(ADVANCE_SEARCH_POSITION_KEY, this.position.getText().toString());
		}
		// School has no key tag, so the displayed text itself is sent.
		if (!StringUtils.isEmpty(this.school.getText().toString())) {
			params.putString(ADVANCE_SEARCH_SCHOOL_KEY, this.school.getText().toString());
		}
		if (null != industry.getTag() && !StringUtils.isEmpty(industry.getTag().toString())) {
			params.putString(ADVANCE_SEARCH_INDUSTRY_KEY, (String) industry.getTag());
		}

		if (!params.isEmpty()) {
			Intent ite = new Intent(getActivity(), AdvancedSearchResultActivity.class);
			ite.putExtras(params);
			startActivity(ite);
		}
	}

	@Override
	public void onClick(final View v) {
	   // The view id selects the action. The country and industry dialogs preselect the current
	   // index and carry the key as tag so the callback knows which list answered.
	   if (v.getId() == country.getId()) {
		   SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), countryBeans, R.string.profile_edit_country, AdvancedSearchFormFragment.this, countrySelectedPosition, ADVANCE_SEARCH_COUNTRY_KEY) ;
	   } else if (v.getId()==school.getId()) {
		   startPickSchoolActivity() ;
	   } else if (v.getId()==industry.getId()) {
		   SingleChoiceDialogFragment.showSingleChoiceDialog(getActivity(), industryBeans, R.string.advanced_search_industry_header, AdvancedSearchFormFragment.this, industrySelectedPosition, ADVANCE_SEARCH_INDUSTRY_KEY) ;
	   } else if (v.getId()==this.fakeClickView.getId()) {
			// The overlay click opens the banner for non-premium users; for premium users
			// updatePremiumViewStatus just enables every criterion.
			this.updatePremiumViewStatus(SettingsManager.getInstance(context).getMeIsPremium(), true) ;
		} else if (v.getId()==this.closeButton.getId()){
			this.updatePremiumViewStatus(SettingsManager.getInstance(context).getMeIsPremium(), false) ;
		} else if ((v.getId()==name.getId() || v.getId()==keywork.getId() || v.getId()==city.getId())) {
			this.updatePremiumViewStatus(SettingsManager.getInstance(context).getMeIsPremium(), false) ;
		}
	}
	
/**
 * Failures here are ignored, so a missing window token or service never breaks send.
 */
private void hideKeyboard(final View v) {
	try {
		final InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0); 
	} catch (final Exception e) {
		
	}
}

	private void startPickSchoolActivity() {
		// Both paths pass the current school text as the starting value. The phone path also
		// requires an attached activity before starting for a result.
		if (Utils.isTablet(context)) {
			// Create an instance of the dialog fragment and show it
			AdvancedSearchSchoolPickPopinFragment newFragment = new AdvancedSearchSchoolPickPopinFragment(
					AdvancedSearchSchoolPickFragment.newInstance(school.getText().toString()));
			newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
		} else {
			Intent ite = new Intent(context, AdvancedSearchSchoolPickActivity.class);
			ite.putExtra(ADVANCE_SEARCH_SCHOOL_KEY, school.getText());
			if (getActivity()!=null) {
				startActivityForResult(ite, ADVANCE_SEARCH_SCHOOL_CODE);
			}
		}
	}

	/**
	 * The country view stays disabled until a non-empty list arrives. The "all" entry is inserted
	 * at index 0, checked and shown, with its empty key stored as the tag.
	 */
	private void getCountries() {
		AsyncTask<Void, Void, ArrayList<CheckedKeyValueBean>> task = new AsyncTask<Void, Void, ArrayList<CheckedKeyValueBean>>() {

			@Override
			protected void onPreExecute() {
				country.setEnabled(false) ;
			}
			
			@Override
			protected ArrayList<CheckedKeyValueBean> doInBackground(Void... params) {
				return LocaleUtils.getCountriesKeyValue() ;
			}

			@Override
			protected void onPostExecute(ArrayList<CheckedKeyValueBean> result) {
				if (result != null && result.size() > 0) {
					countryBeans.clear() ;
					countryBeans.addAll(result) ;
					countryBeans.add(0, new CheckedKeyValueBean("", context.getString(R.string.advanced_search_country_all))) ;
					countrySelectedPosition = 0 ;
					countryBeans.get(countrySelectedPosition).setChecked(true) ;
					country.setText(countryBeans.get(countrySelectedPosition).getValue()) ;
					country.setTag(countryBeans.get(countrySelectedPosition).getKey()) ;
					country.setEnabled(true) ;
				}
			}
		};
		// The thread pool executor is chosen explicitly where it exists, because plain execute
		// runs tasks serially on newer platforms.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}
	
	/**
	 * API, authorization and connectivity errors are swallowed and yield null. In that case the
	 * progress bar hides but industry stays disabled. Unlike countries, no default text or tag is
	 * set, so no industry is sent until one is picked.
	 */
	private void getIndustries() {
		AsyncTask<Void, Void, ArrayList<CheckedKeyValueBean>> task = new AsyncTask<Void, Void, ArrayList<CheckedKeyValueBean>>() {

			@Override
			protected void onPreExecute() {
				industry.setEnabled(false) ;
				searchIndustryProgressBar.setVisibility(View.VISIBLE);
			}
			
			@Override
			protected ArrayList<CheckedKeyValueBean> doInBackground(Void... params) {
				ArrayList<CheckedKeyValueBean> result = null;
				try {
					result = ContentManager.getInstance(context).getCompanyIndustries(null);
				} catch (ApiException e) {
				} catch (UnauthorizedException e) {
				} catch (NoInternetConnectionException e) {
				}
				return result ;
			}

			@Override
			protected void onPostExecute(ArrayList<CheckedKeyValueBean> result) {
				searchIndustryProgressBar.setVisibility(View.INVISIBLE);
				if (result != null && result.size() > 0) {
					industryBeans.clear() ;
					industryBeans.addAll(result) ;
					industryBeans.add(0, new CheckedKeyValueBean("", context.getString(R.string.advanced_search_industry_all))) ;
					industrySelectedPosition = 0 ;
					industry.setEnabled(true) ;
				}
			}
		};
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	@Override
	public void send() {
		// The keyboard is hidden through the name field's window token before the result activity
		// starts.
		this.hideKeyboard(this.name) ;
		launchSearch();
	}

	@Override
	public boolean allFieldsIsValid() {
		// No validation is done; an empty form simply starts nothing in launchSearch.
		return true;
	}
	
// ****************************
// *** IN_APP_BILLING ***
// ****************************
	
	@Override
	public void onIabPurchaseFinished(final IabResult result, final Purchase info) {
		super.onIabPurchaseFinished(result, info) ;
		
		// On success for the offered product, updateUI rereads premium status from SettingsManager
		// and refreshes the criteria.
		if (result.isFailure()) {
			VLog.e("ELRELIO", "Error purchasing: " + result);
        } else if (info.getSku().equals(this.availableProductName)) {
        	this.updateUI() ;
        }
	}
	
	@Override
	protected void inAppBillingSetupFinished() {
		// With product details, the subtitle is formatted with the store price and the button
		// starts the purchase flow. Without them, fallback text is used and the button requests
		// premium information by mail.
		if (null!=productDetails) {
			this.becomePremiumTextView.setText(String.format(context.getString(R.string.visits_not_premium_message_subtitle), productDetails.getPrice())) ;
			this.buyButton.setText(context.getString(R.string.visits_not_premium_subscribe)) ;
			this.buyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				    EventLoggerElrelio.onActionEvent(context, "clicked_subscribe_advanced_search_limitation_premium_slider");
				    launchPurchaseFlow();
				}
			}) ;
		} else {
			this.becomePremiumTextView.setText(context.getString(R.string.visits_not_premium_message_subtitle_fallback)) ;
			this.buyButton.setText(context.getString(R.string.visits_not_premium_receive_information_email)) ;
			this.buyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				    EventLoggerElrelio.onActionEvent(context, "clicked_subscribe_advanced_search_limitation_premium_slider");
				    askForPremiumMail();
				}
			}) ;
		}
	}
	
	/**
	 * For non-premium users the table is shown disabled under the overlay. The button is then set
	 * up either by billing setup or, when billing is off, directly as a mail request. Premium
	 * users get every criterion enabled and the industry list fetched unless it was restored.
	 */
	private void updateUI() {
		if (!SettingsManager.getInstance(context).getMeIsPremium()) {
			this.updatePremiumViewStatus(false, false) ;
			
			if (context.getResources().getBoolean(R.bool.billing_enabled)) {
				initInAppBilling() ;
			} else {
				this.buyButton.setText(context.getString(R.string.visits_not_premium_receive_information_email)) ;
				this.buyButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					    EventLoggerElrelio.onActionEvent(context, "clicked_subscribe_advanced_search_limitation_premium_slider");
					    askForPremiumMail();
					}
				}) ;
			}
		} else {
			this.updatePremiumViewStatus(true, false) ;
			if (industryBeans.isEmpty()) {
				getIndustries();
			}
		}
	}
	
	private void updatePremiumViewStatus(final boolean isPremium, final boolean isHideTable) {
		// The price stays empty when no product details are loaded, and that empty price is passed
		// to OrangeUtils.
		String price = "";
		if (null == productDetails) {
    	} else {
    		price = productDetails.getPrice();
    	}
		OrangeUtils.switchOrangePrice(context, becomePremiumTextView, starImageView, price) ;

		// For premium users, position is the last enabled field, so city moves to next and
		// position searches. For non-premium users, city searches because position is disabled.
		if (isPremium) {
			this.city.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			this.position.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			this.setCriteriaTableEnable(true) ;
			this.premiumBannerView.setVisibility(View.GONE) ;
		} else {
			this.city.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			this.setCriteriaTableEnable(false) ;
			
			// True opens the banner, hiding the table, the overlay and the keyboard, and logs the
			// view. False returns to the table with the overlay catching taps.
			if (isHideTable) {
				this.premiumCriteriaTable.setVisibility(View.GONE) ;
				this.premiumBannerView.setVisibility(View.VISIBLE) ;
				EventLoggerElrelio.onActionEvent(context, "viewed_advanced_search_premium_slider");
				this.fakeClickView.setVisibility(View.GONE) ;
				this.hideKeyboard(this.premiumCriteriaTable) ;
			} else {
				this.fakeClickView.setVisibility(View.VISIBLE) ;
				this.premiumCriteriaTable.setVisibility(View.VISIBLE) ;
				this.premiumBannerView.setVisibility(View.GONE) ;
			}
		}
	}
	
	/**
	 * Only enabling forces the table visible and removes the overlay; when disabling, visibility
	 * is left to the caller.
	 */
	private void setCriteriaTableEnable(boolean isEnabled) {
		if (isEnabled) {
			this.premiumCriteriaTable.setVisibility(View.VISIBLE) ;
			this.fakeClickView.setVisibility(View.GONE) ;
		}
		this.company.setEnabled(isEnabled);
		this.industry.setEnabled(isEnabled) ;
		this.school.setEnabled(isEnabled);
		this.position.setEnabled(isEnabled);
	}

	@Override
	protected String getAnalyticsContext() {
		return "advanced_search";
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus collapses the banner; losing focus does nothing.
		if (hasFocus) {
			this.updatePremiumViewStatus(SettingsManager.getInstance(context).getMeIsPremium(), false) ;
		}
	}

	public boolean onBackPressed() {
		// Back first collapses an open banner and consumes the press. Otherwise it returns false
		// so the caller handles back.
		if (this.premiumBannerView.getVisibility()==View.VISIBLE) {
			this.updatePremiumViewStatus(SettingsManager.getInstance(context).getMeIsPremium(), false) ;
			return true ;
		} else {
			return false ;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Other actions, such as next on city for premium users, return false so the default focus
		// move still happens.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			send() ;
			handled = true;
		}
		return handled;
	}

	@Override
	public void onSingleChoiceItemClick(final String tag, final View view, final int position, final long id) {
		// The tag picks the list. Example: choosing row 3 of countries stores index 3, shows that
		// bean's value and tags its key for launchSearch.
		if (tag.equals(ADVANCE_SEARCH_COUNTRY_KEY) && countrySelectedPosition!=position) {
			countrySelectedPosition = position ;
			country.setText(countryBeans.get(position).getValue()) ;
			country.setTag(countryBeans.get(position).getKey()) ;
		} else if (tag.equals(ADVANCE_SEARCH_INDUSTRY_KEY) && industrySelectedPosition!=position){
			industrySelectedPosition = position ;
			industry.setText(industryBeans.get(position).getValue()) ;
			industry.setTag(industryBeans.get(position).getKey()) ;
		}
	}
}
