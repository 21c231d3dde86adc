package unnamed;

import java.util.Locale;

// A list of locales over whichever list type the platform has.
public interface LocaleListWrapper {
    Object getWrapped();

    String toLanguageTags();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
