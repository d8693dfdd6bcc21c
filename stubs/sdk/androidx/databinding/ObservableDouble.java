// Stand-in for the androidx data-binding runtime, written for this project.
package androidx.databinding;

/** A double value that notifies its callbacks when {@link #set} changes it. */
public class ObservableDouble extends BaseObservable {
    private double mValue;

    public ObservableDouble() {
    }

    public ObservableDouble(double value) {
        mValue = value;
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        // Compared bit for bit, so NaN replacing NaN is no change and 0.0 versus -0.0 is one.
        if (Double.doubleToLongBits(value) != Double.doubleToLongBits(mValue)) {
            mValue = value;
            notifyChange();
        }
    }
}
