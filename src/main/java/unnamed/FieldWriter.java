package unnamed;

import com.google.protobuf.ByteString;

// Writes the fields of a message, in the order it reports.
public interface FieldWriter {
    enum Order {
        ASCENDING,
        DESCENDING
    }

    Order getFieldOrder();

    void writeUInt64(int fieldNumber, long value);

    void writeFixed64(int fieldNumber, long value);

    void writeFixed32(int fieldNumber, int value);

    void writeBytes(int fieldNumber, ByteString value);

    void writeStartGroup(int fieldNumber);

    void writeEndGroup(int fieldNumber);

    void writeField(int fieldNumber, Object value);
}
