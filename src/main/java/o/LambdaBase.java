/*
 * Serializable base for function objects that records its parameter count and renders itself
 * through LambdaRenderer in toString.
 */
package o;

import java.io.Serializable;

public abstract class LambdaBase<R> implements Serializable
{
  private final int arity;
  public LambdaBase(int arity) { this.arity = arity; }

  public int getArity() {
    return arity;
  }

  @Override public String toString() {
    String str = LambdaRenderer.render(this);
    Validator.checkExpressionNotNull(str, "");
    return str;
  }
}
