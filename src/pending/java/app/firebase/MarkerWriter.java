/*
 * Creates an empty marker file named by markerName inside the file store's directory, logging any
 * IOException through RolloutsLogger instead of throwing. An existing file is left as is, since
 * the boolean from createNewFile is ignored.
 */
package app.firebase;

import java.io.File;
import java.io.IOException;

import app.diagnostics.RolloutsLogger;
import app.storage.FileStore;

public class MarkerWriter {

  public final String markerName;
  public final FileStore fileStore;

  public MarkerWriter(String markerName, FileStore fileStore) {
    this.markerName = markerName;
    this.fileStore = fileStore;
  }

  public final void createMarker() {
    final String markerName = this.markerName;
    try {
      final FileStore fileStore = this.fileStore;
      new File(fileStore.directory, markerName).createNewFile();
    } catch (IOException e) {
      RolloutsLogger.logger.error("Error creating marker: " + markerName, e);
    }
  }
}
