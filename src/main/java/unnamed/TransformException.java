package unnamed;

// A Lua value that cannot be given to a Java property.
public class TransformException extends Exception {
    public TransformException(String message) {
        super(message);
    }
}
