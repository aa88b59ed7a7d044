package app.ads;

import java.util.List;

public final class SubmitTask extends BaseInteractor {
   public final AdConfig4 owner;
   public final String name;
   public final List items;

   public SubmitTask(AdConfig4 owner, String name, List items) {
      this.owner = owner;
      this.name = name;
      this.items = items;
   }

   @Override
   public final void run() {
      List currentItems = this.items;
      AdConfig4.submit(this.owner, this.name, false, false, currentItems);
   }
}
