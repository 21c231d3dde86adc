/*
 * Empty abstract base class with only a no-argument constructor; SequenceUtils extends it.
 */
package unnamed;

public abstract class SequenceMarker {
   public SequenceMarker() {
      super();
   }
}
