/*
 * Lists every FocusingFieldType constant as a mode choice and picks CUP as the default.
 */
package app.defaults;

import app.data.mode.FocusingFieldType;

public final class ModeDefaults
{
    public static final FocusingFieldType[] values = FocusingFieldType.values();

    public static final FocusingFieldType defaultMode = FocusingFieldType.CUP;

    public static final ModeDefaults instance = new ModeDefaults();
}
