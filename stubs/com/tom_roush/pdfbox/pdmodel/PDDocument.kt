// Stand-in for pdfbox-android (com.tom_roush:pdfbox-android, not served): only the members the app
// calls, handing the work to Apache PDFBox 2.0 (org.apache.pdfbox:pdfbox), whose API it ports.
package com.tom_roush.pdfbox.pdmodel

import com.tom_roush.pdfbox.io.MemoryUsageSetting
import java.io.Closeable
import java.io.InputStream

class PDDocument private constructor(val document: org.apache.pdfbox.pdmodel.PDDocument) : Closeable {
    val isEncrypted: Boolean get() = document.isEncrypted
    val numberOfPages: Int get() = document.numberOfPages

    override fun close() = document.close()

    companion object {
        @JvmStatic
        fun load(input: InputStream, memUsageSetting: MemoryUsageSetting): PDDocument =
            try {
                PDDocument(org.apache.pdfbox.pdmodel.PDDocument.load(input, memUsageSetting.setting))
            } catch (e: org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException) {
                throw com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException(e.message)
            }
    }
}
