/*
 * Carries an import error as an unchecked exception so resolvers can catch it and report it.
 */
package archive

import importing.ImportError

internal class ArchiveException(val error: ImportError) : RuntimeException()
