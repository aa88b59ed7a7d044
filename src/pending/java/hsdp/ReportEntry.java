/*
 * Holds a target package with a uid and version code. Construction fails with NullPointerException
 * when the package is null.
 */
package hsdp;

import java.util.Objects;

public final class ReportEntry {
    public final String targetPackage;
    public final int uid;
    public final int versionCode;

    public ReportEntry(String targetPackage, int uid, int versionCode) {
        Objects.requireNonNull(targetPackage, "targetPackage cannot be null");
        this.targetPackage = targetPackage;
        this.uid = uid;
        this.versionCode = versionCode;
    }
}
