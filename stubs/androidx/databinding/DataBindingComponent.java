package androidx.databinding;

/**
 * Stand-in for the interface the data-binding compiler generates for each app (this build runs no
 * data-binding compiler). The app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
