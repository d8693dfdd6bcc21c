/*
 * Reads filesystem block size and block count for a path through the platform StatFs class, which
 * is looked up by reflection. The class and its method handles are resolved once into static
 * fields. Each getter tries the long-returning method first, then the int one, and returns 0 when
 * neither yields a value.
 */
package com.threatmetrix.TrustDefender.internal;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

/**
 * A wrapper for the StatFs class, accessed through reflection.
 */
@SuppressWarnings("WeakerAccess")
class StatFsWrapper extends Reflect {
    private static final String logTag = SdkLog.tagFor(StatFsWrapper.class);
    private static final Class<?> statFsClass = Reflect.findClass(ClassName.STAT_FS);
    /**
     * Null when the StatFs class was not found; otherwise whatever Reflect.newInstance produced
     * for the path.
     */
    @Nullable
    final Object statFs;
    /**
     * A handle stays null if the lookup found nothing, and the getters check for that before
     * invoking it.
     */
    private static final Method blockSizeMethod = Reflect.findMethod(statFsClass, "getBlockSize");
    private static final Method blockSizeLongMethod = Reflect.findMethod(statFsClass, "getBlockSizeLong");

    static final Method availableBlocksMethod = Reflect.findMethod(statFsClass, "getAvailableBlocks");
    static final Method availableBlocksLongMethod = Reflect.findMethod(statFsClass, "getAvailableBlocksLong");

    private static final Method blockCountMethod = Reflect.findMethod(statFsClass, "getBlockCount");
    private static final Method blockCountLongMethod = Reflect.findMethod(statFsClass, "getBlockCountLong");

    public StatFsWrapper(String path) {
        if (statFsClass == null) {
            statFs = null;
        } else {
            statFs = Reflect.newInstance(
                    statFsClass, new Class[]{String.class}, new Object[]{path});
        }
    }

    public final long getBlockSize() {
        if(null != blockSizeLongMethod) {
            Long result = (Long) Reflect.invoke(statFs, blockSizeLongMethod);
            if(null != result) {
                return result;
            }
        }
        if(null != blockSizeMethod) {
            // Used only when the Long method is missing or gave null; the int result widens to
            // long on return.
            Integer result = (Integer) Reflect.invoke(statFs, blockSizeMethod);
            if(null != result) {
                return result;
            }
        }
        // Zero is returned when neither method produced a value, so callers cannot tell it apart
        // from a real zero block size.
        return 0;
    }

    public final long getBlockCount() {
        if(null != blockCountLongMethod) {
            Long result = (Long) Reflect.invoke(statFs, blockCountLongMethod);
            if(null != result) {
                return result;
            }
        }
        if(null != blockCountMethod) {
            Integer result = (Integer) Reflect.invoke(statFs, blockCountMethod);
            if(null != result) {
                return result;
            }
        }
        return 0;
    }
}
