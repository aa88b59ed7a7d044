// Stand-in for pdfbox-android (not served): thrown where Apache PDFBox reports a password-protected file.
package com.tom_roush.pdfbox.pdmodel.encryption

import java.io.IOException

class InvalidPasswordException(message: String?) : IOException(message)
