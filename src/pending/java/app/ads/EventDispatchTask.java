package app.ads;

import java.util.ArrayList;

public final class EventDispatchTask extends BaseTask {

  public final InvocationSession session;
  public final ArrayList listeners;

  public EventDispatchTask(InvocationSession session, ArrayList listeners) {
    this.session = session;
    this.listeners = listeners;
  }

  @Override
  public void execute() {
    TemplateNode node = session.node;
    Scope request = session.scope;
    AdConfig4 config = session.config;
    node.invoke(request, request.values, config, listeners);
  }
}
