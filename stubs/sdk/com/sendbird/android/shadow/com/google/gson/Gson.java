// Stand-in for the Sendbird chat SDK (com.sendbird.android), which the registry does not serve.
// Only the members the app calls. It keeps messages locally and connects no one.
// The SDK shades Gson under this package; this stand-in hands parsing to the Gson on the class path,
// naming fields by the shaded SerializedName.
package com.sendbird.android.shadow.com.google.gson;

public final class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
            .setFieldNamingStrategy(f -> {
                com.sendbird.android.shadow.com.google.gson.annotations.SerializedName name =
                        f.getAnnotation(com.sendbird.android.shadow.com.google.gson.annotations.SerializedName.class);
                return name != null ? name.value() : f.getName();
            })
            .create();

    public <T> T fromJson(String json, Class<T> classOfT) { return gson.fromJson(json, classOfT); }

    public String toJson(Object src) { return gson.toJson(src); }
}
