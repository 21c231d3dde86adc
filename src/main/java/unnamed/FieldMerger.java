/*
 * Reads fields from a FieldReader into an opaque container. Each tag is dispatched by wire type to
 * an abstract add method that a subclass implements. mergeFrom loops until the reader reports
 * field number Integer.MAX_VALUE or mergeField meets an end-group tag. A group recurses: a fresh
 * unknown-field set is filled by a nested mergeFrom, checked against the matching end tag, made
 * immutable and added to the outer container.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.io.IOException;

public abstract class FieldMerger {

    public final void mergeFrom(Object container, FieldReader input) throws IOException {
        // Integer.MAX_VALUE is the reader's stop value for the field number. The loop also ends
        // early when mergeField returns false.
        while (input.getFieldNumber() != Integer.MAX_VALUE) {
            if (!mergeField(container, input)) {
                return;
            }
        }
    }

    public abstract void addBytes(Object fields, int number, ByteString value);

    public abstract void addFixed32(Object fields, int number, int value);

    public abstract void addFixed64(Object fields, int number, long value);

    public abstract void addGroup(Object fields, int number, Object subFields);

    public abstract void addVarint(Object fields, int number, long value);

    public abstract void writeTo(Object fields, FieldWriter output);

    public abstract void writeAsMessageSetTo(Object fields, FieldWriter output);

    public abstract int getSerializedSize(Object container);

    public abstract int getSerializedSizeAsMessageSet(Object container);

    public abstract Object newBuilder(Object defaultInstance);

    public abstract Object toBuilder(Object container);

    public abstract Object newUnknownFields();

    public abstract boolean shouldDiscardUnknownFields(FieldReader input);

    public abstract void setBuilderFields(Object builder, Object msg);

    public abstract void makeImmutable(Object msg);

    public abstract void setUnknownFields(Object container, Object unknownFields);

    public abstract Object mergeMessages(Object destValue, Object srcValue);

    public abstract Object toImmutable(Object builder);

    public final boolean mergeField(Object container, FieldReader input) throws IOException {
        int tag = input.getTag();
        // Field number and wire type are both taken from the same tag, so each add call gets the
        // number that tag carried.
        int fieldNumber = WireFormat.getTagFieldNumber(tag);
        switch (WireFormat.getTagWireType(tag)) {
            case WireFormat.WIRETYPE_VARINT:
                addVarint(container, fieldNumber, input.readInt64());
                return true;
            case WireFormat.WIRETYPE_FIXED64:
                addFixed64(container, fieldNumber, input.readFixed64());
                return true;
            case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                addBytes(container, fieldNumber, input.readBytes());
                return true;
            case WireFormat.WIRETYPE_START_GROUP:
                Object subFields = newUnknownFields();
                // The expected end tag reuses this group's field number. A group opened for field
                // 5 must therefore close with the end-group tag for field 5.
                int endtag = WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
                mergeFrom(subFields, input);
                // After the nested loop stops, the reader's current tag must equal that end tag;
                // any other tag throws.
                if (endtag != input.getTag()) {
                    throw InvalidMessageException.invalidEndTag();
                }
                // The nested set is passed through toImmutable before the outer container stores
                // it.
                addGroup(container, fieldNumber, toImmutable(subFields));
                return true;
            case WireFormat.WIRETYPE_END_GROUP:
                // Returning false tells the enclosing mergeFrom to stop, which is how a nested
                // group's loop ends.
                return false;
            case WireFormat.WIRETYPE_FIXED32:
                addFixed32(container, fieldNumber, input.readFixed32());
                return true;
            default:
                // Any wire type not handled above aborts the merge with an exception.
                throw InvalidMessageException.invalidWireType();
        }
    }
}
