// Stand-in for the event transport's uploader (obfuscated name).
package d6;

public class f_2 {
  public final n5.f_2 a;
  public final c9.f_2 b;
  public final a_2 c;
  public final h_2 d;
  public final ob.a_2 e;

  public f_2(n5.f_2 clock, c9.f_2 uptimeClock, a_2 config, h_2 store, ob.a_2 valueProvider) {
    this.a = clock;
    this.b = uptimeClock;
    this.c = config;
    this.d = store;
    this.e = valueProvider;
  }
}
