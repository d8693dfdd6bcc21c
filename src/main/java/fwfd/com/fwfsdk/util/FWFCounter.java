/*
 * Counts calls to sumCounter, starting from zero.
 */
package fwfd.com.fwfsdk.util;

public class FWFCounter {
    private int counter = 0;

    public void sumCounter() {
        counter++;
    }

    public int getCounter() {
        return counter;
    }
}
