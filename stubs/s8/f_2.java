// Stand-in for the sign-in SDK's user metadata (obfuscated name).
package s8;

public class f_2 {
  public final long a;
  public final long b;

  public f_2(long lastSignInTimestamp, long creationTimestamp) {
    this.a = lastSignInTimestamp;
    this.b = creationTimestamp;
  }
}
