/*
 * Contract for adapters that keep a remove-layer flag and delete an item given its view.
 */
package com.elrelio.shared.adapter;

import android.view.View;

public interface IDeleteLayerAdapter {
    boolean isNeedRemoveLayer();

    void setNeedRemoveLayer(boolean needRemoveLayer);

    void deleteItem(View view);
}
