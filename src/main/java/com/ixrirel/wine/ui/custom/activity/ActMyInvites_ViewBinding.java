/*
 * Binds the EmptyRecyclerView, its SmartRefreshLayout, an empty-state text and two count texts to
 * ActMyInvites, then nulls all five on unbind. The ids recyclerView, refreshLayout and tv_empty
 * are the same ones ActStockList binds, so both layouts must define them.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;
import com.ixrirel.wine.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActMyInvites_ViewBinding<T extends ActMyInvites> extends BaseUnbinder<T> {
    public ActMyInvites_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvEmptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmptyView'", TextView.class);
        target.mTvFridsNum = finder.findRequiredViewAsType(source, R.id.hy_num, "field 'mTvFridsNum'", TextView.class);
        // hy_num and num are both plain TextViews, so swapping their ids would still pass the type
        // check. Only the id pairing keeps each field on its own view.
        target.mTvNum = finder.findRequiredViewAsType(source, R.id.num, "field 'mTvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTvEmptyView = null;
        target.mTvFridsNum = null;
        target.mTvNum = null;
    }
}
