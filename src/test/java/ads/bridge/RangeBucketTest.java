/*
 * Pins down RangeBucket's equals, hashCode and toString rules.
 */
package ads.bridge;

import static org.junit.Assert.*;

import org.junit.Test;

public class RangeBucketTest {
    private static RangeBucket b(double min, double max, double percent) {
        return new RangeBucket("n", min, max, percent, 3);
    }

    @Test
    public void equalityFollowsBoundAndPercentRules() {
        // A NaN bound is unequal even to itself.
        RangeBucket nan = b(Double.NaN, 1, 0.5);
        assertNotEquals(nan, nan);
        // Bounds 0.0 and -0.0 count as equal, and a NaN percent equals another NaN percent.
        assertEquals(b(0.0, 1, Double.NaN), b(-0.0, 1, Double.NaN));
        // Percents 0.0 and -0.0 differ, and name and count also take part in equality.
        assertNotEquals(b(0, 1, 0.0), b(0, 1, -0.0));
        assertNotEquals(b(0, 1, 0.5), new RangeBucket("m", 0, 1, 0.5, 3));
        assertNotEquals(b(0, 1, 0.5), new RangeBucket("n", 0, 1, 0.5, 4));
    }

    @Test
    public void equalObjectsHashEqually() {
        assertEquals(b(0, 1, 0.5).hashCode(), b(0, 1, 0.5).hashCode());
        // Because 0.0 and -0.0 bounds are equal, they must also hash the same.
        assertEquals(b(0.0, 1, 0.5).hashCode(), b(-0.0, 1, 0.5).hashCode());
    }

    @Test
    public void toStringNamesFields() {
        String s = b(1, 2, 0.5).toString();
        for (String f : new String[]{"name=n", "minBound=1.0", "maxBound=2.0", "percent=0.5", "count=3"})
            assertTrue(s, s.contains(f));
    }
}
