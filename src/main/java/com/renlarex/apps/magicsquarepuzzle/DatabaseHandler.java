/*
 * Stores best-time scores in a single SQLite table keyed by target sum, using the platform's
 * SQLiteOpenHelper. The helper creates the table on first open and, when the version is raised,
 * drops and recreates it, so stored scores are lost on upgrade. Each public method opens its own
 * database handle, runs one statement and closes the handle before returning, so callers hold no
 * connection between calls. Rows become Score objects by reading the three columns by position.
 */
package com.renlarex.apps.magicsquarepuzzle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "db_magicsquarepuzzle";

    // Score table name
    private static final String TABLE_SCORE = "score";

    // Score Table Columns names
    private static final String KEY_TARGET_SUM = "target_sum";
    /**
     * Stored as TEXT and read back with getString unchanged, so its format is whatever the caller
     * put into the Score.
     */
    private static final String KEY_TIME_TAKEN = "time_taken";
    private static final String KEY_DIFFICULTY = "difficulty";

    public DatabaseHandler(Context context) {
        // null selects the default cursor factory; raising DATABASE_VERSION is what makes
        // onUpgrade run on the next open.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // target_sum is the primary key, so the table holds at most one row per sum whatever the
        // difficulty, and a second insert with the same sum adds no row. The column order here
        // fixes the indexes 0, 1 and 2 that the readers below use on SELECT *.
        String CREATE_SCORE_TABLE = "CREATE TABLE " + TABLE_SCORE + "("
                + KEY_TARGET_SUM + " INTEGER PRIMARY KEY ,"
                + KEY_TIME_TAKEN + " TEXT,"
                + KEY_DIFFICULTY + " INTEGER"+ ")";
        db.execSQL(CREATE_SCORE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCORE);

        // Create tables again
        onCreate(db);
    }

    // Adding new score
    public void createScore(Score score) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TARGET_SUM, score.getTargetSum());
        values.put(KEY_TIME_TAKEN, score.getTimeTaken());
        values.put(KEY_DIFFICULTY, score.getDifficulty());

        // Inserting Row
        db.insert(TABLE_SCORE, null, values);

        db.close(); // Closing database connection
    }

    // Getting single score
    public Score getScore(int targetSum) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The lookup is on the primary key, so at most one row matches; moveToFirst positions the
        // cursor on it before the columns are read by index.
        Cursor cursor = db.query(
            TABLE_SCORE,
            new String[] {
                KEY_TARGET_SUM,
                KEY_TIME_TAKEN,
                KEY_DIFFICULTY},
            KEY_TARGET_SUM + "=?",
            new String[] {
                String.valueOf(targetSum)},
            null,
            null,
            null,
            null);

        if (cursor != null)
            cursor.moveToFirst();

        // The constructor takes (targetSum, timeTaken, difficulty), which matches column positions
        // 0, 1 and 2; the integer columns are read as strings and parsed.
        Score score = new Score(
            Integer.parseInt(cursor.getString(0)),
            cursor.getString(1),
            Integer.parseInt(cursor.getString(2)));

        db.close();
        cursor.close();

        return(score);
    }

    // Deleting single score
    public void deleteScore(Score score) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SCORE, KEY_TARGET_SUM + " = ?",
                new String[] { String.valueOf(score.getTargetSum()) });
        db.close();
    }


    // Getting Counts
    public int getScoresCount() {
        String countQuery = "SELECT  * FROM " + TABLE_SCORE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // getCount runs the whole SELECT * and counts the rows; for example, three stored scores
        // give 3.
        int count = cursor.getCount();
        db.close();
        cursor.close();

        return count;
    }

    // Updating Score
    public int updateScore(Score score) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Only time_taken is written. The row is picked by target sum alone, so the stored
        // difficulty stays as it was.
        values.put(KEY_TIME_TAKEN, score.getTimeTaken());

        // updating row
        int updateCount = db.update(
            TABLE_SCORE,
            values,
            KEY_TARGET_SUM + " = ?",
            new String[] { String.valueOf(score.getTargetSum())
        });

        db.close();

        // The number of rows changed: 0 when no row has that sum, otherwise 1, because the sum is
        // the primary key.
        return updateCount;
    }

    /**
     * Getting All Score for a particular difficulty level
     */
    public List<Score> getAllScores(int difficulty) {
        List<Score> scores = new ArrayList<Score>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_SCORE + " WHERE " + KEY_DIFFICULTY + "=" + difficulty;
        // The int difficulty is concatenated into the WHERE clause, and rows come back in the
        // column order set in onCreate, which the index reads below depend on.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // moveToFirst returns false on an empty result, so the do-while runs only when at
            // least one row exists; a difficulty with no rows gives an empty list.
            do {
                Score score = new Score(
                    Integer.parseInt(cursor.getString(0)),  // target SUM
                    cursor.getString(1),                    // time taken
                    Integer.parseInt(cursor.getString(2))   // difficulty
                );
                // Adding score to list
                scores.add(score);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return scores;
    }

    // Check if score already exists in the database for the same difficulty
    public boolean isScoreExist(int targetSum, int difficulty) {

        // This matches sum and difficulty together, while the primary key is the sum alone; for
        // example, a stored row with sum 45 and difficulty 0 makes isScoreExist(45, 1) return
        // false.
        String selectQuery =
            "SELECT  * FROM " +
            TABLE_SCORE +
            " WHERE " +
            KEY_TARGET_SUM +
            "=" +
            targetSum +
            " AND " +
            KEY_DIFFICULTY +
            "="+
            difficulty;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        db.close();
        cursor.close();

        // Because the key is on target_sum, count here is only ever 0 or 1.
        if(count > 0)
            return(true);
        else
            return(false);
    }
}
