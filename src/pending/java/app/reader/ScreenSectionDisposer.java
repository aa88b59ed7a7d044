/*
 * Runs the stored callback each time a() is called, with no other action, so repeated calls invoke
 * it again.
 */
package app.reader;

public final class ScreenSectionDisposer implements j1.o0_2 {
    public final i10.a_2 onDispose;

    public ScreenSectionDisposer(i10.a_2 onDispose) {
        this.onDispose = onDispose;
    }

    @Override
    public final void a() {
        this.onDispose.invoke();
    }
}
