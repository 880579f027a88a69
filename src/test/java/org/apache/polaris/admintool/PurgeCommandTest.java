/*
 * Runs GeneratedMain.run in-process and checks exit codes, captured output and the rows left in
 * the entities table. Only the purge test needs the database named by the QUARKUS_DATASOURCE_*
 * environment variables, because the other cases fail or finish before the factory opens a
 * connection.
 */
package org.apache.polaris.admintool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.GeneratedMain;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the program in-process against the PostgreSQL database that the environment names. */
class PurgeCommandTest {
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final ByteArrayOutputStream err = new ByteArrayOutputStream();
  private PrintStream stdout;
  private PrintStream stderr;

  /**
   * Picocli's writers are built from System.out and System.err when run creates the CommandLine,
   * which happens after this swap, so the buffers catch its output.
   */
  @BeforeEach
  void captureOutput() {
    stdout = System.out;
    stderr = System.err;
    System.setOut(new PrintStream(out, true));
    System.setErr(new PrintStream(err, true));
  }

  @AfterEach
  void restore() {
    System.setOut(stdout);
    System.setErr(stderr);
    // Some tests set these two keys, and clearing them lets later tests take the URL and the type
    // from their other sources.
    System.clearProperty("quarkus.datasource.jdbc.url");
    System.clearProperty("polaris.persistence.type");
  }

  @Test
  void purgeRemovesOnlyTheGivenRealms() throws Exception {
    try (Connection connection =
            DriverManager.getConnection(
                System.getenv("QUARKUS_DATASOURCE_JDBC_URL"),
                System.getenv("QUARKUS_DATASOURCE_USERNAME"),
                System.getenv("QUARKUS_DATASOURCE_PASSWORD"));
        Statement statement = connection.createStatement()) {
      // Old rows of the three realms are removed first so the counts start from a known state.
      // Realm c is the control that must survive.
      statement.executeUpdate("DELETE FROM entities WHERE realm_id IN ('a', 'b', 'c')");
      // Realm a gets two rows and b one, so the printed counts must be 2 and 1.
      statement.executeUpdate("INSERT INTO entities VALUES ('a', 1), ('a', 2), ('b', 1), ('c', 1)");

      // The short and long option forms both add to the same realm list.
      assertEquals(0, GeneratedMain.run("-r", "a", "--realm", "b"));

      Map<String, Integer> left = new HashMap<>();
      try (ResultSet rows =
          statement.executeQuery(
              "SELECT realm_id, count(*) FROM entities WHERE realm_id IN ('a', 'b', 'c')"
                  + " GROUP BY realm_id")) {
        while (rows.next()) {
          left.put(rows.getString(1), rows.getInt(2));
        }
      }
      // Only c remains, with its one row, so nothing outside the given realms was deleted.
      assertEquals(Map.of("c", 1), left);
    }
    assertTrue(out.toString().contains("Purged realm a: 2 rows removed"), out::toString);
    assertTrue(out.toString().contains("Purged realm b: 1 rows removed"), out::toString);
  }

  @Test
  void usageNeedsARealmAndNoDatabase() {
    // Without --realm, picocli reports a usage error with exit code 2 before call() runs.
    assertEquals(2, GeneratedMain.run());
    assertTrue(err.toString().contains("Missing required option: '--realm=<realm>'"), err::toString);

    // An empty URL does not matter for --help, which never calls the factory.
    System.setProperty("quarkus.datasource.jdbc.url", "");
    assertEquals(0, GeneratedMain.run("--help"));
    assertTrue(out.toString().contains("Usage: purge"), out::toString);
  }

  @Test
  void purgeWithoutDatasourceUrlFails() {
    System.setProperty("quarkus.datasource.jdbc.url", "");
    // The URL failure is caught in the command, so the run returns a non-zero code instead of
    // throwing.
    assertNotEquals(0, GeneratedMain.run("-r", "a"));
    assertTrue(err.toString().contains("quarkus.datasource.jdbc.url"), err::toString);
  }

  @Test
  void unknownPersistenceTypeFailsNamingIt() {
    System.setProperty("polaris.persistence.type", "no-such-type");
    // The selection failure may arrive wrapped, so the whole cause chain is searched for the
    // requested type name.
    Throwable failure = assertThrows(RuntimeException.class, () -> GeneratedMain.run("-r", "a"));
    StringBuilder messages = new StringBuilder();
    for (Throwable t = failure; t != null; t = t.getCause()) {
      messages.append(t.getMessage()).append('\n');
    }
    assertTrue(messages.toString().contains("no-such-type"), messages::toString);
  }
}
