// Stand-in for Google Tag Manager (not served by the registry): the data layer's helpers that
// build the lists and maps of an event's ecommerce data.
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataLayer {
    public static List<Object> listOf(Object... objects) {
        return new ArrayList<>(Arrays.asList(objects));
    }

    /**
     * Keys and values alternate; an odd count or a non-String key is rejected.
     */
    public static Map<String, Object> mapOf(Object... objects) {
        if (objects.length % 2 != 0) {
            throw new IllegalArgumentException("expected an even number of key and value arguments");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < objects.length; i += 2) {
            if (!(objects[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + objects[i]);
            }
            map.put((String) objects[i], objects[i + 1]);
        }
        return map;
    }
}
