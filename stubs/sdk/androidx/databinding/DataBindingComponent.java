// Stand-in for the androidx data-binding runtime, written for this project.
package androidx.databinding;

/**
 * Holder for instance binding adapters. The layouts of this project use only static adapters,
 * so the interface has no methods; it is passed through to the generated bindings unchanged.
 */
public interface DataBindingComponent {
}
