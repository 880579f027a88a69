/*
 * Registers runtime default values, type converters, a properties-location source factory and
 * config mapping descriptors on a SmallRyeConfigBuilder. The defaults come from a static map that
 * is filled once when the class loads. The converters and mapping descriptors are static fields of
 * SharedConfig, so the first call to configBuilder triggers SharedConfig's static initializer.
 * Every call registers the same shared instances.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * A mutable static map shared by all builders; the initial capacity of 14 is only a sizing
     * hint, and the block below puts ten entries in it.
     */
    static Map defaults = new HashMap(14);

    static {
        // The quotes keep a dotted category name as one segment of the property name, so it does
        // not split at each dot, and the value is a comma-separated list of prefixes.
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.category.\"io.quarkus.agroal.deployment\".level", "ERROR");
        // These are default values, so the same key from any other source takes their place.
        defaults.put("quarkus.log.level", "WARN");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("polaris.persistence.type", "relational-jdbc");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        // The active profile defaults to "prod" unless another source sets quarkus.profile.
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
    }

    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withDefaultValues(builder, defaults);
        // Each converter is bound to a type given by its class-name string, with priority 200 on
        // every one, and it comes from the shared SharedConfig instance.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        // Adds a factory, not a fixed source, so the properties files it loads are found from
        // locations read out of the configuration.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // The six build-time and live-reload mappings are registered through withMappingInstance,
        // and the runtime ones below through withMapping; each argument is a SharedConfig
        // descriptor that pairs a mapping class name with its prefix.
        withMappingInstance(builder, SharedConfig.dataSourcesBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.liveReloadConfig);
        withMappingInstance(builder, SharedConfig.applicationConfig);
        withMappingInstance(builder, SharedConfig.dataSourcesJdbcBuildTimeConfig);
        // Four of the descriptors registered here, counting both groups, share the prefix
        // "quarkus.datasource", with the JDBC and generic runtime and build-time mappings each
        // reading their own subset.
        withMapping(builder, SharedConfig.dataSourcesJdbcRuntimeConfig);
        withMapping(builder, SharedConfig.dataSourcesRuntimeConfig);
        withMapping(builder, SharedConfig.eclipseLinkConfiguration);
        withMapping(builder, SharedConfig.shutdownConfig);
        withMapping(builder, SharedConfig.launchConfig);
        withMapping(builder, SharedConfig.initRuntimeConfig);
        withMapping(builder, SharedConfig.bannerRuntimeConfig);
        withMapping(builder, SharedConfig.consoleRuntimeConfig);
        withMapping(builder, SharedConfig.quarkusRelationalJdbcConfiguration);
        withMapping(builder, SharedConfig.logRuntimeConfig);
        withMapping(builder, SharedConfig.picocliConfiguration);
        withMapping(builder, SharedConfig.threadPoolConfig);
        withMapping(builder, SharedConfig.configConfig);
        withMapping(builder, SharedConfig.transactionManagerConfiguration);
    }
}
