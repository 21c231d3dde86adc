package unnamed;

import com.google.protobuf.ByteString;

public final class TextFormat {
    // Appends one field as text on a new line: a group as a block, bytes quoted, anything else as it prints.
    public static void printField(StringBuilder builder, int indent, String name, Object value) {
        builder.append('\n');
        for (int i = 0; i < indent; i++) {
            builder.append(' ');
        }
        builder.append(name);
        if (value instanceof UnknownFieldSetLite) {
            builder.append(" {");
            ((UnknownFieldSetLite) value).printWithIndent(builder, indent + 2);
            builder.append('\n');
            for (int i = 0; i < indent; i++) {
                builder.append(' ');
            }
            builder.append('}');
        } else if (value instanceof ByteString) {
            builder.append(": \"").append(((ByteString) value).toStringUtf8()).append('"');
        } else {
            builder.append(": ").append(value);
        }
    }
}
