/*
 * A runtime exception with a fixed message for a message that lacks required fields. missingFields
 * is always null, and toInvalidProtocolBufferException rewraps the message text as an
 * InvalidMessageException.
 */
package unnamed;

import com.google.protobuf.MessageLite;

import java.util.List;

public class UninitializedMessageException extends RuntimeException {
    public final List missingFields = null;

    public UninitializedMessageException(MessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public InvalidMessageException toInvalidProtocolBufferException() {
        return new InvalidMessageException(getMessage());
    }
}
