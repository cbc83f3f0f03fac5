package com.ixrirel.wine.ui.view;

import android.support.v4.app.Fragment;

/**
 * Builds the page fragment for a tab position (TabPagerAdapter.getItem).
 */
public interface FragmentFactory {
    Fragment createFragment(int position);
}
