// Stand-in for pdfbox-android (not served): Apache PDFBox's text stripper, reading the wrapped document.
package com.tom_roush.pdfbox.text

import com.tom_roush.pdfbox.pdmodel.PDDocument

open class PDFTextStripper : org.apache.pdfbox.text.PDFTextStripper() {
    fun getText(document: PDDocument): String = getText(document.document)
}
