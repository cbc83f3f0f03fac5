package com.ixrirel.wine.ui.custom.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.base.BaseUnbinder;
import com.ixrirel.wine.ui.view.xmarqueeview.XMarqueeView;

/**
 * Binds the invite screen's views. Several fields named as buttons are bound as TextView, so the
 * layout can use any TextView subclass for them.
 */
public class ActInvite_ViewBinding<T extends ActInvite> extends BaseUnbinder<T> {
    public ActInvite_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mBtnDes = finder.findRequiredViewAsType(source, 2131296323, "field 'mBtnDes'", TextView.class);
        target.mTvInvCode = finder.findRequiredViewAsType(source, 2131296783, "field 'mTvInvCode'", TextView.class);
        target.mBtnCopy = finder.findRequiredViewAsType(source, 2131296330, "field 'mBtnCopy'", TextView.class);
        target.mBtnInvite = finder.findRequiredViewAsType(source, 2131296332, "field 'mBtnInvite'", Button.class);
        target.mInvList = finder.findRequiredViewAsType(source, 2131296333, "field 'mInvList'", TextView.class);
        target.mBtnMyHigher = finder.findRequiredViewAsType(source, 2131296337, "field 'mBtnMyHigher'", TextView.class);
        // The phone-number ticker is bound as XMarqueeView despite its TextView-style field name,
        // so the layout view must be that type.
        target.mTvRandowmPhoneNum = finder.findRequiredViewAsType(source, 2131296537, "field 'mTvRandowmPhoneNum'", XMarqueeView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so clearing still has the activity.
        T target = (T) this.target;
        super.unbind();
        target.mBtnDes = null;
        target.mTvInvCode = null;
        target.mBtnCopy = null;
        target.mBtnInvite = null;
        target.mInvList = null;
        target.mBtnMyHigher = null;
        target.mTvRandowmPhoneNum = null;
    }
}
