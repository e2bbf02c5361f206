/*
 * Binds potential-contact suggestions into a horizontal pull-to-refresh gallery, where each card
 * has an add-contact button and a delete button guarded by a confirmation layer. Loading
 * placeholders are blank UserBean entries inside _items. Two LoadItem markers remember their
 * positions so getItemViewType can tell header, footer and real cards apart. Binding a placeholder
 * is what starts gallery.refresh() or gallery.loadMore(). A delete click opens the confirmation
 * layer; deleteItem then sends the deletion, animates the card and removes the entry after a
 * delay.
 */
package com.elrelio.shared.adapter;

import com.elrelio.android.adapter.BaseContactsAdapter;
import com.elrelio.android.adapter.IDeleteLayerAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.library.pulltorefreshgallery.internal.LoadItem;
import com.elrelio.library.pulltorefreshgallery.sample.adapter.IPTRAdapter;
import com.elrelio.library.pulltorefreshgallery.view.PTROneStopGallery;
import com.elrelio.library.pulltorefreshgallery.widget.VDGallery;
import com.elrelio.shared.R;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.shared.ui.view.DeleteConfirmLayer;
import com.elrelio.shared.ui.view.DeleteContactButton;
import com.elrelio.core.util.UtilsRequestWithoutUiInteraction;

import java.util.ArrayList;

public class PotentialContactsAdapter extends BaseContactsAdapter implements IPTRAdapter, IDeleteLayerAdapter {
    private String analyticsContext;
    /**
     * Set when a confirmation layer is opened and cleared on every notifyDataSetChanged; read and
     * written through isNeedRemoveLayer and setNeedRemoveLayer.
     */
    private boolean needRemoveLayer;
    private PTROneStopGallery gallery;

	/**
	 * refreshes the list after item deletion
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any message, whatever its what value, just rebinds the gallery; deleteItem sends one
			// after removing an entry.
			notifyDataSetChanged();
		}
	};

    /**
     * Each marker holds the index of its placeholder in _items; an index of -1 is treated
     * throughout as no placeholder present.
     */
    protected LoadItem mHeaderLoadingView;
    protected LoadItem mFooterLoadingView;

    private View footerLoadingView;

	/**
	 * animation when we remove potential contact
	 */
	private Animation anim_2;

