/*
 * Holds an AtomicFile for the legacy migration JSON snapshot under the given root.
 */
package app.legacy

import android.util.AtomicFile
import java.io.File

internal class LegacySnapshotFile(root: File) {
    val snapshotFile = AtomicFile(File(root, "legacy-migration-snapshot.json"))
}
