/*
 * Adapts a byte array to HandlerMessenger.Counter, so each count() call recomputes
 * HandlerMessenger.checksum over the stored owner and bytes.
 */
package unnamed;

public final class ByteArrayCallback implements HandlerMessenger.Counter {
    public final HandlerMessenger owner;
    public final byte[] bytes;

    public ByteArrayCallback(HandlerMessenger owner, byte[] bytes) {
        this.owner = owner;
        this.bytes = bytes;
    }

    @Override
    public final int count() {
        return HandlerMessenger.checksum(owner, bytes);
    }
}
