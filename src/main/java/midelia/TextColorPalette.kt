package midelia

import android.content.Context
import com.ralvilin.alexander.ralvilin.R

/** The colours the numbers of a coloured table are drawn in. */
fun Context.setTextColorPalette(): IntArray = resources.getIntArray(R.array.schulte_table_text_colors)
