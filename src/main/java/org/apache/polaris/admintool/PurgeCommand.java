/*
 * Picocli command that purges every realm given with -r or --realm through the injected factory
 * and prints one line per realm. A failure becomes exit code 1.
 */
package org.apache.polaris.admintool;

import java.io.PrintWriter;
import java.util.List;
import java.util.Map;
import picocli.CommandLine;

@CommandLine.Command(
    name = "purge",
    mixinStandardHelpOptions = true,
    description = "Purge realms and all their metastore rows.")
public class PurgeCommand extends BaseCommand {

  @CommandLine.Option(
      names = {"-r", "--realm"},
      paramLabel = "<realm>",
      required = true,
      description = "The name of a realm to purge.")
  List<String> realms;

  @Override
  public Integer call() {
    // Only RuntimeException is caught. JdbcMetaStoreManagerFactory turns SQL errors and a missing
    // URL into IllegalStateException, so those end here, with the message on stderr.
    try {
      Map<String, Integer> purged = metaStoreManagerFactory.purgeRealms(realms);
      PrintWriter out = spec.commandLine().getOut();
      purged.forEach((realm, rows) -> out.printf("Purged realm %s: %d rows removed%n", realm, rows));
      return CommandLine.ExitCode.OK;
    } catch (RuntimeException e) {
      spec.commandLine().getErr().println("Purge failed: " + e.getMessage());
      return CommandLine.ExitCode.SOFTWARE;
    }
  }
}
