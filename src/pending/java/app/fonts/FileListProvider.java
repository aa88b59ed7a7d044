/*
 * Contract for anything that returns a list of files currently present.
 */
package app.fonts;

import java.util.ArrayList;

public interface FileListProvider {
    ArrayList getExistingFiles();
}
