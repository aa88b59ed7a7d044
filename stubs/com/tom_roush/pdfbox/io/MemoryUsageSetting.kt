// Stand-in for pdfbox-android (not served): wraps Apache PDFBox's MemoryUsageSetting.
package com.tom_roush.pdfbox.io

import java.io.File

class MemoryUsageSetting private constructor(val setting: org.apache.pdfbox.io.MemoryUsageSetting) {
    /**
     * Returns a new wrapper rather than this one, as pdfbox-android does, though both wrappers
     * share the changed setting.
     */
    fun setTempDir(tempDir: File): MemoryUsageSetting = MemoryUsageSetting(setting.setTempDir(tempDir))

    companion object {
        @JvmStatic
        fun setupMixed(maxMainMemoryBytes: Long, maxStorageBytes: Long): MemoryUsageSetting =
            MemoryUsageSetting(org.apache.pdfbox.io.MemoryUsageSetting.setupMixed(maxMainMemoryBytes, maxStorageBytes))
    }
}
