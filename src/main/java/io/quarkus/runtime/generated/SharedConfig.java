/*
 * Central holder for the converter instances and config-mapping descriptors that
 * RunTimeConfigCustomizer registers on each builder. Each descriptor comes from configClass, which
 * pairs a mapping class name with its property prefix, and is followed by ensureLoaded calls for
 * that class and the nested group types it uses. Everything is assigned once when the class is
 * first used, before RunTimeConfigCustomizer can read any field. Several mappings share a prefix:
 * four use "quarkus.datasource", two use "quarkus.log" and three use the bare "quarkus" root.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.smallrye.config.ConfigMappings;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Abstract and holding only static members, it acts as a namespace, and it extends
 * AbstractConfigBuilder to gain the unqualified configClass and ensureLoaded calls.
 */
public abstract class SharedConfig extends AbstractConfigBuilder {
    /**
     * One instance for each converted type, shared by every builder that RunTimeConfigCustomizer
     * configures.
     */
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    /**
     * Bound to java.util.logging.Level, this converter handles level strings such as "WARN",
     * "WARNING", "ERROR" and "DEBUG" that appear in the default maps.
     */
    static Converter levelConverter = new LevelConverter();
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter pathConverter = new PathConverter();
    /**
     * The only descriptor set in its own declaration; Java runs static field initializers and
     * static blocks in textual order, so this one is assigned before the block below.
     */
    static ConfigMappings.ConfigClass logBuildTimeConfig = configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
    /**
     * These descriptors stay null until the static block below assigns each of them.
     */
    static ConfigMappings.ConfigClass dataSourcesJdbcRuntimeConfig;
    static ConfigMappings.ConfigClass liveReloadConfig;
    static ConfigMappings.ConfigClass dataSourcesRuntimeConfig;
    static ConfigMappings.ConfigClass eclipseLinkConfiguration;
    static ConfigMappings.ConfigClass shutdownConfig;
    static ConfigMappings.ConfigClass launchConfig;
    static ConfigMappings.ConfigClass initRuntimeConfig;
    static ConfigMappings.ConfigClass bannerRuntimeConfig;
    static ConfigMappings.ConfigClass applicationConfig;
    static ConfigMappings.ConfigClass dataSourcesJdbcBuildTimeConfig;
    static ConfigMappings.ConfigClass consoleRuntimeConfig;
    static ConfigMappings.ConfigClass dataSourcesBuildTimeConfig;
    static ConfigMappings.ConfigClass quarkusRelationalJdbcConfiguration;
    static ConfigMappings.ConfigClass logRuntimeConfig;
    static ConfigMappings.ConfigClass localesBuildTimeConfig;
    static ConfigMappings.ConfigClass picocliConfiguration;
    static ConfigMappings.ConfigClass threadPoolConfig;
    static ConfigMappings.ConfigClass configConfig;
    static ConfigMappings.ConfigClass transactionManagerConfiguration;

    static {
        // Names the nested category group right after its mapping class, and the same pattern of
        // mapping first and nested types second repeats for each descriptor below.
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        // First of four descriptors on "quarkus.datasource"; the runtime JDBC mapping also loads
        // its per-name outer type and the single-datasource type.
        dataSourcesJdbcRuntimeConfig = configClass("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig");
        liveReloadConfig = configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        dataSourcesRuntimeConfig = configClass("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceRuntimeConfig");
        // The two persistence mappings of the application, this one and the relational JDBC one,
        // use their own prefixes rather than a "quarkus" prefix.
        eclipseLinkConfiguration = configClass("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration", "polaris.persistence.eclipselink");
        ensureLoaded("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration");
        shutdownConfig = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        launchConfig = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        // Bound to the bare "quarkus" root, as are localesBuildTimeConfig and configConfig, so
        // each reads only its own keys directly under that root.
        initRuntimeConfig = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        bannerRuntimeConfig = configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        applicationConfig = configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        // The build-time JDBC mapping also loads its per-name outer type, the single-datasource
        // type and a dev UI group.
        dataSourcesJdbcBuildTimeConfig = configClass("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig");
        consoleRuntimeConfig = configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        // The build-time datasource mapping is listed with the dev services group it uses.
        dataSourcesBuildTimeConfig = configClass("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig");
        // The mapping is followed by a type from a different package, which is loaded here as
        // well.
        quarkusRelationalJdbcConfiguration = configClass("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration", "polaris.persistence.relational.jdbc");
        ensureLoaded("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration");
        ensureLoaded("org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration");
        // Shares "quarkus.log" with logBuildTimeConfig and is followed by its nested groups:
        // category, console, async, file with rotation, cleanup filter, socket and syslog.
        logRuntimeConfig = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        localesBuildTimeConfig = configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        picocliConfiguration = configClass("io.quarkus.picocli.runtime.PicocliConfiguration", "quarkus.picocli");
        ensureLoaded("io.quarkus.picocli.runtime.PicocliConfiguration");
        // The prefix "quarkus.thread-pool" must match the one ThreadPoolSetup passes to
        // getConfigMapping for ThreadPoolConfig.
        threadPoolConfig = configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        configConfig = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        // The transaction manager mapping is followed by its nested object store group.
        transactionManagerConfiguration = configClass("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig");
    }
}
