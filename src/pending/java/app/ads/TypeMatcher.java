package app.ads;

public abstract class TypeMatcher {
    public final Class targetType;

    public TypeMatcher(Class clazz) {
        super();
        this.targetType = clazz;
    }

    public abstract boolean matches(EmptyMarker obj);
}
