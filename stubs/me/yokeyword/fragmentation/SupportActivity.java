/*
 * Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation) SupportActivity: root fragment loading,
 * lookup, pop and back handling with plain support-library fragment transactions.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /**
     * Puts the fragment into the container, replacing what is there, as a back-stack entry.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(containerId, toFragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.findIn(getSupportFragmentManager(), fragmentClass);
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back: pops while more than one entry is on the back stack, otherwise finishes.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
