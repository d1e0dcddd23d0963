/*
 * Interface with one close method that may throw IOException.
 */
package app.io;

import java.io.IOException;

public interface DataSource {
    void close() throws IOException;
}
