package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for the app; no binding
 * adapter here needs an instance, so it has no methods.
 */
public interface DataBindingComponent {
}
