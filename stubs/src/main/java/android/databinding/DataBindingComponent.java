// Stand-in for the data binding runtime's DataBindingComponent: the bindings of this app call only
// static binding adapters, so the component carries no instance adapters.
package android.databinding;

public interface DataBindingComponent {
}
