package ads.bridge;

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
        if (!(o instanceof RangeBucket)) {
            return false;
        }
        RangeBucket other = (RangeBucket) o;
        // Bounds compare with ==, so NaN bounds never match and 0.0 equals -0.0. percent uses
        // Double.compare, where NaN matches NaN and 0.0 differs from -0.0.
        return x5.i_2.a(this.name, other.name) &&
                this.maxBound == other.maxBound &&
                this.minBound == other.minBound &&
                this.count == other.count &&
                Double.compare(this.percent, other.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields equals compares.
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    @Override
    public final String toString() {
        x5.i_2.a_2 helper = new x5.i_2.a_2(this);
        helper.a("name", this.name);
        helper.a("minBound", this.minBound);
        helper.a("maxBound", this.maxBound);
        helper.a("percent", this.percent);
        helper.a("count", this.count);
        return helper.toString();
    }
}
