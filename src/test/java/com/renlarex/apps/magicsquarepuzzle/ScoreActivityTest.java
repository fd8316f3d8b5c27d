/*
 * Seeds one score at difficulty 0 and one at difficulty 1, then checks that ScoreActivity first
 * lists only the difficulty 0 score and, after its first radio button is clicked, only the other.
 */
package com.renlarex.apps.magicsquarepuzzle;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    @Test
    public void listsNormalAtStartAndMediumOnClick() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.createScore(new Score(27, "01:10", 0));
        db.createScore(new Score(150, "02:00", 1));

        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listViewScore);
        assertRow(list, "27", "01:10");

        // Clicking this radio button swaps the list contents in place; the same ListView is
        // checked again.
        activity.findViewById(R.id.radioGroupButton1).performClick();
        assertRow(list, "150", "02:00");
    }

    /**
     * Shared with MainActivityTest: requires exactly one row and compares the target sum and time
     * text in the view the adapter builds for position 0, with no view to recycle.
     */
    static void assertRow(ListView list, String targetSum, String timeTaken) {
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(targetSum, ((TextView) row.findViewById(R.id.textViewTargetSum)).getText().toString());
        assertEquals(timeTaken, ((TextView) row.findViewById(R.id.textViewTimeTaken)).getText().toString());
    }
}
