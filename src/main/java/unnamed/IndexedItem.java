package unnamed;

// An item that knows its own index in the list it belongs to (see IndexedIntList).
public interface IndexedItem {
    int getLocalIndex();
}
