/*
 * Configures the builder for the static-init config, which GeneratedMain.installConfig builds and
 * installs before the runtime config. The customizer and the build-time fixed source go in first,
 * then the defaults, the converters and the mappings, all taken from shared holders.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

public final class StaticInitConfig extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Maps the six build-time roots that RunTimeConfigCustomizer takes from the config active while
     * the runtime config is built, with the sources and converters they read.
     */
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withCustomizer(builder, new StaticInitConfigBuilder());
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder());
        withDefaultValues(builder, RunTimeConfigCustomizer.defaults);
        // The three converters share priority 200, and each is a single instance held by
        // SharedConfig rather than a new one built for each config.
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        // The mapping objects come from SharedConfig too.
        withMapping(builder, SharedConfig.dataSourcesBuildTimeConfig);
        withMapping(builder, SharedConfig.localesBuildTimeConfig);
        withMapping(builder, SharedConfig.logBuildTimeConfig);
        withMapping(builder, SharedConfig.liveReloadConfig);
        withMapping(builder, SharedConfig.applicationConfig);
        withMapping(builder, SharedConfig.dataSourcesJdbcBuildTimeConfig);
    }
}
