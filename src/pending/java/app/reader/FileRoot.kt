/*
 * Document store rooted at a File given at construction.
 */
package app.reader

import app.reader.document.DocumentStore
import java.io.File

class FileRoot(val root: File) : DocumentStore
