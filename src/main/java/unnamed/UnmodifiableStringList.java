/*
 * Presents a LazyStringList as a read-only view. get, getRaw, size and asList pass straight to the
 * wrapped list. The shown mutators, plus AbstractList's default add and set, throw
 * UnsupportedOperationException. The iterators wrap the wrapped list's own iterators, so traversal
 * follows that list while their remove, add and set throw.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class UnmodifiableStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
    /**
     * Nothing is copied, so changes made directly through this list show up in the view.
     */
    public final LazyStringList list;

    public UnmodifiableStringList(LazyStringList lazyStringList) {
        this.list = lazyStringList;
    }

    /**
     * Static accessor the anonymous iterators use to reach the wrapped list.
     */
    public static LazyStringList getList(UnmodifiableStringList stringList) {
        return stringList.list;
    }

    /**
     * Raw byte additions are refused like every other write here.
     */
    @Override
    public void add(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> asList() {
        // Returns whatever the wrapped list exposes; whether that can be modified is up to that
        // list.
        return this.list.asList();
    }

    @Override // java.util.AbstractList, java.util.List
    public String get(int index) {
        return this.list.get(index);
    }

    @Override
    public Object getRaw(int index) {
        return this.list.getRaw(index);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.List
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            // Obtained when iterator() is called, so iteration follows the wrapped list's own
            // iterator rules.
            public Iterator<String> delegate = UnmodifiableStringList.getList(UnmodifiableStringList.this).iterator();

            @Override // java.util.Iterator
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override // java.util.Iterator
            public String next() {
                return this.delegate.next();
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            public ListIterator<String> delegate;

            {
                // The start index is passed through unchecked; range checking is left to the
                // wrapped list.
                this.delegate = UnmodifiableStringList.getList(UnmodifiableStringList.this).listIterator(index);
            }

            @Override // java.util.ListIterator
            public void add(String element) {
                // Insertion through the iterator is refused.
                unsupportedAdd(element);
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override // java.util.ListIterator
            public boolean hasPrevious() {
                return this.delegate.hasPrevious();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public String next() {
                return this.delegate.next();
            }

            @Override // java.util.ListIterator
            public int nextIndex() {
                return this.delegate.nextIndex();
            }

            @Override // java.util.ListIterator
            public String previous() {
                return this.delegate.previous();
            }

            @Override // java.util.ListIterator
            public int previousIndex() {
                return this.delegate.previousIndex();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public void set(String element) {
                // Replacing an element through the iterator is refused.
                unsupportedSet(element);
            }

            public void unsupportedAdd(String element) {
                throw new UnsupportedOperationException();
            }

            public void unsupportedSet(String element) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public int size() {
        return this.list.size();
    }

    @Override
    public LazyStringList toImmutable() {
        return this;
    }
}
