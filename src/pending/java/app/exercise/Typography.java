/*
 * Builds fourteen composable lambdas at class load and exposes them as static fields, each pairing
 * a fixed key with a content lambda of one of two kinds. The static block assigns every field, so
 * the first access to any of them runs the whole block once. Every lambda is created with its
 * boolean argument set to false, and four more are built without being kept.
 */
package app.exercise;

import app.serial.mapper.ReaderComposableLambda;

import app.ui.compose2.UiContentLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds composable lambdas built once in the static block; each key number identifies its lambda
 * to the composer and must stay unique and unchanged across builds.
 */
public final class Typography {
    /**
     * INSTANCE is initialised before the static block, so while it is being constructed the lambda
     * fields are still null.
     */
    public static final Typography INSTANCE = new Typography();
    public static final ComposableLambdaImpl body;
    public static final ComposableLambdaImpl label;
    public static final ComposableLambdaImpl button;
    public static final ComposableLambdaImpl overline;
    public static final ComposableLambdaImpl h6;
    public static final ComposableLambdaImpl h5;
    public static final ComposableLambdaImpl h4;
    public static final ComposableLambdaImpl h3;
    public static final ComposableLambdaImpl h2;
    public static final ComposableLambdaImpl h1;
    public static final ComposableLambdaImpl display;
    public static final ComposableLambdaImpl display2;
    public static final ComposableLambdaImpl caption;
    public static final ComposableLambdaImpl subtitle;

    static {
        // The second constructor argument selects which content the lambda renders, so it must
        // match the intended slot.
        ReaderComposableLambda bodyContent = new ReaderComposableLambda((byte) 0, 6);
        // The first argument is the key; body uses 10685315 and every other field a different
        // value.
        body = new ComposableLambdaImpl(10685315, false, bodyContent);
        // Every ReaderComposableLambda here gets byte 0 first; label's 16 sits above the 6 to 13
        // used by the other stored reader lambdas and the 14 and 15 of the unstored ones.
        ReaderComposableLambda labelContent = new ReaderComposableLambda((byte) 0, 16);
        label = new ComposableLambdaImpl(-927982344, false, labelContent);
        ReaderComposableLambda buttonContent = new ReaderComposableLambda((byte) 0, 7);
        button = new ComposableLambdaImpl(-1413627999, false, buttonContent);
        ReaderComposableLambda overlineContent = new ReaderComposableLambda((byte) 0, 8);
        overline = new ComposableLambdaImpl(-653493760, false, overlineContent);
        ReaderComposableLambda h6Content = new ReaderComposableLambda((byte) 0, 9);
        h6 = new ComposableLambdaImpl(-812544849, false, h6Content);
        ReaderComposableLambda h5Content = new ReaderComposableLambda((byte) 0, 10);
        h5 = new ComposableLambdaImpl(-497938236, false, h5Content);
        // UiContentLambda takes a single number, used here from 14 to 20; these numbers overlap
        // the reader ones at 14 to 16 but go to a different class.
        UiContentLambda h4Content = new UiContentLambda(14);
        h4 = new ComposableLambdaImpl(-472228370, false, h4Content);
        UiContentLambda h3Content = new UiContentLambda(15);
        h3 = new ComposableLambdaImpl(1856752172, false, h3Content);
        ReaderComposableLambda h2Content = new ReaderComposableLambda((byte) 0, 11);
        h2 = new ComposableLambdaImpl(-942067098, false, h2Content);
        UiContentLambda h1Content = new UiContentLambda(16);
        h1 = new ComposableLambdaImpl(92051152, false, h1Content);
        UiContentLambda displayContent = new UiContentLambda(17);
        display = new ComposableLambdaImpl(-723996078, false, displayContent);
        ReaderComposableLambda display2Content = new ReaderComposableLambda((byte) 0, 12);
        display2 = new ComposableLambdaImpl(-1588047528, false, display2Content);
        ReaderComposableLambda captionContent = new ReaderComposableLambda((byte) 0, 13);
        caption = new ComposableLambdaImpl(-1552288592, false, captionContent);
        UiContentLambda subtitleContent = new UiContentLambda(18);
        // subtitle is the last stored field; the UiContentLambda numbers 19 and 20 below continue
        // its sequence after 18.
        subtitle = new ComposableLambdaImpl(-121840175, false, subtitleContent);
        // These four lambdas are built but not stored; their construction runs only for its side
        // effects, if any.
        UiContentLambda extraContent1 = new UiContentLambda(19);
        // The result is dropped immediately, so this lambda and the three after it cannot be read
        // from Typography.
        new ComposableLambdaImpl(1483056926, false, extraContent1);
        UiContentLambda extraContent2 = new UiContentLambda(20);
        new ComposableLambdaImpl(-977242475, false, extraContent2);
        ReaderComposableLambda extraContent3 = new ReaderComposableLambda((byte) 0, 14);
        new ComposableLambdaImpl(-279167146, false, extraContent3);
        ReaderComposableLambda extraContent4 = new ReaderComposableLambda((byte) 0, 15);
        new ComposableLambdaImpl(-1120358734, false, extraContent4);
    }
}
