package com.ixrirel.wine.ui.custom.fragment.common;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Plain fragment base for list pages; subclasses inflate their own view and use context.
 */
public class BaseListFragment extends Fragment {
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
