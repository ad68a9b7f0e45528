/*
 * Checks that ExperimentSynchronizer writes each experiment as a conditional user property through
 * an AnalyticsConnector, replaces the whole set on each call and clears it. It also checks that
 * the synchronizer rejects a null list, an incomplete experiment map and a missing connector. An
 * in-memory fake connector stores properties by name, so the assertions read that map to see what
 * was set or cleared.
 */
package app.experiment;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;
import java.util.*;
import org.junit.Test;

public class ExperimentSynchronizerTest {
    /**
     * Keys are ConditionalUserProperty.name, which the assertions show is the experiment id;
     * clearConditionalUserProperty removes by that same name.
     */
    private final Map<String, ConditionalUserProperty> properties = new LinkedHashMap<>();
    private final AnalyticsConnector analytics = new AnalyticsConnector() {
        public void logEvent(String origin, String name, Bundle params) {}
        public void setUserProperty(String origin, String name, Object value) {}
        public Map<String, Object> getUserProperties(boolean internal) { return null; }
        public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener l) { return null; }
        public void setConditionalUserProperty(ConditionalUserProperty p) { properties.put(p.name, p); }
        public void clearConditionalUserProperty(String name, String event, Bundle params) { properties.remove(name); }
        public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String prefix) { return new ArrayList<>(properties.values()); }
        // The fake caps user properties at two per origin, and each replacement in the test holds
        // exactly two experiments.
        public int getMaxUserProperties(String origin) { return 2; }
    };

    /**
     * Builds a complete experiment map with the same values for every id, so only experimentId
     * tells experiments apart.
     */
    private static Map<String, String> experiment(String id) {
        return Map.of("experimentId", id, "variantId", "v1", "experimentStartTime", "2024-01-02T03:04:05",
                "triggerTimeoutMillis", "1000", "timeToLiveMillis", "2000");
    }

    @Test
    public void replacesAndClearsExperiments() throws Exception {
        ExperimentSynchronizer synchronizer = new ExperimentSynchronizer(null, () -> analytics, "frc");
        synchronizer.replaceExperiments(List.of(experiment("a"), experiment("b")));
        assertEquals(Set.of("a", "b"), properties.keySet());
        ConditionalUserProperty a = properties.get("a");
        assertEquals("frc", a.origin);
        assertEquals("v1", a.value);
        assertEquals(2000, a.timeToLive);
        // Replacing {a, b} with {b, c} must clear a and add c while b remains.
        synchronizer.replaceExperiments(List.of(experiment("b"), experiment("c")));
        assertEquals(Set.of("b", "c"), properties.keySet());
        synchronizer.clearAllExperiments();
        assertTrue(properties.isEmpty());
    }

    @Test
    public void refusesBadInput() {
        ExperimentSynchronizer synchronizer = new ExperimentSynchronizer(null, () -> analytics, "frc");
        assertThrows(IllegalArgumentException.class, () -> synchronizer.replaceExperiments(null));
        assertThrows(ExperimentException.class, () -> synchronizer.replaceExperiments(List.of(Map.of("experimentId", "x"))));
        // A supplier that yields no connector makes clearAllExperiments fail with
        // ExperimentException.
        assertThrows(ExperimentException.class, () -> new ExperimentSynchronizer(null, () -> null, "frc").clearAllExperiments());
    }
}
