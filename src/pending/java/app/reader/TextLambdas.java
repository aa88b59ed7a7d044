/*
 * Creates five static r1.f_2 values once, at class load. Four are built from i3.q0_2 with a zero
 * byte and 23 to 26, and one from ButtonContentLambda with 2; each is paired with a fixed int and
 * false. The fields are final and set only in this static block.
 */
package app.reader;

public final class TextLambdas {
    public static final TextLambdas INSTANCE = new TextLambdas();

    public static final r1.f_2 lambdaTitle;
    public static final r1.f_2 lambdaSubtitle;
    public static final r1.f_2 lambdaAction;
    public static final r1.f_2 lambdaIcon;
    public static final r1.f_2 lambdaDivider;

    static {
        i3.q0_2 titleLambda = new i3.q0_2((byte) 0, 23);
        lambdaTitle = new r1.f_2(-1811088115, false, titleLambda);

        i3.q0_2 subtitleLambda = new i3.q0_2((byte) 0, 24);
        lambdaSubtitle = new r1.f_2(-374023341, false, subtitleLambda);

        i3.q0_2 actionLambda = new i3.q0_2((byte) 0, 25);
        lambdaAction = new r1.f_2(630057852, false, actionLambda);

        i3.q0_2 iconLambda = new i3.q0_2((byte) 0, 26);
        lambdaIcon = new r1.f_2(-1554218085, false, iconLambda);

        ButtonContentLambda dividerContent = new ButtonContentLambda(2);
        lambdaDivider = new r1.f_2(-665739415, false, dividerContent);
    }
}
