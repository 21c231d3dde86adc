package unnamed;

import com.google.protobuf.ByteString;

import java.io.IOException;

// Reads the fields of a message one tag at a time.
public interface FieldReader {
    int getFieldNumber() throws IOException;

    int getTag();

    long readInt64() throws IOException;

    long readFixed64() throws IOException;

    int readFixed32() throws IOException;

    ByteString readBytes() throws IOException;
}
