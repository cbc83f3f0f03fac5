/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh:SmartRefreshLayout) api.RefreshHeader: the view
 * shown above the content while it is pulled down, told of each state change.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /**
     * The refresh ended; returns how long (ms) the header wants to stay.
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
