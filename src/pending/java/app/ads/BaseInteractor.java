package app.ads;

public abstract class BaseInteractor extends BaseTask {}
