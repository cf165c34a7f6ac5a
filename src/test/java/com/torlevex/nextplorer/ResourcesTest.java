/*
 * Checks that the generated resource class matches the packaged resources: each field resolves
 * back to its own package, type and name, every layout inflates, layout ids fill one fixed range,
 * the menu item carries its string title, and the isTablet flag follows screen size.
 */
package com.torlevex.nextplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyFieldOfRNamesTheResourceOfItsTypeAndName() throws Exception {
        Resources resources = context.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The field name is the failure message, so a mismatch names the field.
                assertEquals(field.getName(), "com.torlevex.nextplorer", resources.getResourcePackageName(id));
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                // Resource entry names may contain dots where field names have underscores; entry
                // a.b matches field a_b.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                count++;
            }
        }
        // Pins the total resource count, so adding or removing any resource needs this number
        // changed.
        assertEquals(412, count);
    }

    @Test
    public void everyLayoutInflatesWithTheViewsOfItsIds() throws Exception {
        Set<Integer> found = new HashSet<>();
        for (Field field : R.layout.class.getFields()) {
            // Inflated with no parent, so each layout's own root is returned and walked.
            collectIds(LayoutInflater.from(context).inflate(field.getInt(null), null), found);
        }
        for (Field field : R.id.class.getFields()) {
            int id = field.getInt(null);
            // Assumes layout ids run from drawer_layout up to, not including, action_settings; any
            // id outside that range, like the menu item, must appear in no layout.
            boolean inLayout = id >= R.id.drawer_layout && id < R.id.action_settings;
            assertEquals(field.getName(), inLayout, found.contains(id));
        }
        // A popup anchored to a bare view supplies a menu inflater and an empty menu to fill.
        PopupMenu popup = new PopupMenu(context, new View(context));
        popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
        assertEquals(context.getString(R.string.action_settings), popup.getMenu().findItem(R.id.action_settings).getTitle());
    }

    @Test
    public void isTabletIsFalseOnAPhone() {
        assertFalse(context.getResources().getBoolean(R.bool.isTablet));
    }

    @Test
    @Config(qualifiers = "large")
    public void isTabletIsTrueOnALargeScreen() {
        assertTrue(context.getResources().getBoolean(R.bool.isTablet));
    }

    private static void collectIds(View view, Set<Integer> ids) {
        // Views without an id add View.NO_ID (-1), which matches no R.id field.
        ids.add(view.getId());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectIds(((ViewGroup) view).getChildAt(i), ids);
            }
        }
    }
}
