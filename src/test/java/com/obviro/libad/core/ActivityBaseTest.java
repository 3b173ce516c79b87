/*
 * Exercises the toolbar, title, home button, fragment and right-view helpers of ActivityBase
 * through AActivity, whose layout provides ad_container. A hand-built Toolbar holding a title view
 * is added to that container, and configToolbar binds the two ids. Every later step depends on
 * that binding being in place.
 */
package com.obviro.libad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.obviro.libad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The helpers of ActivityBase, through the ad screen (opened without an ad, it stays). */
@RunWith(RobolectricTestRunner.class)
public class ActivityBaseTest {

    @Test
    public void toolbarTitleHomeAndFragmentHelpers() {
        AActivity activity = Robolectric.buildActivity(AActivity.class).setup().get();
        FrameLayout container = activity.findViewById(R.id.ad_container);
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setId(View.generateViewId());
        AppCompatTextView title = new AppCompatTextView(activity);
        title.setId(View.generateViewId());
        toolbar.addView(title);
        container.addView(toolbar);

        // Once configToolbar has run, setTitle writes into the custom title view and leaves the
        // action bar's own title null.
        activity.configToolbar(toolbar.getId(), title.getId());
        activity.setTitle("Offers");
        assertEquals("Offers", title.getText().toString());
        assertNull(activity.getSupportActionBar().getTitle());

        // The last child of the toolbar is taken to be the home button that showToolbarHome adds,
        // and that child is clicked here and below.
        activity.showToolbarHome(0);
        activity.setClickHomeIconToToFinish(false);
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        assertFalse(activity.isFinishing());

        Fragment fragment = new Fragment();
        activity.addFragment(R.id.ad_container, fragment);
        // Fragment transactions are committed asynchronously, so they are flushed before isAdded
        // is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragment.isAdded());
        activity.removeFragment(fragment);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(fragment.isAdded());

        activity.setClickHomeIconToToFinish(true);
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        // The same click that did nothing while finish-on-home was false now finishes the
        // activity.
        assertTrue(activity.isFinishing());

        // a new right view replaces the old one
        View first = new View(activity);
        activity.setNavigationRightView(first);
        View second = new View(activity);
        activity.setNavigationRightView(second);
        assertNull(first.getParent());
        // the same view set again stays on the toolbar
        activity.setNavigationRightView(second);
        assertSame(toolbar, second.getParent());
    }
}
