/*
 * Builds one magic-square puzzle from a difficulty label and checks a player's grid against it.
 * The constructor draws a random start value, fills one map with consecutive integers from that
 * start under letter keys (9, 16 or 25 of them), and sets the target sum from several of those
 * entries. Only the map for the chosen size is filled. getLowest, getHighest and isSolved all read
 * the numbers back through numbers(), which picks the first non-empty map, so they depend on a
 * puzzle built from a known difficulty.
 */
package com.renlarex.apps.magicsquarepuzzle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MagicSquare implements IConstants {
    Map<String, Integer> hm = new HashMap<String, Integer>();
    Map<String, Integer> hm4x4 = new HashMap<String, Integer>();
    Map<String, Integer> hm5x5 = new HashMap<String, Integer>();

    /**
     * The drawn start value, which is also the smallest number in the puzzle.
     */
    int random_integer;
    /**
     * The total that each row, column and diagonal must reach; it stays 0 when the difficulty
     * matches no case.
     */
    int sum;

    /**
     * Constructor: Initializes the Magic Square according to difficulty level.
     */
    public MagicSquare(String difficulty)
    {
        Random rand = new Random();

        // A switch on a String compares with equals, so the label must match the IConstants value
        // exactly, including case.
        switch(difficulty)
        {
            case GAME_COMPLEXITY_LOW:
                // nextInt(31) yields 0..30, so the start is 1..31 for EASY, 30..60 for MEDIUM and
                // 60..90 for HARD.
                random_integer = rand.nextInt(31) + 1;
                generateGame3x3(random_integer);
                break;
            case GAME_COMPLEXITY_MEDIUM:
                random_integer = rand.nextInt(31) + 30;
                generateGame4x4(random_integer);
                break;
            case GAME_COMPLEXITY_HIGH:
                random_integer = rand.nextInt(31) + 60;
                generateGame5x5(random_integer);
                break;
            // An unknown label fills no map, which leaves sum at 0 and numbers() returning an
            // empty list.
            default:
                break;
        }
    }

    public int getTargetSum()
    {
        return(sum);
    }

    public int getLowest()
    {
        // The numbers are consecutive, so this equals the start value; for example, start 5 in a
        // 3x3 puzzle gives a lowest of 5 and a highest of 13.
        return(Collections.min(numbers()));
    }

    public int getHighest()
    {
        return(Collections.max(numbers()));
    }

    /**
     * True when the grid holds each of this puzzle's numbers once and every row, every column and
     * both diagonals add up to the target sum, in any such arrangement.
     */
    public boolean isSolved(int[][] grid)
    {
        // size comes from the row count and also bounds the columns, so the grid is treated as
        // square; reading grid[column][row] lets one loop check row r and column r together.
        int size = grid.length;
        int diagonal = 0, antiDiagonal = 0;
        List<Integer> values = new ArrayList<Integer>();
        for (int row = 0; row < size; row++)
        {
            int rowSum = 0, columnSum = 0;
            for (int column = 0; column < size; column++)
            {
                values.add(grid[row][column]);
                rowSum += grid[row][column];
                columnSum += grid[column][row];
            }
            // Returns at the first row or column that misses the target, before the diagonals and
            // the set of numbers are checked.
            if (rowSum != sum || columnSum != sum)
                return(false);
            diagonal += grid[row][row];
            antiDiagonal += grid[row][size - 1 - row];
        }
        // Sorting both lists before comparing requires the grid to hold exactly the puzzle's
        // numbers, each once. For example, with start 1 a 3x3 grid must contain 1..9, so a grid
        // with 5 in every cell sums to 15 everywhere yet fails here.
        List<Integer> expected = numbers();
        Collections.sort(values);
        Collections.sort(expected);
        return(diagonal == sum && antiDiagonal == sum && values.equals(expected));
    }

    /**
     * The numbers of this puzzle, from whichever map its size filled.
     */
    private List<Integer> numbers()
    {
        // The maps are checked in size order. The result is a new ArrayList, so sorting it in
        // isSolved leaves the map untouched.
        Map<String, Integer> map = !hm.isEmpty() ? hm : !hm4x4.isEmpty() ? hm4x4 : hm5x5;
        return(new ArrayList<Integer>(map.values()));
    }

    /**
     * sum  target sum of each rows, columns and diagonal
     * stat this_value
     * sum = a + b + c, a = stat + 7 , b = stat + 2 , c = stat + 3
     */
    private void generateGame3x3(int this_value)
    {
        hm.put("h", this_value);
        hm.put("e", this_value + 1);
        hm.put("b", this_value + 2);
        hm.put("c", this_value + 3);
        hm.put("i", this_value + 4);
        hm.put("g", this_value + 5);
        hm.put("f", this_value + 6);
        hm.put("a", this_value + 7);
        hm.put("d", this_value + 8);

        // This works out to 3*start + 12, one third of the nine values' total; for example, start
        // 1 gives the numbers 1..9 and a sum of 15.
        sum = hm.get("a")+hm.get("b")+hm.get("c");
    }

    private void generateGame4x4(int this_value)
    {
        // Sixteen consecutive values, from start to start+15.
        hm4x4.put("k", this_value);
        hm4x4.put("d", this_value + 1);
        hm4x4.put("e", this_value + 2);
        hm4x4.put("n", this_value + 3);
        hm4x4.put("b", this_value + 4);
        hm4x4.put("i", this_value + 5);
        hm4x4.put("p", this_value + 6);
        hm4x4.put("g", this_value + 7);
        hm4x4.put("m", this_value + 8);
        hm4x4.put("f", this_value + 9);
        hm4x4.put("c", this_value + 10);
        hm4x4.put("l", this_value + 11);
        hm4x4.put("h", this_value + 12);
        hm4x4.put("o", this_value + 13);
        hm4x4.put("j", this_value + 14);
        hm4x4.put("a", this_value + 15);

        // (start+15)+(start+4)+(start+10)+(start+1) = 4*start + 30, a quarter of the sixteen
        // values' total; for example, start 30 gives 150.
        sum = hm4x4.get("a")+hm4x4.get("b")+ hm4x4.get("c")+hm4x4.get("d");
    }

    private void generateGame5x5(int this_value)
    {
        // Twenty-five consecutive values, from start to start+24.
        hm5x5.put("c", this_value);
        hm5x5.put("x", this_value + 1);
        hm5x5.put("t", this_value + 2);

        hm5x5.put("k", this_value + 3);
        hm5x5.put("g", this_value + 4);
        hm5x5.put("l", this_value + 5);
        hm5x5.put("h", this_value + 6);
        hm5x5.put("d", this_value + 7);
        hm5x5.put("y", this_value + 8);
        hm5x5.put("p", this_value + 9);
        hm5x5.put("u", this_value + 10);
        hm5x5.put("q", this_value + 11);
        hm5x5.put("m", this_value + 12);
        hm5x5.put("i", this_value + 13);
        hm5x5.put("e", this_value + 14);
        hm5x5.put("j", this_value + 15);
        hm5x5.put("a", this_value + 16);
        hm5x5.put("v", this_value + 17);
        hm5x5.put("r", this_value + 18);
        hm5x5.put("n", this_value + 19);
        hm5x5.put("s", this_value + 20);
        hm5x5.put("o", this_value + 21);
        hm5x5.put("f", this_value + 22);
        hm5x5.put("b", this_value + 23);
        hm5x5.put("w", this_value + 24);

        // (start+16)+(start+23)+start+(start+7)+(start+14) = 5*start + 60, a fifth of the total;
        // for example, start 60 gives 360.
        sum = hm5x5.get("a")+hm5x5.get("b")+hm5x5.get("c")+hm5x5.get("d")+hm5x5.get("e");
    }
}
