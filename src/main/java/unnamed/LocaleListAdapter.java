/*
 * Wraps a platform LocaleList behind the LocaleListWrapper interface. Each method passes straight
 * through to the wrapped list, so equality, hashing, text and element access all match the
 * platform object.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Equality and hashCode both come from the wrapped list, so two adapters over equal lists are
 * equal and hash alike.
 */
public final class LocaleListAdapter implements LocaleListWrapper {
    public final LocaleList locales;

    public LocaleListAdapter(Object localeList) {
        // The argument must be a LocaleList; any other type fails here with a ClassCastException.
        this.locales = ((LocaleList) localeList);
    }

    @Override
    public Object getWrapped() {
        return this.locales;
    }

    @Override
    public String toLanguageTags() {
        return this.locales.toLanguageTags();
    }

    @Override
    public boolean equals(Object other) {
        // Compares against the list unwrapped from other, so other must be a LocaleListWrapper
        // whose wrapped object is compared with this list.
        return locales.equals(((LocaleListWrapper) other).getWrapped());
    }

    @Override
    public Locale get(int index) {
        return this.locales.get(index);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return locales.isEmpty();
    }

    @Override
    public int size() {
        return locales.size();
    }

    @Override
    public String toString() {
        return locales.toString();
    }
}
