package io.quarkus.runner;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.generated.RunTimeConfig;
import io.quarkus.runtime.generated.StaticInitConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.concurrent.ExecutorService;

import org.apache.polaris.admintool.PurgeCommand;

import picocli.CommandLine;

/**
 * Main class: installs the config, runs the startup task, starts the container and runs the purge
 * command on the arguments. Each run stops what it started, so one JVM may run it again.
 */
public class GeneratedMain {
    public static void main(String... args) {
        System.exit(run(args));
    }

    public static int run(String... args) {
        installConfig();
        // Closing the startup context runs its shutdown tasks, which shut the executor down.
        try (StartupContext context = new StartupContext()) {
            ArcContainer container = start(context);
            try {
                PurgeCommand command = container.instance(PurgeCommand.class).get();
                return new CommandLine(command).execute(args);
            } finally {
                Arc.shutdown();
            }
        }
    }

    /**
     * Installs the static-init config, then builds the runtime config, which takes the build-time
     * mappings from it, and installs that in its place.
     */
    public static void installConfig() {
        SmallRyeConfigBuilder staticInitBuilder = new SmallRyeConfigBuilder();
        new StaticInitConfig().configBuilder(staticInitBuilder);
        QuarkusConfigFactory.setConfig(staticInitBuilder.build());
        // RunTimeConfig adds customizers, so it is applied here rather than handed to the builder
        // as one.
        SmallRyeConfigBuilder runTimeBuilder = new SmallRyeConfigBuilder();
        new RunTimeConfig().configBuilder(runTimeBuilder);
        QuarkusConfigFactory.setConfig(runTimeBuilder.build());
    }

    /**
     * Runs the startup task and starts the container with the executor that the task stored.
     */
    public static ArcContainer start(StartupContext context) {
        new ThreadPoolSetup$createExecutor2117483448().deploy(context);
        ArcContainer container = Arc.initialize();
        Arc.setExecutor((ExecutorService) context.getValue("proxykey18"));
        return container;
    }
}
