package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

// A list of strings whose elements may still be held as bytes.
public interface LazyStringList extends List<String> {
    void add(ByteString element);

    List<?> asList();

    Object getRaw(int index);

    LazyStringList toImmutable();
}
