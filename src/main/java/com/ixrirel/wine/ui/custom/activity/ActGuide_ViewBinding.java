/*
 * Looks up the tv_jump text view in source, stores it in ActGuide.mTvJump, and sets that field
 * back to null on unbind once the base class has unbound.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActGuide_ViewBinding<T extends ActGuide> extends BaseUnbinder<T> {
    public ActGuide_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTvJump = finder.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mTvJump = null;
    }
}
