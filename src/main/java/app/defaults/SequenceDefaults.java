/*
 * Exposes every RunningWordsMode constant as a sequence choice, in declaration order, with
 * SEQUENCE as the default.
 */
package app.defaults;

import app.data.mode.RunningWordsMode;

public final class SequenceDefaults
{
    public static final RunningWordsMode[] values = RunningWordsMode.values();

    public static final RunningWordsMode defaultSequence = RunningWordsMode.SEQUENCE;

    public static final SequenceDefaults instance = new SequenceDefaults();
}
