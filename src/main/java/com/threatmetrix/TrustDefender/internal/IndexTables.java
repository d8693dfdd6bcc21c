package com.threatmetrix.TrustDefender.internal;

/**
 * The SDK's lookups through its index tables (feature names, permission codes, native interface
 * entries). The tables are not part of this build, so every lookup finds nothing and callers use
 * their fallbacks.
 */
final class IndexTables {
    private static final IndexTables INSTANCE = new IndexTables();

    private IndexTables() {
    }

    static IndexTables getInstance() {
        return INSTANCE;
    }

    String[] namesFor(short[] indices) {
        return null;
    }

    short[] encodePermissions(String[] permissions) {
        return null;
    }

    NetworkAddresses.InterfaceEntry[] getInterfaceEntries() {
        return null;
    }
}
