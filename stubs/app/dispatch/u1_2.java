// Stand-in for the image-available listener (obfuscated name).
package app.dispatch;

public interface u1_2 {
  void c(v1_2 reader);
}
