/*
 * Fetches the name and code text views of ActMySup from source into mTvName and mTvCode, and nulls
 * both after the base unbind.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActMySup_ViewBinding<T extends ActMySup> extends BaseUnbinder<T> {
    public ActMySup_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTvName = finder.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
        target.mTvCode = finder.findRequiredViewAsType(source, R.id.code, "field 'mTvCode'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept as a local, because the base unbind runs before these fields are cleared.
        T target = this.target;
        super.unbind();
        target.mTvName = null;
        target.mTvCode = null;
    }
}
