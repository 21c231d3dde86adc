package unnamed;

import java.util.Arrays;

// Items by position; a position never set holds null.
public abstract class SparseItemArray {
    private Object[] items;

    public SparseItemArray(int size) {
        items = new Object[Math.max(size, 1)];
    }

    public final Object getItem(int index) {
        return index < items.length ? items[index] : null;
    }

    public final void setItem(int index, Object item) {
        if (index >= items.length) {
            items = Arrays.copyOf(items, Math.max(index + 1, items.length * 2));
        }
        items[index] = item;
    }
}
