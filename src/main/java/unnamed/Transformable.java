package unnamed;

// The data that a NodeTransform takes and gives back.
public interface Transformable {
}
