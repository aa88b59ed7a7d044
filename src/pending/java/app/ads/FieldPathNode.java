package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

//This class handles reflection-based field access with support for get/set operations on fields, collections, and maps.
public final class FieldPathNode extends ArgumentChecks implements EmptyMarker, CommandHandler {

    public static final String errorTag = StringFog.decrypt("", "");
    public static final String getKey = StringFog.decrypt("", "");
    public static final String setKey = StringFog.decrypt("", "");
    public static final String hasFieldKey = StringFog.decrypt("", "");
    public static final String fieldKey = StringFog.decrypt("", "");
    public static final String hasCollectionKey = StringFog.decrypt("", "");
    public static final String collectionKey = StringFog.decrypt("", "");
    public static final String hasMapKey = StringFog.decrypt("", "");
    public static final String mapKey = StringFog.decrypt("", "");
    public static final String parentKey = StringFog.decrypt("", "");
    public static final String targetKey = StringFog.decrypt("", "");
    public final Object target;
    public final EmptyMarker parent;
    public Field field;
    public Collection collection;
    public Map map;

    public FieldPathNode(Field field, Object target, EmptyMarker parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    public FieldPathNode(Collection collection, Object target, EmptyMarker parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    public FieldPathNode(Map map, Object target, EmptyMarker parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    @Override
    public final Object invoke(AdConfig4 bot, String methodName, ArrayList args, AdInvocationContext context, AdRequest2 request) {
        try {
            Object target = this.target;
            Field field = this.field;
            Collection collection = this.collection;
            Map map = this.map;
            switch (methodName.hashCode()) {
                case -2039060844:
                    if (methodName.equals(collectionKey)) {
                        return collection;
                    }
                    break;
                case -1661939189:
                    if (methodName.equals(targetKey)) {
                        return target;
                    }
                    break;
                case -1249356250:
                    if (methodName.equals(mapKey)) {
                        return map;
                    }
                    break;
                case 100472786:
                    if (methodName.equals(hasMapKey)) {
                        return Boolean.valueOf(map != null);
                    }
                    break;
                case 429960040:
                    if (methodName.equals(hasCollectionKey)) {
                        return Boolean.valueOf(collection != null);
                    }
                    break;
                case 700591008:
                    if (methodName.equals(parentKey)) {
                        return this.parent;
                    }
                    break;
                case 1406685743:
                    if (methodName.equals(setKey)) {
                        Object objCastOrThrow = ArgumentChecks.castOrThrow(args, 0, Object.class);
                        if (field != null) {
                            try {
                                field.set(target, objCastOrThrow);
                            } catch (Exception ignored) {
                            }
                        }
                        return null;
                    }
                    break;
                case 1953253188:
                    if (methodName.equals(fieldKey)) {
                        return field;
                    }
                    break;
                case 1967798203:
                    if (methodName.equals(getKey)) {
                        return resolveValue();
                    }
                    break;
                case 2058833392:
                    if (methodName.equals(hasFieldKey)) {
                        return Boolean.valueOf(field != null);
                    }
                    break;
            }
            new com.ironsource.adqualitysdk.sdk.i.c0_2(bot, request, errorTag, methodName).b(bot.getSessionId());
            return null;
        } catch (Exception e2) {
            String sessionId = bot.getSessionId();
            StringBuilder builder = new StringBuilder();
            LogFormatter.appendTo("", "", methodName, builder);
            ErrorLogger.logError(sessionId, LogFormatter.build(builder, "", ""), e2, null);
            return null;
        }
    }


    public final Object resolveValue() {
        try {
            Object t = this.target;
            Field f = this.field;
            if (f != null) {
                return f.get(t);
            }
            if (this.collection != null || this.map != null) {
                return t;
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }
}
