package androidx.databinding;

/**
 * Generated-style glue (the data-binding compiler isn't run here): the app binds no
 * component-scoped adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
