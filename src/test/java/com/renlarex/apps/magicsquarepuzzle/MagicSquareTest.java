package com.renlarex.apps.magicsquarepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class MagicSquareTest implements IConstants {
    /** The puzzle's numbers laid out by letter: 3x3 round the edge with i in the centre, else row by row. */
    static int[][] laidOut(MagicSquare square) {
        Map<String, Integer> map = !square.hm.isEmpty() ? square.hm
            : !square.hm4x4.isEmpty() ? square.hm4x4 : square.hm5x5;
        String letters = map == square.hm ? "abchidgfe" : "abcdefghijklmnopqrstuvwxy";
        int size = (int) Math.sqrt(map.size());
        int[][] grid = new int[size][size];
        for (int i = 0; i < size * size; i++) {
            grid[i / size][i % size] = map.get(letters.substring(i, i + 1));
        }
        return grid;
    }

    @Test
    public void eachDifficultyLaidOutIsMagic() {
        for (String complexity : new String[] {GAME_COMPLEXITY_LOW, GAME_COMPLEXITY_MEDIUM, GAME_COMPLEXITY_HIGH}) {
            MagicSquare square = new MagicSquare(complexity);
            assertTrue(complexity, square.isSolved(laidOut(square)));
        }
    }

    @Test
    public void unknownDifficultyHasSumZero() {
        assertEquals(0, new MagicSquare("UNKNOWN").getTargetSum());
    }

    @Test
    public void isSolvedTakesAnyMagicArrangementOnly() {
        MagicSquare square = new MagicSquare(GAME_COMPLEXITY_LOW);
        int[][] g = laidOut(square);
        // Transposed: another arrangement that is magic too.
        assertTrue(square.isSolved(new int[][] {{g[0][0], g[1][0], g[2][0]}, {g[0][1], g[1][1], g[2][1]}, {g[0][2], g[1][2], g[2][2]}}));
        // Two cells swapped: rows and columns are off.
        assertFalse(square.isSolved(new int[][] {{g[0][1], g[0][0], g[0][2]}, g[1], g[2]}));
        // First two columns swapped: rows and columns still add up, the diagonals don't.
        assertFalse(square.isSolved(new int[][] {{g[0][1], g[0][0], g[0][2]}, {g[1][1], g[1][0], g[1][2]}, {g[2][1], g[2][0], g[2][2]}}));
        // The centre number everywhere: every line adds up, but the numbers are not each used once.
        int c = g[1][1];
        assertFalse(square.isSolved(new int[][] {{c, c, c}, {c, c, c}, {c, c, c}}));
    }
}
