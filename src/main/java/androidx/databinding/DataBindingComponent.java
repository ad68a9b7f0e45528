package androidx.databinding;

/**
 * The component interface the data-binding build would generate: empty, as no binding adapter here
 * needs an instance.
 */
public interface DataBindingComponent {
}
