// Stand-in for the suspend-lambda base class (obfuscated name); no body here ever suspends.
package ub;

public abstract class i_2 implements sb.c_2 {
  public i_2(int arity, sb.c_2 completion) {}

  public abstract sb.c_2 create(Object value, sb.c_2 completion);

  public abstract Object invokeSuspend(Object result);
}
