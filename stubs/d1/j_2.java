// Stand-in for the callback-to-future resolver (obfuscated name): e attaches the completer, returns a label.
package d1;

public interface j_2 {
  Object e(i_2 completer);
}
