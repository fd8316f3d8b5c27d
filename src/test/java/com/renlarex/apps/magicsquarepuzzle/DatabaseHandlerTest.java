/*
 * Exercises DatabaseHandler against a real SQLite store under Robolectric: create, read, update,
 * delete, count and the existence check that scoring relies on.
 */
package com.renlarex.apps.magicsquarepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    /**
     * The counts below assume each test starts with no stored scores.
     */
    DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void createdScoreReadsBackAndUpdateChangesTimeOnly() {
        db.createScore(new Score(27, "01:10", 0));
        Score score = db.getScore(27);
        assertEquals(27, score.getTargetSum());
        assertEquals("01:10", score.getTimeTaken());
        assertEquals(0, score.getDifficulty());

        // updateScore returns the rows it changed: 1 for the stored sum 27, 0 for sum 99, which
        // has no row; the new difficulty 2 is not written, only the time.
        assertEquals(1, db.updateScore(new Score(27, "00:40", 2)));
        assertEquals("00:40", db.getScore(27).getTimeTaken());
        assertEquals(0, db.getScore(27).getDifficulty());
        assertEquals(0, db.updateScore(new Score(99, "00:10", 0)));
    }

    @Test
    public void deleteScoreAndCount() {
        db.createScore(new Score(27, "01:10", 0));
        db.createScore(new Score(150, "02:00", 1));
        assertEquals(2, db.getScoresCount());
        // The Score passed here has an empty time, yet the row with sum 27 is still removed.
        db.deleteScore(new Score(27, "", 0));
        assertEquals(1, db.getScoresCount());
        assertEquals(150, db.getAllScores(1).get(0).getTargetSum());
    }

    @Test
    public void isScoreExistMatchesSumAndDifficultyTogether() {
        db.createScore(new Score(27, "01:10", 0));
        assertTrue(db.isScoreExist(27, 0));
        // Both sum and difficulty must match: sum 27 under difficulty 1 counts as absent.
        assertFalse(db.isScoreExist(27, 1));
        assertFalse(db.isScoreExist(30, 0));
    }
}
