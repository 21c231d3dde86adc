/*
 * Offers a static load method whose empty body performs no work.
 */
package unnamed;

public abstract class StringPoolLoader {

  public static void load() {
  }
}
