/*
 * Robolectric test of the guide pager. The skip text, or a tap on the last page, starts login,
 * finishes the guide and stores guide_shown in the wine_prefs preferences, while a tap on an
 * earlier page starts nothing. shown finds the page on screen by matching a child's left edge to
 * the pager's scroll offset, because the pager also keeps neighbouring pages as children.
 */
package com.ixrirel.wine.splash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.R;
import com.ixrirel.wine.ui.custom.activity.ActGuide;
import com.ixrirel.wine.ui.custom.activity.ActLogin;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideTest extends AppTest {

    @Test
    public void skipOrTapOnLastPageOpensLogin() {
        ActGuide guide = Robolectric.buildActivity(ActGuide.class).setup().get();
        // There are three pages, so index 2 below is the last one.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.vp_content)).getAdapter().getCount());
        TextView jump = guide.findViewById(R.id.tv_jump);
        assertEquals("跳过", jump.getText().toString());
        jump.performClick();
        assertLeftForLogin(guide);

        ActGuide swiped = Robolectric.buildActivity(ActGuide.class).setup().get();
        ViewPager pager = swiped.findViewById(R.id.vp_content);
        // Smooth scrolling is off, so the scroll offset jumps straight to the page; idling then
        // lets the pager lay that page out.
        pager.setCurrentItem(1, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(pager).performClick();
        // A tap on the middle page must not start any screen.
        assertEquals(null, nextStarted(swiped));
        pager.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(pager).performClick();
        assertLeftForLogin(swiped);
    }

    private static void assertLeftForLogin(ActGuide guide) {
        assertEquals(ActLogin.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The flag is read straight from SharedPreferences, which ties the test to that file name
        // and key.
        assertTrue(guide.getSharedPreferences("wine_prefs", Context.MODE_PRIVATE).getBoolean("guide_shown", false));
    }

    /** The page on screen. */
    private static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }
}
