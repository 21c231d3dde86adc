/*
 * Ints live in the first size slots of an array. add doubles the array when it is full, and
 * setSize either copies the array to exactly newSize slots or clears the slots it exposes within
 * the current capacity.
 */
package unnamed;

import java.util.Arrays;

// A growable list of ints.
public class IntList {
    private int[] values;
    private int size;

    public IntList(int capacity) {
        // At least one slot, so the doubling in add never stays at length zero.
        values = new int[Math.max(capacity, 1)];
    }

    public int size() {
        return size;
    }

    public int get(int index) {
        // Only the upper bound is checked; a negative index fails at the array access instead.
        if (index >= size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return values[index];
    }

    public void set(int index, int value) {
        if (index >= size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        values[index] = value;
    }

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    // Cuts the list to the given size, or grows it with zeros.
    public void setSize(int newSize) {
        if (newSize > values.length) {
            values = Arrays.copyOf(values, newSize);
        } else if (newSize > size) {
            Arrays.fill(values, size, newSize, 0);
        }
        size = newSize;
    }
}
