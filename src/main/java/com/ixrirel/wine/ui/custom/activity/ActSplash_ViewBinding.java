/*
 * Binds the splash containers and logo of ActSplash, two FrameLayouts, a LinearLayout and an
 * ImageView, then clears all four on unbind.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActSplash_ViewBinding<T extends ActSplash> extends BaseUnbinder<T> {
    public ActSplash_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // splash_container and splash_splash_container are separate ids that are both requested as
        // FrameLayout, so the type check would not catch the two being swapped.
        target.mSplashContainer = finder.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
        target.mSplashHalfSizeLayout = finder.findRequiredViewAsType(source, R.id.splash_half_size_layout, "field 'mSplashHalfSizeLayout'", LinearLayout.class);
        target.mSplashSplashContainer = finder.findRequiredViewAsType(source, R.id.splash_splash_container, "field 'mSplashSplashContainer'", FrameLayout.class);
        target.mIvLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Held locally so the fields can be cleared after super.unbind().
        T target = this.target;
        super.unbind();
        target.mSplashContainer = null;
        target.mSplashHalfSizeLayout = null;
        target.mSplashSplashContainer = null;
        target.mIvLogo = null;
    }
}
