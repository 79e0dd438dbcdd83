/*
 * Builds UpgradeToUseTemplateActivity with no Intent and clicks its upgrade button. It then checks
 * that a VIEW Intent for the app's market page was started and that the activity is finishing.
 */
package com.torbelor.psmaster.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeToUseTemplateActivityTest {

    /** A template that needs a newer app sends the user to the app's page in the market. */
    @Test
    public void upgradeOpensTheAppsMarketPage() {
        UpgradeToUseTemplateActivity activity =
                Robolectric.buildActivity(UpgradeToUseTemplateActivity.class).setup().get();
        activity.findViewById(com.torbelor.psmaster.R.id.btn_upgrade).performClick();

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The expected URI is built from the activity's own package name, so it matches whatever
        // package the test runs under.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), market.getData());
        assertTrue(activity.isFinishing());
    }
}
