// Stand-in for the SEI/caption consumer (obfuscated name).
package j2;

public interface u_2 {
  void b(long timeUs, i2.u_2 data);
}
