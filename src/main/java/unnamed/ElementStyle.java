package unnamed;

// The style an element hands on to its children (see ContainerElement).
public class ElementStyle {
}
