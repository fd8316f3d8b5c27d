/*
 * Drives MainActivity, started from the launcher intent, through whole games: cells are filled
 * with the puzzle's own layout or with broken grids, the check button is clicked, and the toast
 * text and stored scores are read back through a separate DatabaseHandler. Timings rely on
 * SystemClock.sleep moving the clock the activity reads elapsed time from, so the expected mm:ss
 * values are exact.
 */
package com.renlarex.apps.magicsquarepuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    DatabaseHandler db;
    MainActivity activity;

    @Before
    public void startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        db = new DatabaseHandler(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the launcher entry stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Writes grid[row][col] into the cells in the same row-major order checkGame reads; null
     * blanks every cell to reach the empty-cell path.
     */
    void check(int[][] grid) {
        for (int i = 0; i < activity.cells.length; i++) {
            activity.cells[i].setText(grid == null ? "" : String.valueOf(grid[i / grid.length][i % grid.length]));
        }
        activity.findViewById(R.id.btnCheck).performClick();
    }

    @Test
    public void solvingEasySavesScoreThatScoresList() {
        int sum = activity.magicSquare.getTargetSum();
        // 65 s gives "01:05": 65/60 = 1 minute, 65%60 = 5 seconds.
        SystemClock.sleep(65_000);
        check(MagicSquareTest.laidOut(activity.magicSquare));
        assertEquals("Solved in 01:05", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getScoresCount());

        activity.findViewById(R.id.btnScores).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ScoreActivity scores = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
        ScoreActivityTest.assertRow((ListView) scores.findViewById(R.id.listViewScore), String.valueOf(sum), "01:05");
    }

    @Test
    public void onlyFasterTimeReplacesSavedOne() {
        int sum = activity.magicSquare.getTargetSum();
        // A stored 59:59 (3599 s) at difficulty 0 makes the first solve an update rather than a
        // create.
        db.createScore(new Score(sum, "59:59", 0));
        SystemClock.sleep(10_000);
        check(MagicSquareTest.laidOut(activity.magicSquare));
        assertEquals("00:10", db.getScore(sum).getTimeTaken());

        // No new game starts between checks, so the second solve counts 30 s from the same start,
        // slower than the saved 10 s, which stays.
        SystemClock.sleep(20_000);
        check(MagicSquareTest.laidOut(activity.magicSquare));
        assertEquals("Solved in 00:30", ShadowToast.getTextOfLatestToast());
        assertEquals("00:10", db.getScore(sum).getTimeTaken());
    }

    @Test
    public void emptyCellOrWrongGridSavesNothing() {
        check(null);
        assertEquals("Please fill every cell", ShadowToast.getTextOfLatestToast());
        int[][] grid = MagicSquareTest.laidOut(activity.magicSquare);
        int first = grid[0][0];
        // Swapping the first two top-row numbers keeps every number but breaks the lines.
        grid[0][0] = grid[0][1];
        grid[0][1] = first;
        check(grid);
        assertEquals("Not solved yet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getScoresCount());
    }

    @Test
    public void mediumAndHardPuzzlesAreSolvedAndSaved() {
        int[] buttons = {R.id.btnMedium, R.id.btnHard};
        for (int difficulty = 1; difficulty <= 2; difficulty++) {
            activity.findViewById(buttons[difficulty - 1]).performClick();
            // Side length is difficulty plus 3: 16 cells for medium, 25 for hard.
            assertEquals((difficulty + 3) * (difficulty + 3), activity.cells.length);
            check(MagicSquareTest.laidOut(activity.magicSquare));
            assertEquals(difficulty, db.getScore(activity.magicSquare.getTargetSum()).getDifficulty());
        }
    }

    @Test
    public void scoresHelpAndAboutStartTheirScreens() {
        int[] buttons = {R.id.btnScores, R.id.btnHelp, R.id.btnAbout};
        Class<?>[] screens = {ScoreActivity.class, HelpActivity.class, AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Building each screen from its intent checks that it starts without error.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }
}
