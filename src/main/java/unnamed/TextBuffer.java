package unnamed;

// The editor's text, held around a gap at the edit point (see UndoStack).
public interface TextBuffer {
    void insert(char[] text, int position, long timestamp, boolean undoable);

    void delete(int position, int length, long timestamp, boolean undoable);

    // Moves the start of the gap by the given count, taking in or giving back the characters before it.
    void shiftGapStart(int displacement);

    // The given count of characters from the position on.
    CharSequence subSequence(int position, int length);

    // The given count of characters just before the gap.
    char[] gapSubSequence(int length);
}
