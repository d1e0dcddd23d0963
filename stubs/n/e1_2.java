// Stand-in for the holder of a video recorder (obfuscated name); c is the recorder.
package n;

public class e1_2 {
  public final Object c;

  public e1_2(Object c) {
    this.c = c;
  }
}
