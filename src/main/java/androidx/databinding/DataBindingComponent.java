package androidx.databinding;

/**
 * The data-binding compiler generates this interface in the app, with one getter per class that
 * holds instance (non-static) binding adapters. Every binding adapter of the app and of its
 * libraries is static, so it declares nothing.
 */
public interface DataBindingComponent {
}
