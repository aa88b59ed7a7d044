// The rest of class BookImporter (app/reader/BookImporter.kt), kept here until the classes it
// needs exist: the prepared layout (ReadingDocumentMapper, PreparedDocumentStore, ChapterBuilder.build),
// the document upgrade (PublicationUpgrade, ImportedPublicationResult, ProgressRemapper,
// ReadingPositionMapper, migrationDao, readingPositionDao) and the batch resume of pending jobs
// (BatchJobRunner, PublicationSourceRepo), all declared nowhere in the tree.
// Merge these members back into BookImporter once they compile; then delete this file.

// ---- BookImporter field and init lines (batch resume of pending import jobs)
//    private val batchImporter: BatchJobRunner
//         batchImporter = BatchJobRunner(
//             sourceRepo = PublicationSourceRepo(importRepository),
//             importCoordinator = coordinator,
//         )

// ---- the other version's init (BookImporter now builds ImportPipeline with its own constructor)
//     init {
//         val importJobRunner = ImportJobRunner(importRepository, clock)
//         val progressSyncer = ProgressSyncer(importRepository, clock)
//         val preparedCache = PreparedCache(root)
//         val formatDetector = FormatDetector()
//         val coordinator = ImportCoordinator(
//             importJobRunner = progressSyncer,
//             preparedCache = preparedCache,
//             publicationImporter = { this },
//         )
//
//         importPipeline = ImportPipeline(
//             importCopier = ManagedCopyImporter(
//                 context = safDocuments,
//                 fileStore = fileStore,
//                 importJobRunner = importJobRunner,
//                 telemetry = ReaderTelemetry.SINK,
//                 // 64 MiB
//                 maxBytes = 67108864L,
//             ),
//             stagingFileStore = fileStore,
//             formatDetector = formatDetector,
//             archiveResolver = ArchiveResolver(
//                 inspector = parserAdapter.inspector,
//                 formatDetector = formatDetector,
//             ),
//             parseCoordinator = parserAdapter.parseCoordinator,
//             publicationCache = publicationCache,
//             importReporter = ImportReporter(this, 19),
//             duplicateChecker = mp_2(14),
//             publicationImporter = { this },
//             importCoordinator = coordinator,
//         )
//     }
//

// ---- end of BookImporter.importDocument, after the document insert: the prepared layout
//         try {
//             val preparedModel = ReadingDocumentMapper.toUiModel(
//                 null,
//                 ChapterBuilder.build(
//                     metadata = publication.metadata,
//                     windows = windows,
//                     tableOfContents = publication.tableOfContents,
//                     progressive = false,
//                 ),
//             )
//             PreparedDocumentStore(File(root, "prepared")).save(
//                 publication.id,
//                 "${publication.documentVersion}|$sha",
//                 preparedModel,
//                 publication.tableOfContents,
//             )
//         } catch (e: CancellationException) {
//             throw e
//         } catch (e: Exception) {
//             // The prepared layout is only a cache; the import stands without it.
//         }