	/**
	 * text to display while deleting potential contact
	 */
	private String confirmString;

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The confirmation layer is a sibling of the clicked delete button, so it is found
			// through the button's parent. The layer gets this adapter and the button as its
			// callback, and deleteItem expects such a button carrying a position tag.
			DeleteConfirmLayer layer = (DeleteConfirmLayer) ((View) v
					.getParent()).findViewById(R.id.delete_confirm_layer);
			layer.setVisibility(View.VISIBLE);
			layer.setCallBack(PotentialContactsAdapter.this, v);
			needRemoveLayer = true;
		}
	};
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_HEADER_LOAD = 1;
	private static final int TYPE_FOOTER_LOAD = 2;
	/**
	 * Equals 3, one more than the highest type value, which getViewTypeCount must report for the
	 * three values getItemViewType returns.
	 */
	private static int TYPE_MAX_COUNT = TYPE_FOOTER_LOAD + 1;

	/**
	 * PotentialContactsAdapter constructor
	 * 
	 * @param context Context
	 * @param gallery PTROneStopGallery 
	 * @param layoutResourceid int
	 * @param items ArrayList<BaseBean>
	 */
    public PotentialContactsAdapter(Context context, PTROneStopGallery gallery,
			int layoutResourceid, ArrayList<BaseBean> items) {
		super(context, layoutResourceid, items);
		this.gallery = gallery;

		mHeaderLoadingView = new LoadItem();
		mFooterLoadingView = new LoadItem();

		footerLoadingView = this._inflater.inflate(R.layout.suggestion_load_more,
				null, false);
		
        anim_2 = AnimationUtils.loadAnimation(getContext(), R.anim.scale_fade_out);

		confirmString = context.getString(R.string.dont_ask_me_this_potential_contact_again);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: after addFooterLoadingView on three cards and then addHeaderLoadingView,
        // position 0 is the header, 4 is the footer and 1 to 3 are cards.
        return mHeaderLoadingView.getIndex() == position ? TYPE_HEADER_LOAD
                : (mFooterLoadingView.getIndex() == position ? TYPE_FOOTER_LOAD : TYPE_ITEM);
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }
    
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The base adapter's view is taken first for every position. It is kept only for card
        // positions; placeholder positions swap in loading views.
        View view = super.getView(position, convertView, parent);
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_ITEM:
            	view = createItemView(position, view, parent);
                break;

            case TYPE_HEADER_LOAD: {
                view = gallery.getHeaderLoadingView();
                gallery.getHeaderLoadingView().refreshing();
                gallery.refresh();
                break;
            }

            case TYPE_FOOTER_LOAD: {
                view = footerLoadingView;
                // Sized like a card, at 85% of the gallery width and its full height (850 by 600
                // pixels for a 1000 by 600 gallery). Binding this row also triggers loadMore.
                view.setLayoutParams(new VDGallery.LayoutParams((int) (this.gallery.getWidth() * 0.85),
	            		this.gallery.getHeight()));
                gallery.loadMore();
                break;
            }
            default:
                break;
        }

        return view;
    }
    

	private class _ContactRowViewHolder extends ContactRowViewHolder {
        AddContactButton addToContacts;
        DeleteContactButton deleteContact;
        RelativeLayout deleteLayer;
		TextView deleteConfirmText;
    }

	@Override
	protected ContactRowViewHolder getHolder() {
	    // createItemView casts the holder it reads from the tag to this subclass, so this override
	    // supplies that type.
	    return new _ContactRowViewHolder();
	}
	
	/**
	 * Set analytics context
	 * 
	 * @param analyticsContext String
	 */
	public void setAnalyticsContext(String analyticsContext) {
		this.analyticsContext = analyticsContext;
	}
	
    public void addFooterLoadingView(boolean willNotify) {
        UserBean i = new UserBean();
        _items.add(i);
        mFooterLoadingView.reSet(_items.size() - 1, TYPE_FOOTER_LOAD);
        if (willNotify) {
            notifyDataSetChanged();
        }
    }

    public void removeFooterLoadingView(boolean willNotify) {
        if (mFooterLoadingView.getIndex() != -1) {
        	_items.remove(mFooterLoadingView.getIndex());
            mFooterLoadingView.clear();
            if (willNotify) {
                notifyDataSetChanged();
            }
        }
    }
	
	public void cleanLoadingView(){
		this.removeFooterLoadingView(true);
		this.removeHeaderLoadingView();
	}
    
    public View createItemView(final int position, View convertView, ViewGroup parent) {
    	// Child views are looked up lazily on the first bind of a row and kept in the holder, and
    	// the delete listener is attached once at that time.
    	final _ContactRowViewHolder holder = (_ContactRowViewHolder) convertView.getTag(com.elrelio.shared.R.id.tag_convertView);
		if (holder.addToContacts == null) {
			holder.addToContacts = (AddContactButton) convertView.findViewById(R.id.add_to_contacts_Button);
		}
		if (holder.deleteContact == null) {
			holder.deleteContact = (DeleteContactButton) convertView.findViewById(R.id.delete_contact_button);
			holder.deleteContact.setOnClickListener(listener);
		}
		if (holder.deleteLayer == null) {
			holder.deleteLayer = (RelativeLayout)convertView.findViewById(R.id.delete_confirm_layer);
			holder.deleteConfirmText =  (TextView) convertView.findViewById(R.id.confirmDeleteText);
		}
		// The position tag is refreshed on each bind because rows are recycled; deleteItem reads
		// it back.
		holder.deleteContact.setTag(position);
		// Hidden on each bind so a recycled row never shows a confirmation opened for another
		// card.
		holder.deleteLayer.setVisibility(View.GONE);
		
        final UserBean item = (UserBean) this.getItem(position);

		if (item.isShowDeleteSuggestionButton()) {
			holder.deleteContact.setVisibility(View.VISIBLE);
		} else {
			holder.deleteContact.setVisibility(View.INVISIBLE);
		}

        // display the add button when the distance is > 1 or 0
        if (item.getDistance() > 1 || item.getDistance() == 0) {
        	// Reached for a distance of 0 or of 2 and more. A distance of 1, or below 0, takes the
        	// else branch and hides the button.
        	holder.addToContacts.setVisibility(View.VISIBLE);
        	
        	if(holder.addToContacts != null){
				holder.addToContacts.setTag(item);
				holder.addToContacts.setAnalyticsContext(analyticsContext);
				holder.addToContacts.setContactsAdapter(this);
				holder.addToContacts.refreshState(item);
        	}
        } else {
        	holder.addToContacts.setVisibility(View.INVISIBLE);
        }

		if (null != holder.deleteConfirmText) {
			holder.deleteConfirmText.setText(String.format(confirmString, item.getName()));
		}
        convertView.setLayoutParams(new VDGallery.LayoutParams((int) (this.gallery.getWidth() * 0.85), this.gallery.getHeight()));
		return convertView;
    }

    @Override
    public void removeHeaderLoadingView() {
        if (mHeaderLoadingView.getIndex() != -1) {
        	// Removing index 0 shifts every later entry down by one, so a stored footer index is
        	// decremented to stay on its placeholder.
        	_items.remove(mHeaderLoadingView.getIndex());
            mHeaderLoadingView.clear();
            if (mFooterLoadingView.getIndex() != -1) {
                mFooterLoadingView.reSet(mFooterLoadingView.getIndex() - 1, TYPE_FOOTER_LOAD);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void addHeaderLoadingView() {
        UserBean i = new UserBean();
        // Inserting at the front shifts the footer placeholder one place up, so its stored index
        // is incremented before the header is recorded at 0.
        _items.add(0, i);
        if (mFooterLoadingView.getIndex() != -1) {
            mFooterLoadingView.reSet(mFooterLoadingView.getIndex() + 1, TYPE_FOOTER_LOAD);
        }
        mHeaderLoadingView.reSet(0, TYPE_HEADER_LOAD);
        notifyDataSetChanged();
    }
	public LoadItem getHeaderLoadingView() {
        return mHeaderLoadingView;
    }
	
	@Override
	public void notifyDataSetChanged() {
	    // Requests a new layout of the gallery's view and clears needRemoveLayer before the base
	    // notification rebinds rows.
	    this.gallery.getRefreshableView().requestLayout();
		needRemoveLayer = false;
	    super.notifyDataSetChanged();
	}

	@Override
	public boolean isNeedRemoveLayer() {
		return this.needRemoveLayer;
	}

	@Override
	public void setNeedRemoveLayer(boolean needRemoveLayer) {
		this.needRemoveLayer = needRemoveLayer;
	}

	@Override
	public void deleteItem(final View v) {

		// The view must carry an Integer position tag, as set on the delete button in
		// createItemView.
		final int position = (Integer) v.getTag();
		final BaseBean item = _items.get(position);
		UtilsRequestWithoutUiInteraction.deleteSuggestion(context, item);
		((View) v.getParent()).startAnimation(anim_2);

		// The list change runs 450 ms later through the handler, after the fade-out animation has
		// been started on the button's parent view.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// A present footer is taken off before removing the item and appended again afterwards,
				// so it stays last and its stored index stays correct.
				boolean hasFooter = mFooterLoadingView.getIndex() != -1;
				removeFooterLoadingView(false);
				// Removed by object rather than by the captured position, so an index shift during
				// the delay does not remove a different entry.
				_items.remove(item);
				if (hasFooter) {
					addFooterLoadingView(false);
				}
				// The position becomes the message's what value, which handleMessage ignores; the
				// message only triggers notifyDataSetChanged.
				handler.sendEmptyMessage(position);
			}
		}, 450);
	}

}
