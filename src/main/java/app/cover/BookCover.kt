/*
 * Renders a rounded book cover in Compose. It shows the bitmap, cropped to fill the box, when
 * there is one; otherwise it shows a centred text placeholder in the given colours. The caller's
 * modifier sets the size; the cover only clips and paints inside it.
 */
package app.cover

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A book's cover: its picture, or without one the title and authors on the placeholder's colours. */
@Composable
fun BookCover(
    bitmap: Bitmap?,
    title: String,
    modifier: Modifier,
    authors: String?,
    backgroundColor: Color,
    contentColor: Color,
) {
    // Clipping before the background keeps the fill inside the 8 dp rounded corners, and the same
    // clip also rounds the image.
    Box(modifier.clip(RoundedCornerShape(8.dp)).background(backgroundColor)) {
        if (bitmap != null) {
            // Crop scales the bitmap to cover the whole box and cuts off the overflow; no content
            // description is given.
            Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Column(
                Modifier.fillMaxSize().padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Long titles end in an ellipsis after four lines and authors after two, so the
                // placeholder's text stays within the cover.
                Text(title, color = contentColor, textAlign = TextAlign.Center, maxLines = 4,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
                if (authors != null) Text(authors, color = contentColor, textAlign = TextAlign.Center, maxLines = 2,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
