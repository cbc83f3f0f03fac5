/*
 * Binds the single group_view container of ActMain as a plain ViewGroup, so any layout class
 * passes the check, and clears it on unbind after the base class runs.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.view.ViewGroup;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActMain_ViewBinding<T extends ActMain> extends BaseUnbinder<T> {
    public ActMain_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mGroupView = finder.findRequiredViewAsType(source, R.id.group_view, "field 'mGroupView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mGroupView = null;
    }
}
