package app.experiment;

import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * One experiment as Remote Config hands it over: a map of strings, kept in analytics as a
 * conditional user property named after the experiment.
 */
final class Experiment {
  private static final String[] REQUIRED_KEYS = {
      "experimentId", "experimentStartTime", "timeToLiveMillis", "triggerTimeoutMillis", "variantId"};

  private final String name;
  private final String variant;
  private final String triggerEvent;
  private final long startTimeMillis;
  private final long triggerTimeoutMillis;
  private final long timeToLiveMillis;

  private Experiment(String name, String variant, String triggerEvent, long startTimeMillis,
      long triggerTimeoutMillis, long timeToLiveMillis) {
    this.name = name;
    this.variant = variant;
    this.triggerEvent = triggerEvent;
    this.startTimeMillis = startTimeMillis;
    this.triggerTimeoutMillis = triggerTimeoutMillis;
    this.timeToLiveMillis = timeToLiveMillis;
  }

  static Experiment fromMap(Map<String, String> map) throws ExperimentException {
    for (String key : REQUIRED_KEYS) {
      if (!map.containsKey(key)) {
        throw new ExperimentException("The following keys are missing from the experiment info map: " + key);
      }
    }
    try {
      long startTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(map.get("experimentStartTime")).getTime();
      String triggerEvent = map.containsKey("triggerEvent") ? map.get("triggerEvent") : "";
      return new Experiment(map.get("experimentId"), map.get("variantId"), triggerEvent, startTime,
          Long.parseLong(map.get("triggerTimeoutMillis")), Long.parseLong(map.get("timeToLiveMillis")));
    } catch (ParseException e) {
      throw new ExperimentException("Could not process experiment: parsing experiment start time failed.", e);
    } catch (NumberFormatException e) {
      throw new ExperimentException("Could not process experiment: one of the durations could not be converted into a long.", e);
    }
  }

  String getName() {
    return name;
  }

  ConditionalUserProperty toConditionalProperty(String origin) {
    ConditionalUserProperty property = new ConditionalUserProperty();
    property.origin = origin;
    property.creationTimestamp = startTimeMillis;
    property.name = name;
    property.value = variant;
    property.triggerEventName = triggerEvent.isEmpty() ? null : triggerEvent;
    property.triggerTimeout = triggerTimeoutMillis;
    property.timeToLive = timeToLiveMillis;
    return property;
  }
}
