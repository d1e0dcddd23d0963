// Stand-in for the message-channel reply callback (obfuscated name).
package ya;

public interface c_2 {
  void n(Object reply);
}