// ---- BookImporter.upgradeDocument
//     suspend fun upgradeDocument(publication: Publication, rawFile: File): ImportedPublicationResult {
//         val db: ReaderDatabase = importRepository.database
//         // Upgrading reparses the raw file, so without it the caller must reimport.
//         if (!rawFile.exists()) {
//             throw IllegalArgumentException("reimport_required_missing_raw")
//         }
//         var existingDoc: PersistedPublicationDocument? = null
//         try {
//             existingDoc = PublicationLoader.loadDocument(db.publicationDocumentDao(), publication.id.value)
//         } catch (e: IllegalArgumentException) {
//             // An unreadable stored document is treated as absent.
//         }
//         var cachedWindows: ReadingDocumentUiModel? = null
//         if (existingDoc != null) {
//             val storedMetadata = existingDoc.metadata
//             // The old layout is rebuilt with the progressive flag the stored format and version
//             // allow, so positions are remapped from the layout the reader actually used.
//             cachedWindows = ReadingDocumentMapper.toUiModel(
//                 null,
//                 ChapterBuilder.build(
//                     metadata = storedMetadata,
//                     windows = existingDoc.windows,
//                     tableOfContents = existingDoc.tableOfContents,
//                     progressive = ChapterBuilder.supportsProgressive(
//                         storedMetadata.format,
//                         existingDoc.documentVersion,
//                     ),
//                 ),
//             )
//         }
//
//         val upgraded = if (!Log.isLoggable("ReaderPerformance", 3)) {
//             PublicationUpgrade(this, publication, rawFile)()
//         } else {
//             TimeFormatter.runTraced(
//                 TracedBlock(
//                     { PublicationUpgrade(this, publication, rawFile)() },
//                     "document_upgrade",
//                 )
//             )
//         } as ImportedPublicationResult
//
//         // Parsed metadata is kept, except title, contributors, description and
//         // cover placeholder style, which come from the stored publication.
//         val parsedPublication = upgraded.publication
//         val currentMetadata = publication.metadata
//         val metadata = parsedPublication.metadata.copy(
//             title = currentMetadata.title,
//             contributors = currentMetadata.contributors,
//             description = currentMetadata.description,
//             coverPlaceholderStyle = currentMetadata.coverPlaceholderStyle,
//         )
//         val updated = parsedPublication.copy(metadata = metadata)
//         val result = ImportedPublicationResult(updated, upgraded.windows)
//
//         val resultPublication = result.publication
//         // The new layout is built non-progressive, matching how imports prepare it.
//         val windows2 = ReadingDocumentMapper.toUiModel(
//             null,
//             ChapterBuilder.build(
//                 metadata = resultPublication.metadata,
//                 windows = result.windows,
//                 tableOfContents = resultPublication.tableOfContents,
//                 progressive = false,
//             ),
//         )
//
//         // Reading positions are remapped from the old layout to the new one.
//         val rows = db.readingPositionDao().getForPublication(publication.id.value)
//         val persisted = rows.map { row ->
//             ReadingPositionMapper.toEntity(
//                 ProgressRemapper.remap(ReadingPositionMapper.toDomain(row), cachedWindows, windows2),
//                 System.currentTimeMillis(),
//             )
//         }
//         val seen = HashSet<ResourceId>()
//         val unique = ArrayList<ExtractedPublicationResource>()
//         for (resource in resultPublication.extractedResources) {
//             if (seen.add(resource.resourceId)) unique.add(resource)
//         }
//         val written = ArrayList<PersistedResourceManifestEntry2>()
//         for (resource in unique) {
//             // Unlike import, upgrade writes resources straight to the publication's resource
//             // location instead of the staging directory.
//             val file = ProgressIndicatorHost.resourceFile(root, publication.id, resource.resourceId)
//             file.parentFile?.mkdirs()
//             FileOutputStream(file).use { stream ->
//                 stream.write(resource.bytes)
//                 stream.fd.sync()
//             }
//             written.add(ImportHelpers.toManifestEntry(resource))
//         }
//         val docs = buildList {
//             addAll(written)
//             val present = LinkedHashSet<ResourceId>()
//             for (entry in written) present.add(entry.resourceId)
//             for (rid in publication.resourceIds) {
//                 if (!present.contains(rid)) {
//                     add(PersistedResourceManifestEntry2(rid))
//                 }
//             }
//         }
//         val document = PersistedPublicationDocument(
//             metadata = resultPublication.metadata,
//             documentVersion = resultPublication.documentVersion,
//             windows = result.windows,
//             styleTokens = resultPublication.styleTokens,
//             tableOfContents = resultPublication.tableOfContents,
//             resourceManifest = docs,
//             diagnostics = resultPublication.diagnostics,
//         )
//         val json = Json.encodeToString(PersistedPublicationDocument.serializer(), document)
//         val entity = PublicationDocumentEntity(
//             publication.id.value,
//             document.schemaVersion,
//             json,
//             CoroutineUtils.encodeIds(result.windows),
//         )
//         // Document, version and remapped positions are written in one DAO call so they change
//         // together.
//         db.migrationDao().migrateProgress(entity, resultPublication.documentVersion, persisted)
//
//         // Derived side files of the raw file are removed after migration so they are regenerated
//         // from the upgraded document.
//         File("${rawFile.absolutePath}.normalized.txt").delete()
//         val parent = rawFile.parentFile
//         File(parent, "${rawFile.name}.cover").delete()
//         return result
//     }
//
