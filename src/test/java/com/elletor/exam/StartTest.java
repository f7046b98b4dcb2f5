/*
 * Starts the app from its splash screen under Robolectric and follows it into the main menu. It
 * then checks that start-up loaded the chapters, that the menu grid shows its entries, and that
 * leaving the menu takes two back presses.
 */
package com.elletor.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.elletor.internal.core.SehApplication;
import com.elletor.internal.core.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // The database and settings statics are cleared, so the splash screen builds them again
        // for this test.
        TestSupport.reset();
    }

    @Test
    public void launcherInitialisesDataAndOpensMainMenu() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash may start the menu after setup returns, so the main looper is run again until
        // an intent has been recorded. peek leaves that intent in place for follow to take.
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The cast fails if the splash opens any activity other than the main menu.
        SEHelperActivity menu = (SEHelperActivity) TestSupport.follow(splash);
        assertTrue(splash.isFinishing());
        // init copied the data and loaded the chapters from it
        assertEquals(8, SehApplication.getDatabase().getChapters().size());

        GridView grid = (GridView) menu.findViewById(R.id.mainmenu_grid);
        assertEquals(12, grid.getAdapter().getCount());
        // A null convertView makes the adapter build a new item view, which is then searched for
        // its label.
        TextView first = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.mainmenu_grid_itemText);
        assertEquals("章节练习", first.getText().toString());

        // The first back press only shows the toast and leaves the menu open. The second press,
        // checked below, finishes it.
        menu.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
