package androidx.databinding;

/**
 * The component interface a data binding build generates. No layout of this app uses binding
 * adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
