package com.aldario.ralvilin.reader.data.migration

/** The legacy library database has a schema version the migration does not read (only 2 and 3 are read); not recoverable. */
class UnsupportedLegacySchema(val version: Int) : Exception("legacy_unsupported_schema_$version")
