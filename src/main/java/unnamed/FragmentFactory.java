package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactory {
    // Whether the named class loads and is a Fragment.
    public static boolean isFragmentClass(ClassLoader classLoader, String className) {
        try {
            return Fragment.class.isAssignableFrom(Class.forName(className, false, classLoader));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
