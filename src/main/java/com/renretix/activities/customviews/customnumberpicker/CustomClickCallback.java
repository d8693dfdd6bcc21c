/*
 * Callback that receives the picker's value after each plus or minus tap.
 */
package com.renretix.activities.customviews.customnumberpicker;

public interface CustomClickCallback {
    void onValueChanged(int numberPicked);
}
