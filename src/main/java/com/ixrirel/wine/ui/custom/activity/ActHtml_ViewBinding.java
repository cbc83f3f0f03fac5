/*
 * Binds the root LinearLayout, the BridgeWebView and its ProgressBar of ActHtml to fields on
 * construction, and clears all three on unbind.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Finder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;

public class ActHtml_ViewBinding<T extends ActHtml> extends BaseUnbinder<T> {
    public ActHtml_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mainLay = finder.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", LinearLayout.class);
        // Requested as the jsbridge BridgeWebView, so the layout's web_view element must be that
        // class or a subclass for the type check to pass.
        target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
        target.mBar = finder.findRequiredViewAsType(source, R.id.webview_bar, "field 'mBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mainLay = null;
        target.webView = null;
        target.mBar = null;
    }
}
