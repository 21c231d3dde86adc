/*
 * Describes the protocol buffer tag layout, where a tag packs a field number above a three-bit
 * wire type, and builds or splits tags. FieldType pairs each field type with its wire type and a
 * JavaType, whose constant holds the default value.
 */
package unnamed;

import com.google.protobuf.ByteString;

/**
 * Constants and helper functions for dealing with the wire format.
 */
public abstract class WireFormat {
  static final int WIRETYPE_VARINT = 0;
  static final int WIRETYPE_FIXED64 = 1;
  static final int WIRETYPE_LENGTH_DELIMITED = 2;
  static final int WIRETYPE_START_GROUP = 3;
  static final int WIRETYPE_END_GROUP = 4;
  static final int WIRETYPE_FIXED32 = 5;
  static final int TAG_TYPE_BITS = 3;
  /**
   * Equals 7 (binary 111), the low bits that hold the wire type.
   */
  static final int TAG_TYPE_MASK = (1 << TAG_TYPE_BITS) - 1;

  /**
   * Field 1 with wire type 3 gives (1 << 3) | 3 = 11; the tags below work out to 12, 16 and 26.
   */
  public static final int START_GROUP_TAG =
      makeTag(1, WIRETYPE_START_GROUP);
  public static final int END_GROUP_TAG = makeTag(1, WIRETYPE_END_GROUP);
  public static final int VARINT_TAG = makeTag(2, WIRETYPE_VARINT);
  public static final int LENGTH_DELIMITED_TAG =
      makeTag(3, WIRETYPE_LENGTH_DELIMITED);

  public static int getTagWireType(int tag) {
    return tag & TAG_TYPE_MASK;
  }

  public static int getTagFieldNumber(int tag) {
    // The unsigned shift drops the wire type bits, so tag 26 gives field 3.
    return tag >>> TAG_TYPE_BITS;
  }

  /**
   * wireType must lie in 0 to 7 or it overwrites field number bits; a fieldNumber at or above 2^29
   * loses its high bits in the shift.
   */
  public static int makeTag(int fieldNumber, int wireType) {
    return (fieldNumber << TAG_TYPE_BITS) | wireType;
  }

  /** Describes a field type and its associated Java type. */
  public enum FieldType {
    DOUBLE(JavaType.DOUBLE, WIRETYPE_FIXED64),
    FLOAT(JavaType.FLOAT, WIRETYPE_FIXED32),
    INT64(JavaType.LONG, WIRETYPE_VARINT),
    UINT64(JavaType.LONG, WIRETYPE_VARINT),
    INT32(JavaType.INT, WIRETYPE_VARINT),
    FIXED64(JavaType.LONG, WIRETYPE_FIXED64),
    FIXED32(JavaType.INT, WIRETYPE_FIXED32),
    BOOL(JavaType.BOOLEAN, WIRETYPE_VARINT),
    STRING(JavaType.STRING, WIRETYPE_LENGTH_DELIMITED) {},
    GROUP(JavaType.MESSAGE, WIRETYPE_START_GROUP) {},
    MESSAGE(JavaType.MESSAGE, WIRETYPE_LENGTH_DELIMITED) {},
    BYTES(JavaType.BYTE_STRING, WIRETYPE_LENGTH_DELIMITED) {},
    UINT32(JavaType.INT, WIRETYPE_VARINT),
    ENUM(JavaType.ENUM, WIRETYPE_VARINT),
    SFIXED32(JavaType.INT, WIRETYPE_FIXED32),
    SFIXED64(JavaType.LONG, WIRETYPE_FIXED64),
    SINT32(JavaType.INT, WIRETYPE_VARINT),
    SINT64(JavaType.LONG, WIRETYPE_VARINT);

    FieldType(JavaType javaType, int wireType) {
      this.javaType = javaType;
      this.wireType = wireType;
    }

    public final JavaType javaType;
    public final int wireType;
  }

  /** Represents the Java type of a message field. */
  public enum JavaType {
    INT(0),
    LONG(0L),
    FLOAT(0.0F),
    DOUBLE(0.0),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    /**
     * ENUM and MESSAGE have a null defaultValue, so readers of defaultValue must handle null.
     */
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    JavaType(Object defaultValue) {
      this.defaultValue = defaultValue;
    }
  }
}
