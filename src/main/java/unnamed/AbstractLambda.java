/*
 * Gives function objects a fixed arity, set once in the constructor and returned by getArity, and
 * a toString text built by Kotlin's Reflection renderer.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class AbstractLambda implements FunctionBase, Serializable {

  public final int arity;

  public AbstractLambda(int arity) {
    this.arity = arity;
  }

  @Override
  public int getArity() {
    return this.arity;
  }

  @Override
  public String toString() {
    // The rendered text goes through Intrinsics before it is returned.
    String lambdaToString = Reflection.renderLambdaToString(this);
    // Throws a NullPointerException if the renderer returned null.
    Intrinsics.checkNotNullExpressionValue(lambdaToString, "renderLambdaToString(...)");
    return lambdaToString;
  }

}
