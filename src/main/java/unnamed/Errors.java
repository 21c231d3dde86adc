package unnamed;

public final class Errors {
    // The cause given when a stored field has a wire type that no field can have.
    public static InvalidMessageException invalidWireType() {
        return InvalidMessageException.invalidWireType();
    }
}
