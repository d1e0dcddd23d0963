/*
 * Read-only accessors for a code, two lists and a limit.
 */
package app.dispatch;

import java.util.List;

public interface ItemSource {
  int getCode();

  List getValues();

  List getNames();

  int getLimit();
}
