/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public class LuaException extends Exception {

  public LuaException(String msg) {
    super(msg);
  }
}
