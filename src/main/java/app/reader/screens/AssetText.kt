package app.reader.screens

import android.content.Context

/** The text of the asset whose file name is the string resource [fileNameRes]. */
fun Context.readAssetText(fileNameRes: Int): String =
    assets.open(getString(fileNameRes)).bufferedReader().use { it.readText() }
