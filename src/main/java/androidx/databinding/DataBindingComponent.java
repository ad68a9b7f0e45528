package androidx.databinding;

/** What data binding's compiler writes for an app that declares no binding adapters: no methods. */
public interface DataBindingComponent {
}
