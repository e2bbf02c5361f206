/*
 * Fills a gallery with company cards built from CompanyBean items. getView inflates the given
 * layout once per recycled view, caches its children in a RowViewHolder, then binds name,
 * industry, employee count, follow button and logo. Each card is sized to 85% of the screen width
 * and to the current height of the gallery passed to the constructor.
 */
package com.elrelio.shared.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.library.pulltorefreshgallery.widget.VDGallery;
import com.elrelio.library.pulltorefreshgallery.widget.VDOneStopGallery;
import com.elrelio.shared.R;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.image.ImageManager;
import com.elrelio.android.ui.view.FollowCompanyButton;
import com.elrelio.shared.util.Log;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

public class RelatedCompanyAdapter extends ArrayAdapter<CompanyBean> {

  private int _layoutResourceid;
  private LayoutInflater _inflater;
  private ArrayList<CompanyBean> _items;
  private Context context;
  private VDOneStopGallery gallery;

  public RelatedCompanyAdapter(final Context context, final int layoutResourceid, final ArrayList<CompanyBean> beans,
      final VDOneStopGallery gallery) {
    super(context, layoutResourceid, beans);

    _layoutResourceid = layoutResourceid;
    _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // The same list given to ArrayAdapter is kept here and read directly by getCount and getItem.
    _items = beans;
    this.context = context;
    this.gallery = gallery;
  }

  @Override
  public int getCount() {
    return this._items.size();
  }

  @Override
  public CompanyBean getItem(final int position) {
    return _items.get(position);
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    View view = null;
    final CompanyBean companyBean = getItem(position);
    if (companyBean == null) {
      Log.d("ELRELIO", "Could not find element at position " + position, this.context);
    } else {
      RowViewHolder holder;

      if (convertView == null) {
        holder = new RowViewHolder();

        convertView = _inflater.inflate(_layoutResourceid, null);

        holder.picture = (ImageView) convertView.findViewById(R.id.picture);

        holder.name = (TextView) convertView.findViewById(R.id.company_name);
        holder.industry = (TextView) convertView.findViewById(R.id.company_industry);
        holder.size = (TextView) convertView.findViewById(R.id.company_size);
        holder.followButtom = (FollowCompanyButton) convertView.findViewById(R.id.company_follow_Button);
          
        convertView.setTag(holder);
      } else {
        holder = (RowViewHolder) convertView.getTag();
      }

      holder.name.setText(companyBean.getName());
      // An empty industry hides the view; the other branch must set it back to VISIBLE because a
      // recycled card may have been hidden.
      if (StringUtils.isEmpty(companyBean.getIndustry()) == true) {
        holder.industry.setVisibility(View.GONE);
      } else {
        holder.industry.setVisibility(View.VISIBLE);
        holder.industry.setText(companyBean.getIndustry());
      }
      
      // The count picks the string: 1 uses the singular resource, above 1 the plural one, and 0 or
      // less clears the text. The count is passed twice, so each format string may use it in two
      // places.
      if (companyBean.getSize() == 1) {
        holder.size.setText(String.format(this.context.getString(R.string.company_employee), companyBean.getSize(), companyBean.getSize()));
      } else if (companyBean.getSize() > 1) {
        holder.size.setText(String.format(this.context.getString(R.string.company_employees), companyBean.getSize(), companyBean.getSize()));
      } else {
        holder.size.setText("");
      }
      // The bean is stored on the follow button so it acts on this card's company, and
      // refreshState redraws the button for that company on each bind.
      holder.followButtom.setTag(companyBean);
      holder.followButtom.refreshState(companyBean);

      // The drawable passed here is the default company image for this load. The card width set
      // next is truncated to int, e.g. a 1080 px wide screen gives 918.
      ImageManager.getInstance(this.context).loadSimple(companyBean.getLogoUrl(), holder.picture, R.drawable.ic_default_company_sq);

      // Set the width of the gallery entry (85% of screen)
      convertView.setLayoutParams(new VDGallery.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels*0.85), gallery.getHeight()));
      
      view = convertView;
    }

    return view;
  }

  private static class RowViewHolder {
    ImageView picture;
    TextView name;
    TextView industry;
    TextView size;
    FollowCompanyButton followButtom;
  }
}
