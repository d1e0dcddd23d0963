// Stand-in for the loader library's loader view model (obfuscated name).
package b2;

public class d_2 {
  /** Makes the view model. */
  public static final l9.w_2.Factory d = modelClass -> new d_2();

  /** Loaders by id. */
  public final b1.h_2 b = new b1.h_2();
}
