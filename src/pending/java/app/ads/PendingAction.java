package app.ads;

public final class PendingAction {
    public TypeMatcher matcher;
    public TemplateNode template;
}
