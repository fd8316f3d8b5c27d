/*
 * Constants shared by MagicSquare and ScoreActivity. They are three difficulty labels that
 * MagicSquare's constructor switches on, three int codes named for grid sizes, and namespaced
 * string keys. The keys ending in an underscore differ from the others only by that suffix, so
 * each pair stays distinct.
 */
package com.renlarex.apps.magicsquarepuzzle;

public interface IConstants {
    String GAME_COMPLEXITY_LOW = "EASY";
    String GAME_COMPLEXITY_MEDIUM = "MEDIUM";
    String GAME_COMPLEXITY_HIGH = "HARD";

    int GAME_SQUARE_3x3 = 1;
    int GAME_SQUARE_4x4 = 2;
    int GAME_SQUARE_5x5 = 3;

    String SHOW_TIP_AGAIN = "com.renlarex.apps.magicsquarepuzzle.SHOW_TIP_AGAIN";
    String GAMES_SOLVED_NORMAL_ = "com.renlarex.apps.magicsquarepuzzle.GAMES_SOLVED_NORMAL_";
    String GAMES_SOLVED_MEDIUM_ = "com.renlarex.apps.magicsquarepuzzle.GAMES_SOLVED_MEDIUM_";
    String GAMES_SOLVED_DIFFICULT_ = "com.renlarex.apps.magicsquarepuzzle.GAMES_SOLVED_DIFFICULT_";

    String GAMES_SOLVED_NORMAL = "com.renlarex.apps.magicsquarepuzzle.GAMES_SOLVED_NORMAL";
    String GAMES_SOLVED_MEDIUM = "com.renlarex.apps.magicsquarepuzzle.GAMES_SOLVED_MEDIUM";
    String GAMES_SOLVED_DIFFICULT = "com.renlarex.apps.magicsquarepuzzle.GAMES_SOLVED_DIFFICULT";
}
