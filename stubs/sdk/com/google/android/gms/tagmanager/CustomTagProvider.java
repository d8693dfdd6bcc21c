// Stand-in for Google Tag Manager (play-services-tagmanager, not served by the registry): the
// interface of a custom function-call tag that a container runs with the tag's parameters.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomTagProvider {
    void execute(Map<String, Object> parameters);
}
