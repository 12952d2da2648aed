// Stand-in for the stark library's IOUtil: closes streams quietly.
package stark.common.basic.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

    /** Closes the stream, if any, logging a failure instead of throwing it. */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
