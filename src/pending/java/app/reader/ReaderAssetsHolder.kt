/*
 * Exposes the given Context's AssetManager through a BundledAssets implementation.
 */
package app.reader

import android.content.Context
import android.content.res.AssetManager
import bundled.BundledAssets

class ReaderAssetsHolder(context: Context) : BundledAssets {
    val assets: AssetManager = context.assets
}
