package app.version;

import kotlin.KotlinVersion;

public final class RuntimeVersion {
    /**
     * Returns null when the Kotlin runtime is absent at runtime, instead of failing with
     * NoClassDefFoundError.
     */
    public static String getVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        }
        catch(final NoClassDefFoundError ignored) {
            return null;
        }
    }
}
