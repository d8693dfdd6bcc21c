// Stand-in for the androidx data-binding runtime, written for this project.
package androidx.databinding;

/**
 * An object reference that notifies its callbacks when {@link #set} stores a different object.
 * The check is by identity, as the generated bindings expect.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
