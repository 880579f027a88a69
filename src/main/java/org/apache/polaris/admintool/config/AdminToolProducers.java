/*
 * Produces the beans the admin tool injects: one UTC system clock per application, and the
 * metastore factory that the polaris.persistence.type property selects.
 */
package org.apache.polaris.admintool.config;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.Produces;
import java.time.Clock;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.eclipse.microprofile.config.inject.ConfigProperty;

public class AdminToolProducers {

  @Produces
  @ApplicationScoped
  public Clock clock() {
    return Clock.systemUTC();
  }

  @Produces
  public MetaStoreManagerFactory metaStoreManagerFactory(
      @ConfigProperty(name = "polaris.persistence.type") String persistenceType,
      @Any Instance<MetaStoreManagerFactory> metaStoreManagerFactories) {
    // The property must equal an @Identifier value such as "relational-jdbc". With no match, get()
    // throws, and that failure names the requested type.
    return metaStoreManagerFactories.select(Identifier.Literal.of(persistenceType)).get();
  }
}
