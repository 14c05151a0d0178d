package android.databinding;

/** What the Android build generates for layouts with binding adapters; these layouts have none. */
public interface DataBindingComponent {
}
