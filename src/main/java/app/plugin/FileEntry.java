/*
 * Holds one file's name, MIME type, Uri, size, content bytes and metadata map in final fields; the
 * array and map themselves can still be changed.
 */
package app.plugin;

import android.net.Uri;

import java.util.HashMap;

public final class FileEntry {
  public final String fileName;
  public final String mimeType;
  public final Uri uri;
  public final long size;
  public final byte[] bytes;
  public final HashMap metadata;

  public FileEntry(
      String fileName, String mimeType, Uri uri, long size, byte[] bytes, HashMap metadata) {
    this.fileName = fileName;
    this.mimeType = mimeType;
    this.uri = uri;
    this.size = size;
    this.bytes = bytes;
    this.metadata = metadata;
  }
}
