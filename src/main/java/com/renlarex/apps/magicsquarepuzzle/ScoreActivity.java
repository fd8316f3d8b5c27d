/*
 * Lists stored scores for one difficulty at a time. Each of three radio buttons calls populateList
 * with its own view id; populateList maps that id to a difficulty code, reloads the shared Scores
 * list from DatabaseHandler and installs a fresh adapter over that list. onCreate creates
 * dbHandler before the first populateList call, which it makes with the normal button checked.
 */
package com.renlarex.apps.magicsquarepuzzle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivity extends AppCompatActivity implements IConstants {
    ListView scoreListView;
    RadioButton radioBtnNormal;
    RadioButton radioBtnMedium;
    RadioButton radioBtnDifficult;

    /**
     * The backing list for every adapter. It is cleared and refilled in place and never
     * reassigned, because each adapter is built on this same instance.
     */
    List<Score> Scores = new ArrayList<Score>();

    DatabaseHandler dbHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        scoreListView = findViewById(R.id.listViewScore);

        radioBtnNormal = findViewById(R.id.radioGroupButton0);
        // Each listener passes its own button's id, and populateList compares that id against the
        // three buttons.
        radioBtnNormal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                populateList(radioBtnNormal.getId());
            }
        });

        radioBtnMedium = findViewById(R.id.radioGroupButton1);
        radioBtnMedium.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                populateList(radioBtnMedium.getId());
            }
        });

        radioBtnDifficult = findViewById(R.id.radioGroupButton2);
        radioBtnDifficult.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                populateList(radioBtnDifficult.getId());
            }
        });

        //Initiate database
        dbHandler = new DatabaseHandler(getApplicationContext());

        // setChecked does not fire the click listener, so the first list is loaded by the explicit
        // call on the next line.
        radioBtnNormal.setChecked(true);
        populateList(radioBtnNormal.getId());
    }

    /**
     * An id that matches none of the three buttons leaves the list and the adapter as they were.
     */
    private void populateList(int radioID) {
        // Difficulty stored with each score: 0 normal, 1 medium, 2 difficult
        if(radioID == radioBtnNormal.getId()) {
            Scores.clear();
            Scores.addAll(dbHandler.getAllScores(0));
            populateList();
        } else if(radioID == radioBtnMedium.getId()) {
            Scores.clear();
            Scores.addAll(dbHandler.getAllScores(1));
            populateList();
        } else if(radioID == radioBtnDifficult.getId()) {
            Scores.clear();
            Scores.addAll(dbHandler.getAllScores(2));
            populateList();
        }
    }

    private void populateList() {
        // A new adapter on each call makes the ListView redraw from the refilled list; for
        // example, choosing medium shows only rows stored with difficulty 1.
        ArrayAdapter<Score> adapter = new ScoreListAdapter();
        scoreListView.setAdapter(adapter);
    }

    private class ScoreListAdapter extends ArrayAdapter<Score> {
        public ScoreListAdapter() {
            super(
                ScoreActivity.this,
                    R.layout.listview_item,
                    Scores);
        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row view is reused as is, and only its two text views are overwritten. A
            // fresh row is inflated without attaching it to the parent, since the ListView
            // attaches it itself.
            if( view == null) {
                view = getLayoutInflater().inflate(R.layout.listview_item, parent, false);
            }
            // This reads from Scores, the same list the adapter was built on, so position indexes
            // match.
            Score currentScore = Scores.get(position);

            TextView txtViewTargetSum = view.findViewById(R.id.textViewTargetSum);
            txtViewTargetSum.setText(String.valueOf(currentScore.getTargetSum()));

            TextView txtViewTimeTaken = view.findViewById(R.id.textViewTimeTaken);
            txtViewTimeTaken.setText(currentScore.getTimeTaken());

            return(view);
        }
    }
}
