package app.reader

import document.DocumentSource
import java.io.File

/** Document source rooted at a local directory. */
class DirectoryStorage(@JvmField val root: File) : DocumentSource
