/*
 * An immutable name and version pair that is equal to any other pair with the same two strings, so
 * hash sets such as HeartBeatRegistry's keep each pair once.
 */
package app.version;

/**
 * A library's name and version, one entry of the user-agent string.
 */
public final class LibraryVersion {
    private final String name;
    private final String version;

    private LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static LibraryVersion create(String name, String version) {
        return new LibraryVersion(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LibraryVersion && name.equals(((LibraryVersion) obj).name)
                && version.equals(((LibraryVersion) obj).version);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal pairs always hash alike.
        return name.hashCode() * 31 + version.hashCode();
    }
}
