// Stand-in for the callback-to-future adapter's completer (obfuscated name): a is the tag, b the
// future it completes, c its cancellation future.
package d1;

public class i_2 {
  public Object a;
  public l_2 b;
  public m_2 c;

  public boolean set(Object value) {
    return b.set(value);
  }

  public boolean c(Throwable failure) {
    return b.b(failure);
  }
}
