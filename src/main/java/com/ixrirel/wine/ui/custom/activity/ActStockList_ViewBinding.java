/*
 * Binds the refresh layout, the empty-state text and the EmptyRecyclerView of ActStockList, using
 * the same three ids as ActMyInvites, and clears all three on unbind.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseUnbinder;
import com.ixrirel.wine.ui.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActStockList_ViewBinding<T extends ActStockList> extends BaseUnbinder<T> {
    public ActStockList_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyView = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
        // Requested as EmptyRecyclerView, so a plain RecyclerView under the recyclerView id would
        // fail the required type check.
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
    }
}
