/*
 * Splits text into chunks of 4000 characters and reports that there is no next chunk once the next
 * start would reach the end of the text.
 */
package ads.measurement;

public final class FixedWidthSplitter extends SplitIterator {

    public FixedWidthSplitter(SplitStrategy strategy, TextSplitter splitter, CharSequence sequence) {
        super(splitter, sequence);
    }

    @Override
    public final int nextChunkStart(int start) {
        // For text of length 9000 the starts are 0, 4000 and 8000; from 8000, 12000 is past the
        // end, so the result is -1.
        int next = start + 4000;
        return next < text.length() ? next : -1;
    }

    @Override
    public final int chunkEnd(int chunkEnd) {
        return chunkEnd;
    }
}
