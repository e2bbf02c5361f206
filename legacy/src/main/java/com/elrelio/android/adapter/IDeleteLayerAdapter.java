/*
 * Contract for an adapter that can show a removal layer and delete an item through a given view.
 */
package com.elrelio.android.adapter;

import android.view.View;

public interface IDeleteLayerAdapter {

	public abstract boolean isNeedRemoveLayer();

	public abstract void setNeedRemoveLayer(boolean isNeedRemoveLayer);

	public abstract void deleteItem(View arrow);

}
