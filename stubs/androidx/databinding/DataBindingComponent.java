// Stand-in for androidx.databinding:databinding-runtime (not served): DataBindingComponent.
package androidx.databinding;

/**
 * Holder of binding adapters that need an instance; this app binds with static adapters only.
 */
public interface DataBindingComponent {
}
