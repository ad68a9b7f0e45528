package app.version;

import build.BuildInfo;

public final class RuntimeVersion {
    /**
     * Returns null when BuildInfo is absent at runtime, instead of failing with
     * NoClassDefFoundError.
     */
    public static String getVersion() {
        try {
            return BuildInfo.VERSION.toString();
        }
        catch(final NoClassDefFoundError ignored) {
            return null;
        }
    }
}
