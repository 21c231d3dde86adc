package unnamed;

// Where elements draw; moveDown shifts the place the next row starts.
public interface DrawContext {
    void moveDown(int distance);
}
