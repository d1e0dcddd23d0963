package app.plugin;

import static org.junit.Assert.*;

import android.net.Uri;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileEntryTest {
  @Test
  public void recordsOnePickedFile() {
    HashMap<String, Object> metadata = new HashMap<>();
    FileEntry entry = new FileEntry("a.png", "image/png", Uri.parse("content://x/1"), 2, new byte[2], metadata);
    assertEquals("a.png image/png content://x/1 2", entry.fileName + " " + entry.mimeType + " " + entry.uri + " " + entry.size);
    assertSame(metadata, entry.metadata);
  }
}
