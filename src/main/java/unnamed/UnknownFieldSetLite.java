/*
 * Keeps protobuf fields a message did not recognize as parallel arrays of wire tags and values, in
 * the order they were added. Values are Long for varint and fixed64, Integer for fixed32,
 * ByteString for length-delimited and a nested set for groups. storeField and mergeFrom append
 * while the set is mutable; makeImmutable freezes it, and EMPTY starts frozen. writeTo and
 * writeAsMessageSetTo follow the FieldWriter's field order, and the size methods cache their total
 * in memoizedSize.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.util.Arrays;

public final class UnknownFieldSetLite {
    /**
     * Shared zero-length set with mutable false, so storeField on it throws.
     */
    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    /**
     * Slots in use; the arrays may be longer, and entries at or past count are ignored everywhere.
     */
    public int count;
    public boolean mutable;
    /**
     * -1 means not yet computed; both size methods read and fill this one cache.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSetLite() {
        // Starts with room for eight fields so the first appends need no reallocation.
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public static UnknownFieldSetLite concat(UnknownFieldSetLite first, UnknownFieldSetLite second) {
        // Builds new arrays, so neither input changes; e.g. counts 2 and 3 give a mutable set of 5
        // holding first's entries, then second's.
        int newCount = first.count + second.count;
        int[] newTags = Arrays.copyOf(first.tags, newCount);
        System.arraycopy(second.tags, 0, newTags, first.count, second.count);
        Object[] newValues = Arrays.copyOf(first.values, newCount);
        System.arraycopy(second.values, 0, newValues, first.count, second.count);
        return new UnknownFieldSetLite(newCount, newTags, newValues, true);
    }

    /**
     * Compares only the first length entries, so spare capacity never affects equality.
     */
    public static boolean eq(int[] first, int[] second, int length) {
        for (int index = 0; index < length; index++) {
            if (first[index] != second[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls equals on each element of first, so the compared range must hold no nulls.
     */
    public static boolean equals(Object[] first, Object[] second, int length) {
        for (int index = 0; index < length; index++) {
            if (!first[index].equals(second[index])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Grows to the larger of minCapacity and count plus half of count, with a floor of 8. E.g.
     * count 8, length 8, minCapacity 9 gives 12. Nothing changes when the arrays already fit.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if (minCapacity > currentTags.length) {
            int currentCount = this.count;
            int grownCapacity = currentCount + (currentCount / 2);
            if (grownCapacity >= minCapacity) {
                minCapacity = grownCapacity;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(currentTags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    /**
     * Polynomial hash starting at 17 with multiplier 31, over only the first length entries.
     */
    public static int hashCode(int[] array, int length) {
        int result = 17;
        for (int index = 0; index < length; index++) {
            result = (result * 31) + array[index];
        }
        return result;
    }

    public static int hashCode(Object[] array, int length) {
        int result = 17;
        for (int index = 0; index < length; index++) {
            result = (result * 31) + array[index].hashCode();
        }
        return result;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    /**
     * Splits the tag into field number and wire type and casts the value to the class that type
     * implies. Any wire type other than the five handled throws.
     */
    public static void writeField(int tag, Object value, FieldWriter fieldWriter) {
        int tagFieldNumber = WireFormat.getTagFieldNumber(tag);
        int tagWireType = WireFormat.getTagWireType(tag);
        if (tagWireType == WireFormat.WIRETYPE_VARINT) {
            fieldWriter.writeUInt64(tagFieldNumber, (Long) value);
            return;
        }
        if (tagWireType == WireFormat.WIRETYPE_FIXED64) {
            fieldWriter.writeFixed64(tagFieldNumber, (Long) value);
            return;
        }
        if (tagWireType == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
            fieldWriter.writeBytes(tagFieldNumber, (ByteString) value);
            return;
        }
        if (tagWireType != WireFormat.WIRETYPE_START_GROUP) {
            if (tagWireType == WireFormat.WIRETYPE_FIXED32) {
                fieldWriter.writeFixed32(tagFieldNumber, (Integer) value);
                return;
            } else {
                throw new RuntimeException(Errors.invalidWireType());
            }
        }
        // Group markers bracket the nested fields. A non-ascending writer gets the end marker
        // first, matching the reversed order writeTo uses for such writers.
        if (fieldWriter.getFieldOrder() != FieldWriter.Order.ASCENDING) {
            fieldWriter.writeEndGroup(tagFieldNumber);
            ((UnknownFieldSetLite) value).writeTo(fieldWriter);
            fieldWriter.writeStartGroup(tagFieldNumber);
        } else {
            fieldWriter.writeStartGroup(tagFieldNumber);
            ((UnknownFieldSetLite) value).writeTo(fieldWriter);
            fieldWriter.writeEndGroup(tagFieldNumber);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite other = (UnknownFieldSetLite) obj;
        int currentCount = this.count;
        // Equal only when counts match and the used parts of both arrays match element by element;
        // mutability and the cached size are ignored.
        return currentCount == other.count && eq(this.tags, other.tags, currentCount) && equals(this.values, other.values, this.count);
    }

    /**
     * Sums each field's encoded size by wire type; a group costs two tags plus its nested size.
     * E.g. field 1 holding varint 150 costs 1 tag byte plus 2 value bytes, so 3.
     */
    public int getSerializedSize() {
        int fieldSize;
        int cachedSize = this.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int totalSize = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            int tagFieldNumber = WireFormat.getTagFieldNumber(tag);
            int tagWireType = WireFormat.getTagWireType(tag);
            if (tagWireType == WireFormat.WIRETYPE_VARINT) {
                fieldSize = CodedOutputStream.computeUInt64Size(tagFieldNumber, (Long) this.values[index]);
            } else if (tagWireType == WireFormat.WIRETYPE_FIXED64) {
                fieldSize = CodedOutputStream.computeFixed64Size(tagFieldNumber, (Long) this.values[index]);
            } else if (tagWireType == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                fieldSize = CodedOutputStream.computeBytesSize(tagFieldNumber, (ByteString) this.values[index]);
            } else if (tagWireType == WireFormat.WIRETYPE_START_GROUP) {
                fieldSize = (CodedOutputStream.computeTagSize(tagFieldNumber) * 2) + ((UnknownFieldSetLite) this.values[index]).getSerializedSize();
            } else if (tagWireType == WireFormat.WIRETYPE_FIXED32) {
                fieldSize = CodedOutputStream.computeFixed32Size(tagFieldNumber, (Integer) this.values[index]);
            } else {
                throw new IllegalStateException(Errors.invalidWireType());
            }
            totalSize += fieldSize;
        }
        this.memoizedSize = totalSize;
        return totalSize;
    }

    /**
     * Sizes every entry as a MessageSet item, treating each value as a ByteString. It shares
     * memoizedSize with getSerializedSize, so whichever runs first fixes the value both return.
     */
    public int getSerializedSizeAsMessageSet() {
        int cachedSize = this.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int totalSize = 0;
        for (int index = 0; index < this.count; index++) {
            totalSize += CodedOutputStream.computeRawMessageSetExtensionSize(WireFormat.getTagFieldNumber(this.tags[index]), (ByteString) this.values[index]);
        }
        this.memoizedSize = totalSize;
        return totalSize;
    }

    public void makeImmutable() {
        this.mutable = false;
    }

    public UnknownFieldSetLite mergeFrom(UnknownFieldSetLite other) {
        // An empty argument returns before checkMutable, so this succeeds even on a frozen set.
        if (other.equals(getEmpty())) {
            return this;
        }
        checkMutable();
        int newCount = this.count + other.count;
        // Makes room first; the other set's entries are then copied in after the current last
        // slot.
        ensureCapacity(newCount);
        System.arraycopy(other.tags, 0, this.tags, this.count, other.count);
        System.arraycopy(other.values, 0, this.values, this.count, other.count);
        this.count = newCount;
        return this;
    }

    /**
     * Appends one entry at the end, growing the arrays when they are full. Call order becomes the
     * output order for ascending writers.
     */
    public void storeField(int tag, Object value) {
        checkMutable();
        ensureCapacity(this.count + 1);
        int[] currentTags = this.tags;
        int index = this.count;
        currentTags[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    @Override
    public int hashCode() {
        int currentCount = this.count;
        // Mixes count with hashes of only the used tags and values, consistent with equals
        // ignoring spare capacity.
        return ((((527 + currentCount) * 31) + hashCode(this.tags, currentCount)) * 31) + hashCode(this.values, this.count);
    }

    /**
     * Writes each entry as a MessageSet item keyed by field number, last to first for a descending
     * writer.
     */
    public void writeAsMessageSetTo(FieldWriter fieldWriter) {
        if (fieldWriter.getFieldOrder() == FieldWriter.Order.DESCENDING) {
            for (int index = this.count - 1; index >= 0; index--) {
                fieldWriter.writeField(WireFormat.getTagFieldNumber(this.tags[index]), this.values[index]);
            }
            return;
        }
        for (int index = 0; index < this.count; index++) {
            fieldWriter.writeField(WireFormat.getTagFieldNumber(this.tags[index]), this.values[index]);
        }
    }

    public void writeTo(FieldWriter fieldWriter) {
        // An empty set writes nothing.
        if (this.count == 0) {
            return;
        }
        if (fieldWriter.getFieldOrder() == FieldWriter.Order.ASCENDING) {
            for (int index = 0; index < this.count; index++) {
                writeField(this.tags[index], this.values[index], fieldWriter);
            }
            return;
        }
        for (int index = this.count - 1; index >= 0; index--) {
            writeField(this.tags[index], this.values[index], fieldWriter);
        }
    }

    /**
     * Prints each field with its numeric field number as the name, at the given indent.
     */
    public final void printWithIndent(StringBuilder builder, int indent) {
        for (int index = 0; index < this.count; index++) {
            TextFormat.printField(builder, indent, String.valueOf(WireFormat.getTagFieldNumber(this.tags[index])), this.values[index]);
        }
    }

    /**
     * The same frozen instance mergeFrom compares against for its early return.
     */
    public static UnknownFieldSetLite getEmpty() {
        return EMPTY;
    }
}
