/*
 * Creates the binding that fills ActHtml's bound view fields by passing target, finder and source
 * to ActHtml_ViewBinding.
 */
package com.ixrirel.wine.ui.custom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActHtml_ViewBinder implements ViewBinder<ActHtml> {
    @Override
    public Unbinder bind(Finder finder, ActHtml target, Object source) {
        return new ActHtml_ViewBinding<>(target, finder, source);
    }
}
