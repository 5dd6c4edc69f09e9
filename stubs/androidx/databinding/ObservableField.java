// Stand-in for the androidx databinding runtime (not served here): only the members the app calls.
package androidx.databinding;

/** A value holder that a layout binds to. */
public class ObservableField<T> {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
