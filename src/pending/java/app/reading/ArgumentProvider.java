/*
 * Each provider is bound to one fragment and one kind, both fixed at construction. Every invoke
 * call reads the current argument or duration value again, so the result follows the fragment's
 * present state.
 */
package app.reading;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value providers for {@link ReadingAssessmentResultFragment}: kind 0 reads the
 * assessment id argument, any other kind boxes the fragment's resolved duration value.
 */
public final class ArgumentProvider implements Function0 {
    public final int kind;
    public final ReadingAssessmentResultFragment owner;

    public ArgumentProvider(ReadingAssessmentResultFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ReadingAssessmentResultFragment owner = this.owner;
        switch (kind) {
            case 0: {
                ReadingAssessmentResultFragment.Companion2 companion = ReadingAssessmentResultFragment.companion;
                // requireArguments throws when the fragment has no arguments bundle, and getLong
                // returns 0 if the key is absent.
                return owner.requireArguments().getLong("reading_assessment_id");
            }
            default: {
                ReadingAssessmentResultFragment.Companion2 companion = ReadingAssessmentResultFragment.companion;
                // duration must hold a Number; its long value is passed to ma.a_2.G, and that
                // result is returned boxed.
                return ma.a_2.G(((Number) owner.duration.getValue()).longValue());
            }
        }
    }
}
