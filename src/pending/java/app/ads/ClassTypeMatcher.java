package app.ads;

public final class ClassTypeMatcher extends TypeMatcher {
    public ClassTypeMatcher(Class clazz) {
        super(clazz);
    }

    @Override
    public final boolean matches(EmptyMarker obj) {
        return super.targetType.equals(((FieldPathNode)obj).field.getType());
    }
}
