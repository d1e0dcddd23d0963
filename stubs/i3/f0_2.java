// Stand-in for a merged-kind runnable (obfuscated name).
package i3;

import android.net.Uri;
import app.plugin.FilePickerDelegate;
import app.plugin.MainThreadDispatcher;
import java.io.IOException;

// Runs on the main thread: kinds 15 and 16 end a FilePickerDelegate save with the saved file's path
// (or the Uri itself when it is no file) or the IOException, 17 sends a MainThreadDispatcher's success.
public final class f0_2 implements Runnable {
  private final int kind;
  private final Object target;
  private final Object value;

  public f0_2(int kind, Object target, Object value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public void run() {
    switch (kind) {
      case 15:
        Uri saved = (Uri) value;
        ((FilePickerDelegate) target)
            .finishWithSuccess("file".equals(saved.getScheme()) ? saved.getPath() : saved.toString());
        return;
      case 16:
        ((FilePickerDelegate) target)
            .finishWithError("Error while saving file", ((IOException) value).getMessage());
        return;
      case 17:
        ((MainThreadDispatcher) target).listener.c(value);
        return;
    }
  }
}
