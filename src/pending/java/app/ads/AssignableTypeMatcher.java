package app.ads;

public final class AssignableTypeMatcher extends TypeMatcher {

  public AssignableTypeMatcher(Class clazz) {
    super(clazz);
  }

  @Override
  public boolean matches(EmptyMarker markup) {
    FieldPathNode fieldMarkup = (FieldPathNode) markup;
    Class fieldType = fieldMarkup.field.getType();
    return type.isAssignableFrom(fieldType);
  }
}
