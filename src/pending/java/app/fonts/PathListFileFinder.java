/*
 * Turns path strings supplied by a subclass into File objects, keeping only those that exist and
 * are readable, in the order given.
 */
package app.fonts;

import java.io.File;
import java.util.ArrayList;

public abstract class PathListFileFinder implements FileListProvider {
    @Override
    public final ArrayList getExistingFiles() {
        ArrayList files = new ArrayList();
        for (String path : this.getSearchPaths()) {
            File file = new File(path);
            try {
                // A path that fails exists() or canRead() is dropped without notice, so the list
                // may come back empty.
                if (file.exists() && file.canRead()) files.add(file);
            } catch (SecurityException ignored) {
                // Paths the process may not inspect are skipped
            }
        }
        return files;
    }

    public abstract String[] getSearchPaths();
}
