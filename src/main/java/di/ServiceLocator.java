/*
 * Fetches a Hilt entry point of the requested interface from the application component, first
 * resolving whatever Context is passed to its application.
 */
package di;

import android.content.Context;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;

public final class ServiceLocator {
    public static <T> T get(Context context, Class<T> serviceInterface) {
        return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), serviceInterface);
    }
}
