/*
 * Paged list of saved job offers built on BaseListFragment, with a header that shows the total
 * count. getData fetches one page through ContentManager and maps each exception type to a result
 * type, an empty message and hasMoreData; onGetDataFinished then rewrites the header. Bus events
 * drive updates: a new save reloads from page 1, and a deletion lowers the stored total and drops
 * the matching item locally. The last fetched JobOfferBeans goes into instance state and is read
 * back before the base class's onActivityCreated runs. Tapping an offer that has not expired opens
 * it in an activity on phones or a sliding panel on tablets.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.JobSavedAdapter;
import com.elrelio.android.event.JobOfferDeletedEvent;
import com.elrelio.android.event.JobSavedEvent;
import com.elrelio.android.ui.phone.JobOfferActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.JobOfferMenuFactory;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.bean.JobOfferBeans;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Iterator;

public class JobOfferSavedListFragment extends BaseListFragment
{
	 protected final static String ANALYTICS_CONTEXT = "saved_job_offers";
	
	public static final String KEY_JOBS_SAVED = "key_jobs_saved";

    /**
     * Last page response. Each successful fetch replaces it, so the header total always comes from
     * the most recent page.
     */
    private JobOfferBeans jobSavedOffersBeans;    
    
    private TextView titleTextView;
    
    @Subscribe
    public void onJobSave(final JobSavedEvent event) {
        // Resets paging so the list is rebuilt from the first page.
        hasMoreData = true;
        page = 1;
        requestData(RefreshMode.REFRESH_ALL);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	// Restored before super.onActivityCreated, so the field is already set during the base
    	// class's setup.
    	if (savedInstanceState!=null && savedInstanceState.containsKey(KEY_JOBS_SAVED)) {
    		jobSavedOffersBeans = savedInstanceState.getParcelable(KEY_JOBS_SAVED);
    	}
        super.onActivityCreated(savedInstanceState);
        // Touching the list hides the keyboard. Returning false leaves the touch to the list for
        // scrolling and clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                return false;
            }
        });
        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT);
    }
	
	@Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode){
    	try{
	    	Bundle params = new Bundle();
	        params.putString("limit", String.valueOf(LIMIT));
	        params.putString("page", String.valueOf(page));
	        // Page size and page number come from the base class's LIMIT and page fields.
	        jobSavedOffersBeans = ContentManager.getInstance(context).getJobSaved(params);	        
	        return jobSavedOffersBeans.getJobOffers();
		} catch (final ApiException e) {
	        expectionType = ResultType.API_ERROR;
	        hasMoreData = false;
	    } catch (final UnauthorizedException e) {
	    	emptyString = disconnectedString;	    	
	        expectionType = ResultType.UNAUTHORIZED;
	        hasMoreData = false;
	    } catch (final NoInternetConnectionException e) {
	        emptyString = context.getString(R.string.error_no_connection);
	        expectionType = ResultType.NO_INTERNET;
	        hasMoreData = false;
	    } catch (final NoDataException e) {
	        expectionType = ResultType.NO_DATA;
	        hasMoreData = false;
	        emptyString = getEmptyResultString();;
	    } catch (final NoMoreDataException e) {
	        // This exception still carries the last data and counts; the first count becomes the
	        // total. A bean is created when none exists so the total can be stored.
	        expectionType = ResultType.NO_MORE_DATA;
	        hasMoreData = false;
	        if (this.jobSavedOffersBeans == null) {
	        	this.jobSavedOffersBeans = new JobOfferBeans();
	        }
	        this.jobSavedOffersBeans.setTotalCount(e.getCount()[0]);
	        return e.getData();
	    }
        // Any other failure gives an empty list once the result type and empty text are set above.
        return new ArrayList<BaseBean>();
    }
	

	@Override
	protected void init() {
        pullToRefresh = true;
        isLongClickable = true;
        this.mode = RefreshMode.REFRESH_ALL;
        // We init the header
        final View v = View.inflate(context, R.layout.list_item_header, null);
        this.titleTextView = (TextView) v.findViewById(R.id.title_textView);
        this.headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
        this.headerView = v;
        // We init the empty result
        this.emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_light, null, false);   
        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_job_save_offer);
        ((TextView) this.emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(getEmptyResultString());
	}
	
	private void resetTotalCount() {
		if (this.jobSavedOffersBeans!=null) {
			int totalSavedOffer = this.jobSavedOffersBeans.getTotalCount();
			// The singular header string covers both 0 and 1: a total of 1 uses the one-offer
			// format, a total of 5 the plural format.
			if (totalSavedOffer<=1) {
				this.titleTextView.setText(	String.format(context.getString(R.string.jobs_saved_joffer_header_one), totalSavedOffer));
			} else {
				this.titleTextView.setText(	String.format(context.getString(R.string.jobs_saved_joffer_header), totalSavedOffer));
			}
		}
	}
	
	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		return new JobSavedAdapter(context, R.layout.list_item_job_offer_saved,
                this.itemsList);
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
		resetTotalCount();
	}

	@Override
	protected String getAnalyticsContext() {
        // Empty here; the page event uses ANALYTICS_CONTEXT from onActivityCreated instead.
        return "";
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    	VLog.d("ELRELIO", "onItemClick");
    	// The row id, not position, is the index into itemsList.
    	JobOfferBean jobOfferBean = (JobOfferBean)this.itemsList.get((int)id);
    	// A tap on an expired offer does nothing; an offer with no end date always opens.
    	if (jobOfferBean.getEndDate()!=null && DateUtils.getInstance().isExpired(jobOfferBean.getEndDate())) {
    		return;
    	}
		if (!Utils.isTablet(context)) {
			// opens job offer details activity
	         final Intent ite = new Intent(getActivity(), JobOfferActivity.class);
	         ite.putExtra("extra_job_offer_bean", this.itemsList.get((int) id));
	         ite.putExtra("extra_context", "saved_job_offers");
	         context.startActivity(ite);
		} else {
			BaseContainerSlidingFragment<JobOfferFragment> single = new BaseContainerSlidingFragment<JobOfferFragment>(JobOfferFragment.newInstance(jobOfferBean));
			single.addSlide(getActivity());
		}		
		
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
        return new JobOfferMenuFactory(context);
	}

	@Override
	protected String getEmptyResultString() {
        return context.getString(R.string.jobs_saved_job_offer_none);
	}
	
    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume but unregistered only in onDestroy.
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(
                context.getString(R.string.jobs_tab_saved_job_offers));
    }

    @Override
    public void onDestroy() {
        try{
            // Otto throws IllegalArgumentException when unregistering an object it does not hold,
            // and that case is swallowed here.
            BusProvider.getInstance().unregister(this);
        }catch(IllegalArgumentException e){};                
        super.onDestroy();        
    }

    @Subscribe
    public void onDeleteJobOffer(JobOfferDeletedEvent event) {
    	// The count is never lowered below 0, and is left alone if no data has been loaded or
    	// restored yet.
    	if (this.jobSavedOffersBeans!=null && this.jobSavedOffersBeans.getTotalCount()>0) {
    		this.jobSavedOffersBeans.setTotalCount(this.jobSavedOffersBeans.getTotalCount()-1);
    	}
    	resetTotalCount();
        // For each pass, the inner loop removes at most the first item whose id matches the
        // event's offer. A null offer removes nothing.
        for (int i=0; i<this.itemsList.size(); i++) {
	        if (event.getJobOfferBean()!=null) {
		        Iterator<BaseBean> iter = this.itemsList.iterator();
		        while (iter.hasNext()) {
		        	JobOfferBean bean = (JobOfferBean) iter.next();
		        	if (bean.getId().equals(event.getJobOfferBean().getId())) {
		        		iter.remove();
		        		break;
		        	}
		        }
	        }
        }
        // Refreshes the list so the removed rows disappear.
        this.adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	// Stores null when nothing has loaded yet. The restore only checks that the key exists, so
    	// that null comes back as is.
    	outState.putParcelable(KEY_JOBS_SAVED, jobSavedOffersBeans);
    	super.onSaveInstanceState(outState);
    }

}
