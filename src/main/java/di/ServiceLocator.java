package di;

import android.content.Context;

public final class ServiceLocator {
    /**
     * Looks up through the application context, so any Context from the same app gives the same
     * result.
     */
    public static <T> T get(Context context, Class<T> serviceInterface) {
        return ng.a_2.a(qg.a_2.a(context.getApplicationContext()), serviceInterface);
    }
}
