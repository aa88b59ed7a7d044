package app.ui.click;

/** A binding whose views send their clicks through {@link ClickListener}. */
public interface ClickHost {
}
