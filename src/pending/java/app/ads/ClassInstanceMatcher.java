package app.ads;

public final class ClassInstanceMatcher extends TypeMatcher {

    public ClassInstanceMatcher(Class<?> targetType) {
        super(targetType);
    }

    @Override
    public final boolean matches(EmptyMarker element) {
        Object t = ((FieldPathNode) element).resolveValue();
        return targetType.isInstance(t);
    }
}
