/*
 * A protobuf parse error with a fixed message. The two factories build one for an end-group tag
 * that doesn't match its start tag and one for a tag with an invalid wire type.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

// Thrown when the bytes read are not a valid message.
public class InvalidMessageException extends InvalidProtocolBufferException {
    public InvalidMessageException(String description) {
        super(description);
    }

    public static InvalidMessageException invalidEndTag() {
        return new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
    }

    public static InvalidMessageException invalidWireType() {
        return new InvalidMessageException("Protocol message tag had invalid wire type.");
    }
}
