package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

// A sequence that hands out its iterator once; a second walk is refused.
public final class ConstrainedSequence implements Sequence {
    private Sequence sequence;

    public ConstrainedSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public synchronized Iterator iterator() {
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        Iterator iterator = sequence.iterator();
        sequence = null;
        return iterator;
    }
}
