/*
 * Robolectric test that runs the activity through its startup lifecycle, then checks the applied
 * theme and the widget type behind each main layout id.
 */
package com.torlevex.nextplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheMainScreenWithTheAppTheme() {
        // setup() runs create, start and resume, so the layout exists before the lookups below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The theme is read from the application info, so this checks the app-wide setting.
        assertEquals(R.style.AppTheme, activity.getApplicationInfo().theme);
        // A missing id yields null, which fails instanceof, so each check also proves the id is
        // present.
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof FrameLayout);
        assertTrue(activity.findViewById(R.id.frame_container) instanceof FrameLayout);
        assertTrue(activity.findViewById(R.id.list_slidermenu) instanceof ListView);
    }
}
