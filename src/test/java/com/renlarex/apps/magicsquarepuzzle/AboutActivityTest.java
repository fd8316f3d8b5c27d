/*
 * Checks AboutActivity's screen: the version text it shows and the intents its share and rate
 * buttons start, read back through Robolectric's record of started activities. Each test builds a
 * fresh activity, since JUnit makes a new instance per test method.
 */
package com.renlarex.apps.magicsquarepuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

    @Test
    public void showsVersion() {
        assertEquals("Version 2.0.4", ((TextView) activity.findViewById(R.id.textViewVersion)).getText().toString());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, so the actual send intent sits inside it as its extra
        // intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the link string resource followed directly by the package name.
        assertEquals(activity.getString(R.string.playstore_link_text) + activity.getPackageName(),
            send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensStorePage() {
        activity.findViewById(R.id.btnRate).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The rate button opens the store details page keyed by this package name.
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), view.getDataString());
    }
}
