package androidx.databinding;

/**
 * What the data-binding Gradle plugin generates: the component interface, empty as the app's
 * layouts declare no binding adapters of their own.
 */
public interface DataBindingComponent {
}
