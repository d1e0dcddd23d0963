package app.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The plug-in's "save file" call: asks the user where to save with a create-document request,
 * writes the bytes there off the main thread (SaveFileCoroutine) and answers the pending result on
 * the main thread. statusListener hears true while the save runs and false once it is answered.
 */
public final class FilePickerDelegate {
  static final int SAVE_FILE_CODE = 0x6e12;

  public final Context context;
  private final Executor io;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  public ya.g_2 statusListener;
  public byte[] bytes;
  public String fileName;
  // The MIME type asked of the document provider.
  public String fileType;
  private ya.p_2 pendingResult;

  public FilePickerDelegate(Activity activity, Executor io) {
    this.context = activity;
    this.io = io;
  }

  public void saveFile(String fileName, String fileType, byte[] bytes, ya.p_2 result) {
    this.fileName = fileName;
    this.fileType = fileType;
    this.bytes = bytes;
    pendingResult = result;
    Intent intent =
        new Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(fileType)
            .putExtra(Intent.EXTRA_TITLE, fileName);
    ((Activity) context).startActivityForResult(intent, SAVE_FILE_CODE);
  }

  /** Returns whether the result was the save location; a cancelled pick answers null. */
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != SAVE_FILE_CODE) {
      return false;
    }
    Uri uri = data == null ? null : data.getData();
    if (resultCode != Activity.RESULT_OK || uri == null) {
      finishWithSuccess(null);
      return true;
    }
    dispatchStatus(true);
    SaveFileCoroutine save = new SaveFileCoroutine(this, uri, null);
    io.execute(() -> save.invoke(null, null));
    return true;
  }

  public void finishWithSuccess(Object data) {
    dispatchStatus(false);
    pendingResult.c(data);
    pendingResult = null;
  }

  public void finishWithError(String code, String message) {
    dispatchStatus(false);
    pendingResult.b(code, message, null);
    pendingResult = null;
  }

  private void dispatchStatus(boolean busy) {
    mainHandler.post(new TaskRunnable(this, busy, 0));
  }
}
