package app.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ListHelper extends ArgUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static boolean isViewVisible(ArrayList list) {
        Object arg = ArgUtils.castOrThrow(list, 0, View.class);
        Rect rect = RectUtils.sharedRect;
        View view = (View) arg;
        view.getHitRect(rect);
        return view.getGlobalVisibleRect(rect);
    }

    public static View findMatchingView(ArrayList list) {
        View view = (View) ArgUtils.castOrThrow(list, 0, View.class);
        Class type = (Class) ArgUtils.castOrThrow(list, 1, Class.class);
        boolean flag = ((Boolean) ArgUtils.castOrThrow(list, 2, Boolean.class)).booleanValue();
        Rect rect = RectUtils.sharedRect;
        ArrayList found = new ArrayList();
        RectUtils.findViews(view, type, null, true, flag, null, null, found);
        return found.isEmpty() ? null : (View) found.get(0);
    }

    public static View findActivityContentView(ArrayList list) {
        Object activity = ArgUtils.castOrThrow(list, 0, Activity.class);
        Rect rect = RectUtils.sharedRect;
        return ((Activity) activity).findViewById(android.R.id.content);
    }

    public static WebView findWebView(ArrayList list) {
        Object activity = ArgUtils.castOrThrow(list, 0, Activity.class);
        List viewList = new ArrayList();
        Integer viewId = -1;
        String name = null;
        if (list.size() > 1) {
            viewId = ((Integer) ArgUtils.castOrThrow(list, 1, Integer.class));
            if (list.size() > 2) {
                name = ((String) ArgUtils.castOrThrow(list, 2, String.class));
                if (list.size() > 3) {
                    viewList = ((List) ArgUtils.castOrThrow(list, 3, List.class));
                }
            }
        }

        Rect rect = RectUtils.sharedRect;
        View found = null;
        ArrayList results = new ArrayList();
        RectUtils.findViewsInActivity(((Activity) activity), WebView.class, ((int) viewId), name, true, false, null, viewList, results);
        if (results.size() > 0) {
            found = (View) results.get(0);
        }

        return (WebView) found;
    }
}
