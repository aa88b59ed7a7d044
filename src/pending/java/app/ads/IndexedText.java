package app.ads;

public final class IndexedText {
   public final int index;
   public final String text;

   public IndexedText(String text, int index) {
      this.index = index;
      this.text = text;
   }
}
