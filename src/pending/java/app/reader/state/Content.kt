/*
 * Reader state holding content details; progressLoaded is true unless a caller sets it.
 */
package app.reader.state

import reader.content.ContentDetails

data class Content(
    val details: ContentDetails,
    val progressLoaded: Boolean = true,
) : ReaderState
