package app.ads;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewListLoader implements CacheKey {

    public final ViewRefList holder;

    public ViewListLoader(ViewRefList holder) {
        this.holder = holder;
    }

    @Override
    public final void loadViewList() {
        ArrayList views;
        try {
            if (ReflectionListeners.targetClass == null || ReflectionListeners.targetInstance == null) {
                ReflectionListeners.targetInstance = (ReflectionListeners.targetClass = Class.forName(StringFog.decrypt(
                        "", "")))
                        .getMethod(ReflectionListeners.getterName, (Class[]) null).invoke(null, (Object[]) null);
            }
            Class targetClass = ReflectionListeners.targetClass;
            Object targetInstance = ReflectionListeners.targetInstance;
            if (ReflectionListeners.viewsField == null) {
                (ReflectionListeners.viewsField = targetClass.getDeclaredField(ReflectionListeners.viewsFieldName)).setAccessible(true);
            }
            Object value = ReflectionListeners.viewsField.get(targetInstance);
            views = value instanceof List ? new ArrayList<>((List) value)
                    : value instanceof View[] ? new ArrayList<>(Arrays.asList((View[]) value)) : new ArrayList<>();
        } catch (Throwable e) {
            AdLog.logDebugUnfiltered(ReflectionListeners.logTag,
                    StringFog.decrypt("", "")
                    + e.getLocalizedMessage());
            views = new ArrayList<>();
        }
        TaskRunner.dispatch(new ViewListCallback(this, views));
    }

}
