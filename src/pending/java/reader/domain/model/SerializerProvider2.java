/*
 * Hands out serialization-related objects by a fixed case number: each invoke call switches on the
 * index given at construction and builds or looks up one result. Most cases return a serializer
 * from a model type's Companion or wrap one in k20.e_2, and the enum cases pass an enum's
 * constants together with their serial names. Cases 24 to 27 return a parameter map or lists of
 * exercises, while case 25 and the default return null. Nothing is cached, so every call runs its
 * case again and may return a new object.
 */
package reader.domain.model;

import app.backup2.TrainingRestoreSnapshot;
import exercise.Exercise;
import app.callback.ExerciseInfoKt;
import kotlin.jvm.functions.Function0;
import params.NoParams;
import params.ParamsMap;
import runtime.ProvidableValue;
import values.NoValues;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;

import k20.j2_2;

public final class SerializerProvider2 implements Function0 {
    /**
     * Chooses the switch case; it is final, so one instance always answers with the same case.
     */
    public final int index;

    public SerializerProvider2(int i) {
        this.index = i;
    }

    /**
     * Example: new SerializerProvider2(2).invoke() reads Section.Companion and returns
     * TextDirection.Companion.serializer(), while an index above 28 or below 0 falls to the
     * default and returns null.
     */
    @Override
    public final Object invoke() {
        // The unused companion reads keep the owning classes initialized.
        switch (index) {
            case 0: {
                Document.Companion companion = Document.Companion;
                return new k20.e_2(Identified.Companion.serializer());
            }
            case 1: {
                Document.Companion companion = Document.Companion;
                return TextDirection.Companion.serializer();
            }
            case 2: {
                Section.Companion companion = Section.Companion;
                return TextDirection.Companion.serializer();
            }
            case 3: {
                Section.Companion companion = Section.Companion;
                return new k20.e_2(Identified.Companion.serializer());
            }
            case 4: {
                BlockGroup.Companion companion = BlockGroup.Companion;
                return new k20.e_2(Identified.Companion.serializer());
            }
            case 5: {
                Manifest.Companion companion = Manifest.Companion;
                return new k20.e_2(ResourceIdSerializer.INSTANCE);
            }
            case 6: {
                Manifest.Companion companion = Manifest.Companion;
                return new k20.e_2(TocItemSerializer.INSTANCE);
            }
            case 7: {
                PublicationInfo.Companion companion = PublicationInfo.Companion;
                return new k20.e_2(ContributorSerializer.INSTANCE);
            }
            case 8: {
                PublicationInfo.Companion companion = PublicationInfo.Companion;
                return new k20.e_2(j2_2.a);
            }
            // Twelve serial names and twelve null annotation slots; keep both arrays the same
            // length and in step with PublicationFormat's constants whenever those change.
            case 9:
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.model.PublicationFormat", PublicationFormat.values(), new String[]{"epub", "fb2", "fb2_zip", "plain_text", "srt", "mobi", "azw3", "pdf", "docx", "html", "rtf", "odt"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null});
            case 10: {
                PublicationMetadata.Companion companion = PublicationMetadata.Companion;
                return PublicationFormat.Companion.serializer();
            }
            case 11: {
                PublicationMetadata.Companion companion = PublicationMetadata.Companion;
                return new k20.e_2(ContributorSerializer.INSTANCE);
            }
            case 12: {
                PublicationMetadata.Companion companion = PublicationMetadata.Companion;
                return new k20.e_2(j2_2.a);
            }
            case 13: {
                PublicationMetadata.Companion companion = PublicationMetadata.Companion;
                return new k20.e_2(j2_2.a);
            }
            case 14: {
                PublicationMetadata.Companion companion = PublicationMetadata.Companion;
                return new k20.e_2(j2_2.a);
            }
            case 15: {
                PublicationMetadata.Companion companion = PublicationMetadata.Companion;
                return CoverPlaceholderStyle.Companion.serializer();
            }
            // Same pattern for ReadingMode, with five names and five null annotation slots.
            case 16:
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.model.ReadingMode", ReadingMode.values(), new String[]{"manual_page", "timed_page", "word_highlight", "green_dot", "rsvp"}, new Annotation[][]{null, null, null, null, null});
            // Sixteen names paired with BlockKind's constants and sixteen null annotation slots,
            // kept the same length.
            case 17:
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.model.SemanticBlockRole", BlockKind.values(), new String[]{"body", "section", "frontmatter", "bodymatter", "backmatter", "navigation", "reference", "annotation", "epigraph", "cite", "poem", "stanza", "verse", "text_author", "date", "empty_line"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null});
            case 18:
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.model.TextDirection", TextDirection.values(), new String[]{"auto", "ltr", "rtl"}, new Annotation[][]{null, null, null});
            case 19: {
                LinkSpan.Companion companion = LinkSpan.Companion;
                return TextSerializers.Companion.serializer();
            }
            // TextStyle2's constants with seven names and seven null annotation slots.
            case 20:
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.model.TextMark", TextStyle2.values(), new String[]{"bold", "italic", "underline", "strikethrough", "code", "subscript", "superscript"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 21: {
                TextRun.Companion companion = TextRun.Companion;
                return new k20.e_2(TextStyle2.Companion.serializer());
            }
            case 22: {
                TextRun.Companion companion = TextRun.Companion;
                return TextDirection.Companion.serializer();
            }
            case 23: {
                TableOfContents.Companion companion = TableOfContents.Companion;
                return new k20.e_2(TocItemSerializer.INSTANCE);
            }
            // A new ParamsMap is built on every call, so callers never share one instance through
            // this case.
            case 24:
                return new ParamsMap(null, 1, null);
            // NoParams.value is read only to load NoParams; the value is dropped and the case
            // yields null.
            case 25: {
                ProvidableValue value = NoParams.value;
                return null;
            }
            case 26:
                Exercise[] values = Exercise.values();
                Collection arrayList = new ArrayList();

                // Keeps only exercises for which hasAccuracy is true, in Exercise.values() order,
                // and the list is empty if none qualify.
                for (Exercise exercise : values) {
                    if (ExerciseInfoKt.hasAccuracy(exercise)) {
                        arrayList.add(exercise);
                    }
                }
                return arrayList;
            // This is the complement of case 26, so the two lists together hold every Exercise
            // exactly once as long as hasAccuracy answers the same for an exercise each time.
            case 27:
                Exercise[] values2 = Exercise.values();
                Collection arrayList2 = new ArrayList();

                for (Exercise exercise : values2) {
                    if (!ExerciseInfoKt.hasAccuracy(exercise)) {
                        arrayList2.add(exercise);
                    }
                }
                return arrayList2;
            // Reads TrainingRestoreSnapshot.Companion, then builds k20.x0_2 from the shared
            // instances j2_2.a and k20.d1_2.a.
            case 28: {
                TrainingRestoreSnapshot.Companion companion = TrainingRestoreSnapshot.Companion;
                return new k20.x0_2(j2_2.a, k20.d1_2.a);
            }
            // Any unmatched index lands here: NoValues.value is read and dropped and null is
            // returned, so callers must handle a null result.
            default: {
                ProvidableValue value = NoValues.value;
                return null;
            }
        }
    }
}
