/*
 * Drives GeneratedMain's steps in-process in the order run uses: installConfig, then start inside
 * a StartupContext, then Arc.shutdown and closing the context. The tests check which source each
 * value comes from, the executor's life span and how the clock is bound.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The config, the thread pool and the container, as GeneratedMain sets them up. */
class StartupTest {

  /**
   * System properties outlive a test in the JVM, so each one set here is cleared before the next
   * test builds its config.
   */
  @AfterEach
  void clearProperties() {
    for (String key :
        new String[] {
          "quarkus.config.locations",
          "quarkus.application.name",
          "polaris.persistence.type",
          "quarkus.thread-pool.max-threads"
        }) {
      System.clearProperty(key);
    }
  }

  @Test
  void runtimeConfigLayersItsSources(@TempDir Path dir) throws Exception {
    // This file can be found only through quarkus.config.locations, so reading back 45 seconds
    // shows that location is loaded.
    Path file = Files.writeString(dir.resolve("extra.properties"), "quarkus.thread-pool.keep-alive-time=45s\n");
    System.setProperty("quarkus.config.locations", file.toUri().toString());
    System.setProperty("quarkus.application.name", "from-system-property");
    System.setProperty("polaris.persistence.type", "from-system-property");

    GeneratedMain.installConfig();

    SmallRyeConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
    // The system property does not win for quarkus.application.name, whose value comes from the
    // build-time fixed source. The runtime key polaris.persistence.type does take the system
    // property.
    assertEquals(
        "BuildTime RunTime Fixed",
        config.getConfigValue("quarkus.application.name").getConfigSourceName());
    assertEquals("from-system-property", config.getValue("polaris.persistence.type", String.class));
    assertEquals(
        Duration.ofSeconds(45),
        config.getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool").keepAliveTime());
  }

  @Test
  void threadPoolServesTheContainerUntilTheProgramEnds() throws Exception {
    GeneratedMain.installConfig();
    try (StartupContext context = new StartupContext()) {
      ArcContainer container = GeneratedMain.start(context);
      try {
        ExecutorService executor = (ExecutorService) context.getValue("proxykey18");
        // The executor the startup task stored is the same object the container hands out.
        assertSame(executor, container.getExecutorService());
        String thread = executor.submit(() -> Thread.currentThread().getName()).get(10, TimeUnit.SECONDS);
        assertTrue(thread.startsWith("executor-thread"), thread);
      } finally {
        Arc.shutdown();
      }
    }

    // A full run after the manual start shows the startup can repeat in one JVM. Afterwards, the
    // executor that ExecutorRecorder reports rejects work, because closing the context shut it
    // down.
    assertEquals(0, GeneratedMain.run("--help"));
    assertThrows(RejectedExecutionException.class, () -> ExecutorRecorder.getCurrent().execute(() -> {}));
  }

  @Test
  void invalidThreadPoolValueStopsTheStart() {
    // A value that cannot convert to a number must stop the start with a message naming the key.
    System.setProperty("quarkus.thread-pool.max-threads", "many");
    Exception failure = assertThrows(Exception.class, () -> GeneratedMain.run("--help"));
    assertTrue(failure.getMessage().contains("quarkus.thread-pool.max-threads"), failure::getMessage);
  }

  @Test
  void clockIsOneApplicationScopedUtcProxy() {
    GeneratedMain.installConfig();
    try (StartupContext context = new StartupContext()) {
      ArcContainer container = GeneratedMain.start(context);
      try {
        Clock clock = container.instance(Clock.class).get();
        // Each lookup returns the same client proxy. The 60-second bound only allows for a slow
        // run while showing that the clock reads the system time.
        assertInstanceOf(ClientProxy.class, clock);
        assertSame(clock, container.instance(Clock.class).get());
        assertEquals(ZoneOffset.UTC, clock.getZone());
        assertTrue(Duration.between(clock.instant(), Instant.now()).abs().toSeconds() < 60);
      } finally {
        Arc.shutdown();
      }
    }
  }
}
