/*
 * Serves image requests whose URI uses the file scheme with android_asset as the first path
 * segment, opening that file through the app's AssetManager and returning it as an okio Source
 * marked as loaded from DISK. The AssetManager is fetched lazily on the first load under
 * assetLock, and anything thrown while opening, checked exceptions included, leaves load
 * unwrapped.
 */
package imageloader;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import hsdp.ReaderUtils;

public final class AssetRequestHandler extends RequestHandler {
    /**
     * Length of the fixed asset URI prefix, 22 characters.
     */
    private static final int ASSET_PREFIX_LENGTH = ((int) "file:///android_asset/".length());
    public AssetManager assetManager;
    public final Object assetLock = new Object();
    public final Context context;

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override // imageloader.RequestHandler
    public final boolean canHandle(Request data) {
        Uri uri = data.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override // imageloader.RequestHandler
    public final RequestHandler.Result load(Request request, int i) {
        try {
            ImageSource imageSource;
            // Checked again inside assetLock so concurrent first loads fetch the AssetManager only
            // once.
            if (this.assetManager == null) {
                synchronized (this.assetLock) {
                    if (this.assetManager == null) {
                        this.assetManager = this.context.getAssets();
                    }
                }
            }
            okio.Source source = ReaderUtils.inputStreamSource(this.assetManager.open(request.uri.toString().substring(ASSET_PREFIX_LENGTH)));
            imageSource = ImageSource.DISK;
            return new RequestHandler.Result(source, imageSource);
        } catch (Throwable throwable) {
            // A missing asset surfaces as the original IOException rather than a wrapped one.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no runtime effect, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
