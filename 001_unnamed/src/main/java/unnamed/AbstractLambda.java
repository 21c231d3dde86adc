package unnamed;

import java.io.Serializable;

public abstract class AbstractLambda implements ArityFunction, Serializable {

  /**
   * Fixed at construction and reported unchanged by getArity.
   */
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
    // The rendered text goes through NullChecks before it is returned.
    String lambdaToString = LambdaRenderer.renderLambdaToString(this);
    NullChecks.checkNotNullExpressionValue(lambdaToString, "renderLambdaToString(...)");
    return lambdaToString;
  }

}
