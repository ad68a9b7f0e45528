/*
 * Builds component registrations that each add one LibraryVersion to the container's set of them.
 * The version is either a fixed string or is read from the Context when the container creates the
 * component. UserAgentProvider depends on that set.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionRegistrar {
    private static LibraryVersion createFromContext(String libName, VersionExtractor<Context> extractor, ComponentContainer container) {
        return LibraryVersion.create(libName, extractor.extract(container.get(Context.class)));
    }

    public static Component<?> constant(String libName, String version) {
        return Component.intoSet(LibraryVersion.create(libName, version), LibraryVersion.class);
    }

    public static Component<?> fromContext(String libName, VersionExtractor<Context> extractor) {
        // Context is declared as a required dependency, so the container supplies it to the
        // factory; the extractor runs only when the component is created.
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> LibraryVersionRegistrar.createFromContext(libName, extractor, container)).build();
    }

    public interface VersionExtractor<T> {
        String extract(T value);
    }

}
