package unnamed;

/**
 * A list that keeps a reverse mapping from each item's local index
 * to the position the item is stored at.
 */
public abstract class IndexedIntList extends SparseItemArray {

  /**
   * Backing list storing the reverse mapping from local indices to positions.
   */
  public final IntList slots;

  /**
   * Initializes the mapped collection.
   *
   * @param size the size passed to the list and the slot storage
   */
  public IndexedIntList(int size) {
    super(size);
    slots = new IntList(size);
  }

  /**
   * Trims unassigned trailing slots and returns the first index after the last assigned one.
   *
   * @return an unused index
   */
  public final int nextFreeIndex() {
    // Walks back past negative entries. For example, slots [3, -1, 5, -1, -1] shrinks to size 3
    // and 3 is returned. With no assigned slot, the list empties and 0 is returned.
    int index = slots.size() - 1;
    while (index >= 0 && slots.get(index) < 0) index--;
    index++;
    slots.setSize(index);

    return index;
  }

  /**
   * Replaces an item at a given position, ensuring the reverse mapping is updated.
   *
   * @param index   the position to replace
   * @param newItem the new item to store
   */
  public void replaceItem(int index, IndexedItem newItem) {
    // The old item is read before it is overwritten so its slot can be released. Clearing comes
    // before setting, so a new item with the same local index ends up mapped to index.
    IndexedItem oldItem = (IndexedItem) getItem(index);
    setItem(index, newItem);
    if (oldItem != null) clearSlot(oldItem.getLocalIndex());
    if (newItem != null) setSlotValue(newItem.getLocalIndex(), index);
  }

  /**
   * Retrieves the stored position for a given item's local index.
   *
   * @param localIndex the local index of the item
   * @return the assigned position, or -1 if not assigned
   */
  public final int getSlotValue(int localIndex) {
    // Local indices at or past the end read as unassigned.
    if (localIndex >= slots.size()) return -1;
    return slots.get(localIndex);
  }

  /**
   * Clears the reverse mapping for a specific local index.
   *
   * @param localIndex the local index to clear
   */
  public final void clearSlot(int localIndex) {
    // Unlike setSlotValue, this does not grow the slot list.
    slots.set(localIndex, -1);
  }

  /**
   * Associates an item's local index with its position in the collection.
   *
   * @param localIndex  the local index of the item
   * @param globalIndex the position in the mapped collection
   */
  public final void setSlotValue(int localIndex, int globalIndex) {
    // Extend the slots array if necessary.
    int currentSize = slots.size();
    // Appends -1 until localIndex fits. With size 2 and localIndex 4, three entries are added,
    // giving size 5. The loop does not run when localIndex is already below the size.
    for (int i = 0; i <= (localIndex - currentSize); i++) {
      slots.add(-1);
    }
    slots.set(localIndex, globalIndex);
  }
}
