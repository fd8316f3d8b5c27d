/*
 * Holds one stored score: its target sum, its time taken as text and a difficulty code, set once
 * in the constructor and exposed only through getters. DatabaseHandler builds and stores these
 * objects, and ScoreActivity displays them.
 */
package com.renlarex.apps.magicsquarepuzzle;

public class Score
{
    //private variables
    private int _difficulty;
    private String _timeTaken;
    private int _targetSum;

    //Constructor
    public Score(int targetSum, String timeTaken, int difficulty)
    {
        this._difficulty = difficulty;
        this._targetSum = targetSum;
        this._timeTaken = timeTaken;
    }

    //getter
    public int getDifficulty() {
        return(this._difficulty);
    }

    public int getTargetSum () {
        return(this._targetSum);
    }

    public  String getTimeTaken()
    {
        return(this._timeTaken);
    }
}
