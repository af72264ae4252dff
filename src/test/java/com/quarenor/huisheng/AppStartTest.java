/*
 * Robolectric tests of the app's first start. launch resolves the launcher intent to an activity
 * class and starts it, and next starts whatever screen the app asked for last. The first test
 * accepts the privacy dialog, moves the guide to its fourth page and taps that page to reach
 * MainActivity, then launches again and expects MainActivity straight away. The second test
 * declines the dialog and expects the guide to finish.
 */
package com.quarenor.huisheng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.quarenor.huisheng.Activity.GuideActivity;
import com.quarenor.huisheng.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A1: the launcher, the privacy dialog and the guide on a first start, straight to MainActivity after. */
public class AppStartTest extends AppTest {
    @SuppressWarnings("unchecked")
    private Activity launch() throws Exception {
        Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launcher intent's component names the activity class, which is loaded by name so
        // that start can build it.
        return start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    @Test
    public void firstStartGuidesToMainThenSecondStartSkipsGuide() throws Exception {
        assertEquals(LocalAppliction.class, app().getClass());
        launch();
        GuideActivity guide = (GuideActivity) next();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.quedingshanchu).performClick();
        assertTrue(!privacy.isShowing());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Runs the pending main-looper work so the page change is complete before the fourth
        // page's view is clicked.
        idle();
        guide.getViewList().get(3).performClick();
        assertEquals(MainActivity.class, next().getClass());
        launch();
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void decliningThePrivacyDialogClosesTheGuide() throws Exception {
        launch();
        Activity guide = next();
        ShadowDialog.getLatestDialog().findViewById(R.id.quxiao).performClick();
        assertTrue(guide.isFinishing());
    }
}
