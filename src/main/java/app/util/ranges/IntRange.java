/*
 * Inclusive int range with step 1, built on IntProgression. Any range whose start exceeds its end
 * is empty, and all empty ranges compare equal and hash alike.
 */
package app.util.ranges;

import internal.ConstructorMarker;

public final class IntRange extends app.util.ranges.IntProgression {
    public static final Companion Companion = new Companion(null);
    /**
     * Start 1 above end 0 makes this range empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final IntRange getEmpty() {
            return IntRange.access$getEMPTY();
        }
    }

    public static final IntRange access$getEMPTY() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, so 5..2 equals 1..0; otherwise
            // start and end must both match.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                int start = getStart();
                IntRange intRange = (IntRange) other;
                if (start != intRange.getStart() || getEndInclusive() != intRange.getEndInclusive()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, which matches equals treating them all as equal.
            return -1;
        }
        // For example, 2..7 hashes to 2*31+7 = 69.
        return (getStart() * 31) + getEndInclusive();
    }

    @Override
    public boolean isEmpty() {
        return getStart() > getEndInclusive();
    }

    public Integer getLast() {
        return Integer.valueOf(getEndInclusive());
    }

    public Integer getFirst() {
        return Integer.valueOf(getStart());
    }

    @Override
    public String toString() {
        // Empty ranges print their raw bounds, such as 1..0.
        return getStart() + ".." + getEndInclusive();
    }
}
