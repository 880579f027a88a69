package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_ZvjPZVQtU7AigAlXarG3I2KkrKA_Bean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.polaris.admintool.PurgeCommand_Bean;
import org.apache.polaris.admintool.config.AdminToolProducers_Bean;
import org.apache.polaris.admintool.config.AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean;
import org.apache.polaris.admintool.config.AdminToolProducers_ProducerMethod_metaStoreManagerFactory_0VL0zsZJ0IHQCZua1DOWbsx4BRU_Bean;
import org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory_Bean;

/**
 * Hands the container every bean of the application; the container loads this provider through
 * META-INF/services. Each call builds new bean objects, so a new container never sees the
 * contextual instances of an earlier one.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
   public Components getComponents(CurrentContextFactory currentContextFactory) {
      ArrayList beans = new ArrayList();
      // A bean is its own supplier, so a dependency is handed to a constructor as the bean itself.
      // Dependencies are built before the beans that take them.
      AdminToolProducers_Bean producersBean = new AdminToolProducers_Bean();
      beans.add(producersBean);
      beans.add(new AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean(producersBean));
      ConfigProducer_ProducerMethod_produceStringConfigProperty_ZvjPZVQtU7AigAlXarG3I2KkrKA_Bean stringConfigBean = new ConfigProducer_ProducerMethod_produceStringConfigProperty_ZvjPZVQtU7AigAlXarG3I2KkrKA_Bean();
      beans.add(stringConfigBean);
      AdminToolProducers_ProducerMethod_metaStoreManagerFactory_0VL0zsZJ0IHQCZua1DOWbsx4BRU_Bean factoryBean = new AdminToolProducers_ProducerMethod_metaStoreManagerFactory_0VL0zsZJ0IHQCZua1DOWbsx4BRU_Bean(producersBean, stringConfigBean);
      beans.add(factoryBean);
      beans.add(new JdbcMetaStoreManagerFactory_Bean());
      beans.add(new PurgeCommand_Bean(factoryBean));

      // The container refuses a lookup or an event whose qualifier is not named here, the ones it
      // fires itself at start and stop included.
      HashSet qualifiers = new HashSet();
      qualifiers.add("jakarta.enterprise.inject.Default");
      qualifiers.add("jakarta.enterprise.inject.Any");
      qualifiers.add("jakarta.enterprise.context.Initialized");
      qualifiers.add("jakarta.enterprise.context.BeforeDestroyed");
      qualifiers.add("jakarta.enterprise.context.Destroyed");
      qualifiers.add("io.smallrye.common.annotation.Identifier");
      qualifiers.add("org.eclipse.microprofile.config.inject.ConfigProperty");
      // No observers, custom contexts, interceptor bindings or removed beans. The members of
      // ConfigProperty are non-binding by their own annotations.
      return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), qualifiers, Map.of());
   }
}
