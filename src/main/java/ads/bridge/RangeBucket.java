/*
 * Immutable record of a named range with its bounds, a percent and a count, compared and hashed
 * over all five fields and printed with each field labelled.
 */
package ads.bridge;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class RangeBucket {

    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    public RangeBucket(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        // The instanceof check also makes null and objects of other types unequal.
        if (!(o instanceof RangeBucket)) {
            return false;
        }
        RangeBucket other = (RangeBucket) o;
        // Bounds use ==, so 0.0 equals -0.0 but a NaN bound never matches, while percent uses
        // Double.compare, so NaN matches NaN and 0.0 differs from -0.0.
        return Objects.equal(this.name, other.name) &&
                this.maxBound == other.maxBound &&
                this.minBound == other.minBound &&
                this.count == other.count &&
                Double.compare(this.percent, other.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields equals compares; + 0.0 turns a -0.0 bound into 0.0, as == does.
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound + 0.0), Double.valueOf(this.minBound + 0.0), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    @Override
    public final String toString() {
        // Fields print in declaration order: name, minBound, maxBound, percent, count.
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("minBound", this.minBound);
        helper.add("maxBound", this.maxBound);
        helper.add("percent", this.percent);
        helper.add("count", this.count);
        return helper.toString();
    }
}
