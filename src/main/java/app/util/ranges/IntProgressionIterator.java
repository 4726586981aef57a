/*
 * Walks an int arithmetic progression from first to last by step, ending with last itself. Whether
 * it is empty is decided once in the constructor from the sign of step.
 */
package app.util.ranges;

import collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasElements = true;
        if (step > 0) {
            if (first > last) {
                hasElements = false;
            }
        } else if (first < last) {
            hasElements = false;
        }
        this.hasNext = hasElements;
        // An empty progression starts next at last, so the first nextInt call finds finalElement
        // with hasNext false and throws.
        this.next = hasElements ? first : last;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Iteration ends only when next equals finalElement, so last must lie a whole number of
        // steps from first. For example, 1 to 5 with step 2 yields 1, 3, 5.
        if (value == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
}
