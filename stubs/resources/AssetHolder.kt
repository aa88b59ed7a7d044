// Stand-in for pdfbox-android's resource loader (not served): holds the app's assets for the PDF
// library; Apache PDFBox reads its own resources from the class path, so nothing else is needed.
package resources

import android.content.res.AssetManager

object AssetHolder {
    var assets: AssetManager? = null
}
