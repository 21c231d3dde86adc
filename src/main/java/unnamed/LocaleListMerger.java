/*
 * Builds ordered unions of two LocaleListCompat lists. Entries from the first list come first,
 * then entries from the second. Duplicate and null locales are left out. A second entry point
 * returns the empty list whenever the first list is null or empty.
 */
package unnamed;

import androidx.core.os.LocaleListCompat;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public abstract class LocaleListMerger {
    public static LocaleListCompat unionLocales(LocaleListCompat locales, LocaleListCompat other) {
        // A LinkedHashSet keeps first-seen order and drops repeats, so a locale present in both
        // lists stays at its position in the first.
        Set merged = new LinkedHashSet();

        int index = 0;
        // One index walks both lists in turn. For example, sizes 2 and 3 give 5 steps.
        int totalSize = locales.size() + other.size();

        Locale locale;

        while (index < totalSize) {

            if (index < locales.size()) {
                locale = locales.get(index);
            } else {
                // Past the first list, the index is shifted back. With a first size of 2, index 3
                // reads other.get(1).
                locale = other.get(index - locales.size());
            }

            // Null entries are skipped rather than stored in the result.
            if (locale != null) {
                merged.add(locale);
            }

            index++;
        }

        return LocaleListCompat.create((Locale[]) merged.toArray(new Locale[merged.size()]));
    }

    public static LocaleListCompat unionLocalesOrEmpty(LocaleListCompat locales, LocaleListCompat other) {
        // The empty list is returned even if other has locales, so other only matters when the
        // first list has entries.
        if (locales == null || locales.isEmpty()) {
            return LocaleListCompat.getEmptyLocaleList();
        }

        return unionLocales(locales, other);
    }
}
