// Stand-in for the androidx data-binding runtime, written for this project.
package androidx.databinding;

/** A int value that notifies its callbacks when {@link #set} changes it. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
