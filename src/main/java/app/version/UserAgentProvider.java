/*
 * Builds a user-agent string from every LibraryVersion registered in the component container, plus
 * any heartbeat entries. The registered versions are joined once at construction; userAgent
 * appends the current heartbeats on each call.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class UserAgentProvider implements UserAgentSource {
  private final HeartBeatRegistry heartBeatRegistry;
  private final String joinedVersions;

  UserAgentProvider(Set<LibraryVersion> libraryVersions, HeartBeatRegistry heartBeatRegistry) {
    this.joinedVersions = UserAgentProvider.joinLibraryVersions(libraryVersions);
    this.heartBeatRegistry = heartBeatRegistry;
  }

  public static Component<UserAgentSource> component() {
    // Depends on the set of all LibraryVersion contributions, such as the ones
    // LibraryVersionRegistrar creates.
    return Component.builder(UserAgentSource.class).add(Dependency.setOf(LibraryVersion.class)).factory((ComponentContainer container) -> UserAgentProvider.createProvider(container)).build();
  }

  private static UserAgentSource createProvider(ComponentContainer container) {
    // The heartbeat registry comes from HeartBeatRegistry.getInstance, not from the container.
    return new UserAgentProvider(container.setOf(LibraryVersion.class), HeartBeatRegistry.getInstance());
  }

  private static String joinLibraryVersions(Set<LibraryVersion> libraryVersions) {
    // Entries are written as name/version, separated by single spaces, in the set's iteration
    // order. For example, A with x and B with y gives "A/x B/y"; an empty set gives an empty
    // string.
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while(iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      builder.append(libraryVersion.getName());
      builder.append('/');
      builder.append(libraryVersion.getVersion());
      if(iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String userAgent() {
    // With no heartbeats, only the fixed string is returned; otherwise the heartbeats are joined
    // the same way and appended after one space.
    return this.heartBeatRegistry.getHeartBeats().isEmpty() ? this.joinedVersions : this.joinedVersions + ' ' + UserAgentProvider.joinLibraryVersions(this.heartBeatRegistry.getHeartBeats());
  }
}
