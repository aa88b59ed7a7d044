/*
 * Supplies a single search path, the system fonts directory, to the base finder.
 */
package app.fonts;

public class SystemFontDirectories extends PathListFileFinder {
    @Override
    public final String[] getSearchPaths() {
        String[] result = {"/system/fonts"};
        return result;
    }
}
