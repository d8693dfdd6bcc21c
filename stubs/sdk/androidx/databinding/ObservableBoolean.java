// Stand-in for the androidx data-binding runtime, written for this project.
package androidx.databinding;

/** A boolean value that notifies its callbacks when {@link #set} changes it. */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
