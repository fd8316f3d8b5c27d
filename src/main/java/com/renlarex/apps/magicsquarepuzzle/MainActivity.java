/*
 * Runs the magic square game: each difficulty button builds a new MagicSquare and a fresh grid of
 * number fields, and the check button reads that grid back, asks the puzzle whether it is solved
 * and records the solve time. startGame sets magicSquare, squareSize, difficulty, cells and
 * startTime together, and checkGame reads them, so a check measures against the puzzle on screen.
 * Scores are stored through DatabaseHandler, and the scores, help and about buttons open their own
 * screens.
 */
package com.renlarex.apps.magicsquarepuzzle;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Start screen: plays one puzzle at a time and saves the time of each solved one as a score.
 */
public class MainActivity extends AppCompatActivity implements IConstants, View.OnClickListener {
    /**
     * Puzzle on screen; each difficulty click replaces it.
     */
    MagicSquare magicSquare;
    /**
     * Side length of the grid; checkGame uses it to turn a cell index into a row and a column.
     */
    int squareSize;
    // Difficulty stored with each score: 0 normal, 1 medium, 2 difficult
    int difficulty;
    /**
     * Elapsed-realtime milliseconds when the current puzzle started; only startGame sets it, so
     * checking the same puzzle twice measures both times from its start, not from the last solve.
     */
    long startTime;

    TextView txtViewTarget;
    GridLayout gridSquare;
    /**
     * Cells in row-major order, squareSize times squareSize of them.
     */
    EditText[] cells;

    DatabaseHandler dbHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        txtViewTarget = findViewById(R.id.textViewTarget);
        gridSquare = findViewById(R.id.gridLayoutSquare);

        int[] buttonIds = {R.id.btnEasy, R.id.btnMedium, R.id.btnHard, R.id.btnCheck,
            R.id.btnScores, R.id.btnHelp, R.id.btnAbout};
        for (int id : buttonIds) {
            findViewById(id).setOnClickListener(this);
        }

        //Initiate database
        dbHandler = new DatabaseHandler(getApplicationContext());

        // A 3x3 normal puzzle is built at launch, so the fields checkGame reads exist before any
        // click.
        startGame(GAME_COMPLEXITY_LOW, 3, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnEasy) {
            startGame(GAME_COMPLEXITY_LOW, 3, 0);
        } else if (id == R.id.btnMedium) {
            startGame(GAME_COMPLEXITY_MEDIUM, 4, 1);
        } else if (id == R.id.btnHard) {
            startGame(GAME_COMPLEXITY_HIGH, 5, 2);
        } else if (id == R.id.btnCheck) {
            checkGame();
        } else if (id == R.id.btnScores) {
            startActivity(new Intent(this, ScoreActivity.class));
        } else if (id == R.id.btnHelp) {
            startActivity(new Intent(this, HelpActivity.class));
        } else if (id == R.id.btnAbout) {
            startActivity(new Intent(this, AboutActivity.class));
        }
    }

    /**
     * Buttons pass the puzzle complexity, the side length (3, 4 or 5) and the stored difficulty
     * (0, 1 or 2); the old fields are removed first so the grid holds exactly size*size cells,
     * e.g. 16 for medium.
     */
    private void startGame(String complexity, int size, int storedDifficulty) {
        magicSquare = new MagicSquare(complexity);
        squareSize = size;
        difficulty = storedDifficulty;

        gridSquare.removeAllViews();
        gridSquare.setColumnCount(size);
        cells = new EditText[size * size];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new EditText(this);
            cells[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            cells[i].setEms(2);
            gridSquare.addView(cells[i]);
        }

        txtViewTarget.setText("Target sum " + magicSquare.getTargetSum() + ", numbers "
            + magicSquare.getLowest() + " to " + magicSquare.getHighest());
        // Elapsed realtime is used rather than wall-clock time, so changing the device clock does
        // not alter the measured time.
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Stops at the first empty cell or at an unsolved grid; only a solved grid reaches the scoring
     * step.
     */
    private void checkGame() {
        int[][] grid = new int[squareSize][squareSize];
        for (int i = 0; i < cells.length; i++) {
            String text = cells[i].getText().toString();
            if (text.isEmpty()) {
                Toast.makeText(this, "Please fill every cell", Toast.LENGTH_SHORT).show();
                return;
            }
            // Cells are read row by row: in a 3x3 grid cell 5 lands at row 1, column 2.
            grid[i / squareSize][i % squareSize] = Integer.parseInt(text);
        }

        if (!magicSquare.isSolved(grid)) {
            Toast.makeText(this, "Not solved yet", Toast.LENGTH_SHORT).show();
            return;
        }

        // Integer division drops part seconds: 65 999 ms gives 65 s, shown as 01:05.
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        String timeTaken = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        int targetSum = magicSquare.getTargetSum();
        // Only the best time for each sum is kept.
        if (!dbHandler.isScoreExist(targetSum, difficulty)) {
            dbHandler.createScore(new Score(targetSum, timeTaken, difficulty));
        } else if (seconds < toSeconds(dbHandler.getScore(targetSum).getTimeTaken())) {
            dbHandler.updateScore(new Score(targetSum, timeTaken, difficulty));
        }
        Toast.makeText(this, "Solved in " + timeTaken, Toast.LENGTH_LONG).show();
    }

    /**
     * Reverses the mm:ss format above: "01:05" gives 1*60+5 = 65; minutes above 99 still parse,
     * since split takes whatever precedes the colon.
     */
    private static long toSeconds(String timeTaken) {
        String[] parts = timeTaken.split(":");
        return Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1]);
    }
}
