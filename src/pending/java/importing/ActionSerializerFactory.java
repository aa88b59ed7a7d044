/*
 * Maps a fixed index to one value. The values include wire names for import commands, inline enum
 * descriptors for workflow phase, status and prepared-file state, and list and direction
 * serializers for the content model. A few cases return constants instead. The index is set at
 * construction, and each invoke() runs the switch again without caching anything. Index 29, and
 * every index outside 0 to 28 including negatives, reaches the default BlockKind serializer.
 */
package importing;

import idle.IdleAction;
import idle.IdleEffect;
import idle.IdleEvent;

import standalone.ColorChoice;

import reader.domain.model.ContentList;
import reader.domain.model.ListItemSerializer;
import reader.domain.model.TextDirection;
import reader.domain.model.Footnote2;
import reader.domain.model.TextRunSerializer;
import reader.domain.model.Heading;
import reader.domain.model.Image;
import reader.domain.model.Paragraph;
import reader.domain.model.SemanticContainer;
import reader.domain.model.Contributor;
import reader.domain.model.ContributorRole;
import reader.domain.model.CoverPlaceholderStyle;
import reader.domain.model.BlockKind;

import java.lang.annotation.Annotation;

/**
 * Supplies serializers and other values on demand, selected by index.
 */
public final class ActionSerializerFactory implements i10.a_2 {

    /**
     * Selects the switch branch: 0 to 28 have explicit cases and anything else falls to default,
     * with no bounds check.
     */
    public final int index;

    public ActionSerializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index  = this.index;
        // Read once before the switch but returned only by cases 11 to 13.
        u00.l0_2 unit = u00.l0_2.a;
        switch (index) {
            case 0:
                // Reading ImportWorkflow.Companion initializes ImportWorkflow if that has not
                // happened yet, before ImportError's serializer is fetched. Case 2 returns the
                // same serializer after reading Fail.Companion instead.
                ImportWorkflow.Companion2 companion = ImportWorkflow.Companion;
                return ImportError.Companion.serializer();
            // Cases 1 and 3 to 6 each pair a wire name with a singleton command and an empty
            // annotation array. The names do not follow the class names: "retry" goes with
            // RecoverCommand and "reselect" with RetryAcquisitionCommand.
            case 1:
                return new k20.p1_2("cancel", CancelCommand.INSTANCE, new Annotation[0]);
            case 2:
                Fail.FailCompanion companion2 = Fail.Companion;
                return ImportError.Companion.serializer();
            case 3:
                return new k20.p1_2("mark_committed", CommitCommand.INSTANCE, new Annotation[0]);
            case 4:
                return new k20.p1_2("mark_files_published", MarkFilesFinalCommand.INSTANCE, new Annotation[0]);
            case 5:
                return new k20.p1_2("reselect", RetryAcquisitionCommand.INSTANCE, new Annotation[0]);
            case 6:
                return new k20.p1_2("retry", RecoverCommand.INSTANCE, new Annotation[0]);
            // Cases 7 to 9 pass a qualified name, the enum's values(), a name array and an equally
            // long array of null annotation slots: four entries for case 7, three for case 8 and
            // two for case 9.
            case 7:
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.importing.ImportWorkflowPhase", ImportWorkflowPhase.values(), new String[]{"acquiring", "staged", "prepared", "committed"}, new Annotation[][]{null, null, null, null});
            case 8:
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.importing.ImportWorkflowStatus", ImportStatus.values(), new String[]{"active", "recoverable_failure", "cancelled"}, new Annotation[][]{null, null, null});
            case 9:
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.importing.PreparedFileState", PreparedFileState.values(), new String[]{"staging", "final"}, new Annotation[][]{null, null});
            // Case 10 reads s1.b_2.a into a local and then returns s1.a_2.a.
            case 10:
                j1.z3_2 providedLocal = s1.b_2.a;
                return s1.a_2.a;
            // Cases 11 to 13 each read a singleton (IdleAction, IdleEffect, IdleEvent) but return
            // the shared unit value, not that singleton.
            case 11:
                IdleAction idleAction = IdleAction.INSTANCE;
                return unit;
            case 12:
                IdleEffect idleEffect = IdleEffect.INSTANCE;
                return unit;
            case 13:
                IdleEvent idleEvent = IdleEvent.INSTANCE;
                return unit;
            // Cases 14 and 15 both go through j1.t_2.s, one with an empty string and one with
            // ColorChoice.BLUE.
            case 14:
                return j1.t_2.s("");
            case 15:
                return j1.t_2.s(ColorChoice.BLUE);
            case 16:
                // Case 16 returns ContributorRole's own serializer, while case 17 builds a
                // descriptor inline from the five role names.
                Contributor.Companion2 companion4 = Contributor.Companion;
                return ContributorRole.Companion.serializer();
            case 17:
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.model.ContributorRole", ContributorRole.values(), new String[]{"author", "editor", "translator", "illustrator", "other"}, new Annotation[][]{null, null, null, null, null});
            case 18:
                // Eight style names paired with eight null annotation slots.
                return k20.u1_2.d("com.aldario.ralvilin.reader.domain.model.CoverPlaceholderStyle", CoverPlaceholderStyle.values(), new String[]{"clay", "terracotta", "ochre", "olive", "forest", "teal", "slate", "plum"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            // From 19 to 28 the cases come in pairs per content type (ContentList, Footnote2,
            // Heading, Image, Paragraph). The odd index passes an element serializer into a new
            // k20.e_2, and the even index returns TextDirection's serializer. For example, 25
            // gives Image's TextRunSerializer list and 26 gives Image's direction.
            case 19:
                ContentList.Companion2 companion6 = ContentList.Companion;
                return new k20.e_2(ListItemSerializer.INSTANCE);
            case 20:
                ContentList.Companion2 companion7 = ContentList.Companion;
                // The TextDirection serializer is shared by cases 20, 22, 24, 26 and 28; only the
                // companion read before it differs.
                return TextDirection.Companion.serializer();
            case 21:
                Footnote2.FootnoteCompanion companion8 = Footnote2.Companion;
                return new k20.e_2(TextRunSerializer.INSTANCE);
            case 22:
                Footnote2.FootnoteCompanion companion9 = Footnote2.Companion;
                return TextDirection.Companion.serializer();
            case 23:
                Heading.HeadingCompanion companion10 = Heading.Companion;
                return new k20.e_2(TextRunSerializer.INSTANCE);
            case 24:
                Heading.HeadingCompanion companion11 = Heading.Companion;
                return TextDirection.Companion.serializer();
            case 25:
                Image.ImageCompanion companion12 = Image.Companion;
                return new k20.e_2(TextRunSerializer.INSTANCE);
            case 26:
                Image.ImageCompanion companion13 = Image.Companion;
                return TextDirection.Companion.serializer();
            case 27:
                Paragraph.ParagraphCompanion companion14 = Paragraph.Companion;
                return new k20.e_2(TextRunSerializer.INSTANCE);
            case 28:
                Paragraph.ParagraphCompanion companion15 = Paragraph.Companion;
                return TextDirection.Companion.serializer();
            // Reached by 29 and by any unmatched index, so a mistyped index yields BlockKind's
            // serializer rather than an error.
            default:
                SemanticContainer.Companion2 companion16 = SemanticContainer.Companion;
                return BlockKind.Companion.serializer();
        }
    }
}
