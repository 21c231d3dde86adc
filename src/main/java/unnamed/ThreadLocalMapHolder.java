/*
 * Pairs a ThreadLocalBox with an inheritable per-thread map; each new thread starts with a shallow
 * HashMap copy, so entries are separate per thread while key and value objects stay shared.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ThreadLocalMapHolder implements ContextMapAdapter {
	public final ThreadLocalBox box;
	public final InheritableThreadLocal mapThreadLocal;
	public ThreadLocalMapHolder() {
		super();
		this.box = new ThreadLocalBox();
		// child threads get their own copy of the parent's map
		this.mapThreadLocal = new InheritableThreadLocal() {
			public Map copyMap(Map map) {
				// A null parent map stays null in the child.
				return map == null ? null : new HashMap(map);
			}
			@Override
			public Object childValue(Object value) {
				return this.copyMap(((Map)value));
			}
		};
	}
}
