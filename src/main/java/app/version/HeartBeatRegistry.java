/*
 * Keeps one process-wide set of library versions; registering and reading both lock the single
 * instance, so a read never sees a half-done add.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Library versions registered at run time, outside the component container; one per process.
 */
public final class HeartBeatRegistry {
    private static final HeartBeatRegistry INSTANCE = new HeartBeatRegistry();
    private final Set<LibraryVersion> heartBeats = new HashSet<>();

    public static HeartBeatRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void registerVersion(String name, String version) {
        // A repeated name and version pair is kept once, because LibraryVersion equality compares
        // both fields.
        heartBeats.add(LibraryVersion.create(name, version));
    }

    public synchronized Set<LibraryVersion> getHeartBeats() {
        // The copy is taken under the lock, so later registrations never change a set already
        // handed out.
        return Collections.unmodifiableSet(new HashSet<>(heartBeats));
    }
}
