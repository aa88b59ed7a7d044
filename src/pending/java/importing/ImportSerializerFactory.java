/*
 * Returns import-domain serializers and enum descriptors by an index fixed at construction,
 * running the switch again on every invoke() with no caching. Most branches, 7 through 25, return
 * the same ImportStage serializer and differ only in which failure type's Companion is read first.
 * Enum descriptors are built inline for duplicate decisions, acquisition outcomes and import
 * stages. Cases 27, 28 and default return the workflow enums' own serializers. Any index above 28
 * or below 0 yields the PreparedFileState serializer.
 */
package importing;

import java.lang.annotation.Annotation;

public final class ImportSerializerFactory implements i10.a_2 {

    /**
     * Chooses the branch; there is no bounds check, so unmatched values fall to default.
     */
    public final int index;

    public ImportSerializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Three DuplicateDecisionKind names, each paired with a null annotation slot.
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.importing.DuplicateDecisionKind", DuplicateDecisionKind.values(), new String[]{"open_existing", "replace_preserving_progress", "cancel"}, new Annotation[][]{null, null, null});
            case 1:
                // Binds the wire name "cancelled" to the CancelledResolution singleton with no
                // annotations.
                return new k20.p1_2("cancelled", CancelledResolution.INSTANCE, new Annotation[0]);
            case 2:
                ReplacePlan.Companion2 companion = ReplacePlan.Companion;
                // Passes ImportCommand's serializer into a new k20.e_2; ReplacePlan.Companion is
                // only read beforehand.
                return new k20.e_2(ImportCommand.Companion.serializer());
            case 3:
                // Cases 3 to 5 all read ImportAcquisitionJob.Companion first, then return the
                // ImportStage, SerializerRegistry and ImportError serializers in turn.
                ImportAcquisitionJob.Companion2 companion2 = ImportAcquisitionJob.Companion;
                return ImportStage.Companion.serializer();
            case 4:
                ImportAcquisitionJob.Companion2 companion3 = ImportAcquisitionJob.Companion;
                return SerializerRegistry.Companion.serializer();
            case 5:
                ImportAcquisitionJob.Companion2 companion4 = ImportAcquisitionJob.Companion;
                return ImportError.Companion.serializer();
            case 6:
                // Four outcome names are given alongside SerializerRegistry.values(), the same
                // type whose serializer case 4 returns.
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.importing.ImportAcquisitionOutcome", SerializerRegistry.values(), new String[]{"running", "staged", "cancelled", "recoverable_failure"}, new Annotation[][]{null, null, null, null});
            case 7:
                // Cases 7 to 25 each read one failure type's Companion, which initializes that
                // class on first access, and then return the ImportStage serializer. For example,
                // index 19 reads NotEnoughSpace and yields the same serializer as index 7.
                AmbiguousArchive.Companion2 companion5 = AmbiguousArchive.Companion;
                return ImportStage.Companion.serializer();
            case 8:
                CorruptedArchive.CorruptedArchiveCompanion companion6 = CorruptedArchive.Companion;
                return ImportStage.Companion.serializer();
            case 9:
                Duplicate.DuplicateCompanion companion7 = Duplicate.Companion;
                return ImportStage.Companion.serializer();
            case 10:
                EmptyPublication.EmptyPublicationCompanion companion8 = EmptyPublication.Companion;
                return ImportStage.Companion.serializer();
            case 11:
                EncryptedPublication.Companion2 companion9 = EncryptedPublication.Companion;
                return ImportStage.Companion.serializer();
            case 12:
                InternalFailure.Companion2 companion10 = InternalFailure.Companion;
                return ImportStage.Companion.serializer();
            case 13:
                InvalidEncoding.Companion2 companion11 = InvalidEncoding.Companion;
                return ImportStage.Companion.serializer();
            case 14:
                InvalidMetadata.Companion2 companion12 = InvalidMetadata.Companion;
                return ImportStage.Companion.serializer();
            case 15:
                IoFailure.Companion2 companion13 = IoFailure.Companion;
                return ImportStage.Companion.serializer();
            case 16:
                MalformedDocument.Companion2 companion14 = MalformedDocument.Companion;
                return ImportStage.Companion.serializer();
            case 17:
                MissingResource.Companion2 companion15 = MissingResource.Companion;
                return ImportStage.Companion.serializer();
            case 18:
                NoReadableText.Companion2 companion16 = NoReadableText.Companion;
                return ImportStage.Companion.serializer();
            case 19:
                NotEnoughSpace.Companion2 companion17 = NotEnoughSpace.Companion;
                return ImportStage.Companion.serializer();
            case 20:
                PermissionLost.PermissionLostCompanion companion18 = PermissionLost.Companion;
                return ImportStage.Companion.serializer();
            case 21:
                TooLarge.TooLargeCompanion companion19 = TooLarge.Companion;
                return ImportStage.Companion.serializer();
            case 22:
                UnsafeArchive.UnsafeArchiveCompanion companion20 = UnsafeArchive.Companion;
                return ImportStage.Companion.serializer();
            case 23:
                UnsupportedFeature.UnsupportedFeatureCompanion companion21 = UnsupportedFeature.Companion;
                return ImportStage.Companion.serializer();
            case 24:
                UnsupportedFormat.Companion2 companion22 = UnsupportedFormat.Companion;
                return ImportStage.Companion.serializer();
            case 25:
                // Case 25, for ImportProgress, also ends with the ImportStage serializer.
                ImportProgress.Companion2 companion23 = ImportProgress.Companion;
                return ImportStage.Companion.serializer();
            case 26:
                // Eleven stage names with eleven null annotation slots; "acquiring" and "staged"
                // also appear among case 6's outcome names.
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.importing.ImportStage", ImportStage.values(), new String[]{"acquiring", "staged", "detecting", "safety_check", "duplicate_check", "parsing", "normalizing", "preparing", "publishing", "committing", "indexing"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
            case 27:
                // Cases 27, 28 and default return the Companion serializers of the enums whose
                // values ActionSerializerFactory cases 7 to 9 pass inline.
                ImportWorkflow.Companion2 companion24 = ImportWorkflow.Companion;
                return ImportWorkflowPhase.Companion.serializer();
            case 28:
                ImportWorkflow.Companion2 companion25 = ImportWorkflow.Companion;
                return ImportStatus.Companion.serializer();
            // Index 29 and any unmatched index, including negatives, land here.
            default:
                ImportWorkflow.Companion2 companion26 = ImportWorkflow.Companion;
                return PreparedFileState.Companion.serializer();
        }
    }
}
