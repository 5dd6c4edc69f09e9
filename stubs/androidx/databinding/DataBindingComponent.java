// Stand-in for the androidx databinding runtime (not served here): only the members the app calls.
package androidx.databinding;

/** The binding-adapter holder handed to bindings; the app declares no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
