/*
 * Attaches the settings RecyclerView and logout button of ActSetting to its fields, and nulls them
 * after the base unbind. The list is requested as the support-library RecyclerView, not the
 * EmptyRecyclerView used by the other lists here.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActSetting_ViewBinding<T extends ActSetting> extends BaseUnbinder<T> {
    public ActSetting_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBtnLogout = finder.findRequiredViewAsType(source, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mRecyclerView = null;
        target.mBtnLogout = null;
    }
}
