package app.plugin;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

// File helpers of the file picker.
public final class FileUtils {
  private FileUtils() {}

  /**
   * The Uri reported for a file just saved to uri: for a document on the primary external storage
   * the file its document id names ("primary:Download/a.pdf" is Download/a.pdf there), else uri
   * itself. fileName and fileType are those the save asked for.
   */
  public static Uri resolveSavedUri(Context context, Uri uri, String fileName, String fileType) {
    if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
      String[] id = DocumentsContract.getDocumentId(uri).split(":", 2);
      if (id.length == 2 && "primary".equalsIgnoreCase(id[0])) {
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), id[1]));
      }
    }
    return uri;
  }
}
