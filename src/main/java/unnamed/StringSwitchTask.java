/*
 * Offers a static initialize method whose empty body does no work.
 */
package unnamed;

public abstract class StringSwitchTask {

  public static void initialize() {
  }
}
