/*
 * Concrete FragmentManager with no additions, so it inherits all behavior unchanged.
 */
package unnamed;

public class DefaultFragmentManager extends FragmentManager {}
