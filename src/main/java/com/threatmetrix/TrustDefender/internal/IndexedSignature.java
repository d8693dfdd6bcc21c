/*
 * Holds a labelled signature (a sorted index set with its source, timestamp and level) and renders
 * it as text. appendSignature writes a compact form that marks which positions of a caller's value
 * array hold one of the stored indices. toString writes a readable form with the names IndexTables
 * gives for those indices.
 */
package com.threatmetrix.TrustDefender.internal;

import java.util.Arrays;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class IndexedSignature {
    private final short[] indices;
    private final long timestamp;
    final String source;
    final String label;
    final int level;

    public IndexedSignature(String label, String source, short[] indices, long timestamp, int level) {
        this.label = label;
        this.level = level;
        this.indices = indices;
        this.source = source;
        this.timestamp = timestamp;
    }

    final void appendSignature(@Nonnull StringBuilder sb, @Nullable short[] values) {
        // Prefix "r" when level is positive and "i" otherwise, so the output records which kind of
        // signature follows.
        sb.append(level > 0 ? "r" : "i").append(":");
        if (label != null) {
            sb.append(label);
        }
        if (values != null) {
            sb.append(":");
            if (indices != null) {
                // number of hex digits needed to write any index of values
                int width = (32 - Integer.numberOfLeadingZeros(values.length) + 4 - 1) / 4;
                for (int idx = 0; idx < values.length; idx++) {
                    short val = values[idx];
                    // binarySearch needs indices sorted ascending. For example, values.length 300
                    // gives width 3, so a match at position 10 is written as "00a".
                    if (Arrays.binarySearch(indices, val) >= 0) {
                        String valStr = Integer.toHexString(idx);
                        sb.append("00000000".substring(0, width - valStr.length()));
                        sb.append(valStr);
                    }
                }
            }
        }
    }

    @Override
    @Nonnull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // There is no null check here, so a null label or source is written as "null".
        sb.append(label).append(":n;");
        sb.append(source).append(":s;");
        sb.append(timestamp).append(":p");
        String[] strings = IndexTables.getInstance().namesFor(indices);
        if (strings != null) {
            for (String str : strings) {
                sb.append(";").append(str);
            }
        }

        return sb.toString();
    }

    // number of hex digits needed to write the given value
    static int hexDigitCount(int value) {
        return (32 - Integer.numberOfLeadingZeros(value) + 4 - 1) / 4;
    }
}
