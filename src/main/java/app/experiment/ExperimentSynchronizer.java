/*
 * Mirrors a list of experiments into Firebase Analytics conditional user properties under one
 * origin. replaceExperiments checks that analytics is available and turns each map into an
 * Experiment. syncExperiments then matches by name: properties missing from the new list are
 * cleared, and experiments without a property are set. An empty list clears everything.
 * addExperiments keeps the count within the analytics limit by evicting the earliest entries
 * before each addition; the limit is looked up once and cached.
 */
package app.experiment;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;
import com.google.firebase.inject.Provider;

public class ExperimentSynchronizer {
  private final Provider<AnalyticsConnector> analytics;
  private final String origin;
  /**
   * Null until getMaxUserProperties first runs; after that the limit stays fixed for this
   * instance.
   */
  private Integer cachedMaxProperties;

  public ExperimentSynchronizer(Context context, Provider<AnalyticsConnector> analytics, String origin) {
    this.analytics = analytics;
    this.origin = origin;
    this.cachedMaxProperties = null;
  }

  private void setConditionalProperty(ConditionalUserProperty property) {
    this.analytics.get().setConditionalUserProperty(property);
  }

  private void addExperiments(List<Experiment> experiments) {
    // Fetched again here, after syncExperiments has issued its clears, in the order the analytics
    // call returns them. New properties join at the tail, so entries at the head are evicted
    // first.
    Deque<ConditionalUserProperty> active = new ArrayDeque<>(this.getExperimentProperties());
    int maxProperties = this.getMaxUserProperties();
    // For example, with a limit of 25, 24 active properties and three to add: the first is set
    // without eviction, and the next two each evict one head entry first, leaving 25.
    for(Experiment experiment: experiments) {
      // Evict the oldest properties until there is room for another one
      while(active.size() >= maxProperties) {
        this.clearExperiment(active.pollFirst().name);
      }
      ConditionalUserProperty property = experiment.toConditionalProperty(this.origin);
      this.setConditionalProperty(property);
      // Counted as active so that later passes of this loop see the new size.
      active.offer(property);
    }
  }

    private static List<Experiment> toExperimentList(List<Map<String, String>> maps) throws ExperimentException {
        List<Experiment> experiments = new ArrayList<>();
        for(Map<String, String> map: maps) {
            // A map that fails to convert throws before anything is written to analytics.
            experiments.add(Experiment.fromMap(map));
        }
        return experiments;
    }

  private List<ConditionalUserProperty> getExperimentProperties() {
    return this.analytics.get().getConditionalUserProperties(this.origin, "");
  }

  private ArrayList<Experiment> excludeExisting(List<Experiment> experiments, Set<String> existingNames) {
    ArrayList<Experiment> result = new ArrayList<>();
    for(Experiment experiment: experiments) {
      // Matching is by name only, so an experiment already present under the same name is not set
      // again, even if its other fields differ.
      if(!existingNames.contains(experiment.getName())) {
        result.add(experiment);
      }
    }
    return result;
  }

  private ArrayList<ConditionalUserProperty> excludeExistingProperties(List<ConditionalUserProperty> properties, Set<String> names) {
    ArrayList<ConditionalUserProperty> result = new ArrayList<>();
    for(ConditionalUserProperty property: properties) {
      if(!names.contains(property.name)) {
        result.add(property);
      }
    }
    return result;
  }

  private int getMaxUserProperties() {
    if(this.cachedMaxProperties==null) {
      this.cachedMaxProperties = this.analytics.get().getMaxUserProperties(this.origin);
    }
    return this.cachedMaxProperties.intValue();
  }

  private void clearExperiment(String name) {
    // Clears by name only, passing no clear event or event parameters.
    this.analytics.get().clearConditionalUserProperty(name, null, null);
  }

  private void clearExperiments(Collection<ConditionalUserProperty> properties) {
    for(ConditionalUserProperty property: properties) {
      this.clearExperiment(property.name);
    }
  }

  private void syncExperiments(List<Experiment> experiments) throws ExperimentException {
    // An empty list leaves no experiments, so every property for this origin is cleared.
    if(experiments.isEmpty()) {
      this.clearAllExperiments();
      return;
    }
    HashSet<String> experimentNames = new HashSet<>();
    for(Experiment experiment: experiments) {
      experimentNames.add(experiment.getName());
    }
    List<ConditionalUserProperty> properties = this.getExperimentProperties();
    HashSet<String> propertyNames = new HashSet<>();
    for(ConditionalUserProperty property: properties) {
      propertyNames.add(property.name);
    }
    // Clearing runs before adding so the slots it frees count toward the limit check in
    // addExperiments.
    this.clearExperiments(this.excludeExistingProperties(properties, experimentNames));
    this.addExperiments(this.excludeExisting(experiments, propertyNames));
  }

  private void checkAnalyticsAvailable() throws ExperimentException {
    // A null from the provider means the analytics SDK is absent; each public entry point calls
    // this before any other analytics use.
    if(this.analytics.get()==null) {
      throw new ExperimentException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }
  }

  public void clearAllExperiments() throws ExperimentException {
    this.checkAnalyticsAvailable();
    this.clearExperiments(this.getExperimentProperties());
  }

  public void replaceExperiments(List<Map<String, String>> replacementExperiments) throws ExperimentException {
    this.checkAnalyticsAvailable();
    // The availability check runs first, so missing analytics is reported even when the list is
    // null.
    if(replacementExperiments!=null) {
      this.syncExperiments(toExperimentList(replacementExperiments));
      return;
    }
    throw new IllegalArgumentException("The replacementExperiments list is null.");
  }
}
