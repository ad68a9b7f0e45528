/*
 * Checks the user agent built from registered library versions: each entry is a name/version pair,
 * entries are joined by single spaces, and the heartbeat registry's entry comes last.
 */
package app.version;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import java.util.*;
import kotlin.KotlinVersion;
import org.junit.Test;

public class UserAgentTest {
    @Test
    public void buildsUserAgent() {
        // Registered before the runtime is built; the first assertion expects this entry at the
        // very end of the user agent.
        HeartBeatRegistry.getInstance().registerVersion("beat", "3");
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(new ContextWrapper(null), Context.class))
                .addComponent(LibraryVersionRegistrar.constant("news", "1.0"))
                .addComponent(LibraryVersionRegistrar.constant("kotlin", RuntimeVersion.getVersion()))
                .addComponent(LibraryVersionRegistrar.fromContext("app", context -> context != null ? "2.0" : "none"))
                .addComponent(UserAgentProvider.component()).build();
        String userAgent = runtime.get(UserAgentSource.class).userAgent();
        assertTrue(userAgent.endsWith(" beat/3"));
        // Compared as a set, so the order of the component entries is not checked; the kotlin
        // entry must match KotlinVersion.CURRENT's text.
        assertEquals(Set.of("news/1.0", "kotlin/" + KotlinVersion.CURRENT, "app/2.0", "beat/3"),
                new HashSet<>(Arrays.asList(userAgent.split(" "))));
    }
}
