package app.plugin;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;

// File helpers of the file picker.
public final class FileUtils {
  private FileUtils() {}

  /**
   * The Uri reported for a file just saved to uri: a file under external storage named as the
   * document provider names the document, or else fileName, given the extension of fileType (a
   * MIME type) when it has none.
   */
  public static Uri resolveSavedUri(Context context, Uri uri, String fileName, String fileType) {
    String name = null;
    try (Cursor cursor =
        context
            .getContentResolver()
            .query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        name = cursor.getString(0);
      }
    }
    if (name == null) {
      String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType);
      name = fileName.contains(".") || extension == null ? fileName : fileName + "." + extension;
    }
    return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), name));
  }
}
