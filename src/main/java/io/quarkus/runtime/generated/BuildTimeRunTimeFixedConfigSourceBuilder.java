/*
 * Holds a fixed set of configuration values for application identity, datasource, live-reload,
 * locale and logging in one static ConfigSource, built once when the class loads. configBuilder
 * adds that same source to every SmallRyeConfigBuilder it is given. The map is wrapped first in a
 * DefaultValuesConfigSource with ordinal Integer.MAX_VALUE and then in a DisableableConfigSource.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {
    /**
     * Assigned once in the static block and never replaced, so every builder passed to
     * configBuilder gets this one instance.
     */
    static final ConfigSource source;

    static {
        HashMap map = new HashMap();
        map.put("quarkus.analytics.timeout", "3000");
        map.put("quarkus.application.name", "Apache Polaris Admin Tool (incubating)");
        map.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        map.put("quarkus.application.version", "1.1.0-incubating");
        map.put("quarkus.datasource.db-kind", "postgresql");
        map.put("quarkus.datasource.dev-ui.allow-sql", "false");
        map.put("quarkus.datasource.dev-ui.enabled", "true");
        map.put("quarkus.datasource.devservices.enabled", "false");
        map.put("quarkus.datasource.devservices.reuse", "true");
        map.put("quarkus.datasource.devservices.show-logs", "false");
        map.put("quarkus.datasource.health-exclude", "false");
        map.put("quarkus.datasource.health.enabled", "true");
        map.put("quarkus.datasource.jdbc", "true");
        map.put("quarkus.datasource.jdbc.telemetry", "false");
        map.put("quarkus.datasource.jdbc.transactions", "enabled");
        map.put("quarkus.datasource.metrics.enabled", "false");
        // Durations such as "30s" and "2s" stay plain strings here and become java.time.Duration
        // through the Duration converter registered in RunTimeConfigCustomizer.
        map.put("quarkus.live-reload.connect-timeout", "30s");
        map.put("quarkus.live-reload.enabled", "true");
        map.put("quarkus.live-reload.instrumentation", "false");
        map.put("quarkus.live-reload.retry-interval", "2s");
        map.put("quarkus.live-reload.retry-max-attempts", "10");
        // The Locale converter registered in RunTimeConfigCustomizer parses "fr-FR" when the value
        // is read as a java.util.Locale.
        map.put("quarkus.locales", "fr-FR");
        map.put("quarkus.log.decorate-stacktraces", "true");
        map.put("quarkus.log.metrics.enabled", "false");
        map.put("quarkus.log.min-level", "DEBUG");
        // Integer.MAX_VALUE is the largest int ordinal, so a key set here outranks the same key in
        // any source whose ordinal is lower.
        DefaultValuesConfigSource defaultSource = new DefaultValuesConfigSource(map, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
        source = new DisableableConfigSource(defaultSource);
    }

    /**
     * Mutates the builder it receives and returns that same object so that calls can be chained.
     */
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        builder.withSources(source);
        return builder;
    }
}
