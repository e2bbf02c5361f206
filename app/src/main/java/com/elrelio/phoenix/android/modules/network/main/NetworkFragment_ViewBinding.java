/*
 * Binds the four views NetworkFragment marks with @BindView by looking up each id in the inflated
 * layout, and sets them back to null on unbind. Each lookup is required, so a missing id or a view
 * of another class fails at bind time with the field name in the message.
 */
package com.elrelio.phoenix.android.modules.network.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class NetworkFragment_ViewBinding implements Unbinder {
  public NetworkFragment target;

  @UiThread
  public NetworkFragment_ViewBinding(NetworkFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.network_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mNetworkPager = Utils.findRequiredViewAsType(source, R.id.network_pager, "field 'mNetworkPager'", ViewPager.class);
    target.mNetworkGroup = Utils.findRequiredViewAsType(source, R.id.network_group, "field 'mNetworkGroup'", Group.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'mErrorView'", ElrelioErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFragment target = this.target;
    // A second unbind throws, because the first one clears target. After unbind the fragment's
    // view fields are null, which the posted tab callback in NetworkFragment checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mNetworkPager = null;
    target.mNetworkGroup = null;
    target.mErrorView = null;
  }
}
