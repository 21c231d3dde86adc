/*
 * Pairs a FragmentManager with a copy-on-write callback list, which can be iterated while other
 * threads add or remove entries.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentCallbackRegistry {
    public final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
    public final FragmentManager fragmentManager;

    public FragmentCallbackRegistry(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


}
