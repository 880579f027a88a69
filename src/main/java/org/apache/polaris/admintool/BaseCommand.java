/*
 * Base of the picocli commands: the container injects the metastore factory, and picocli fills
 * spec with the running command's model.
 */
package org.apache.polaris.admintool;

import jakarta.inject.Inject;
import java.util.concurrent.Callable;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import picocli.CommandLine;

public abstract class BaseCommand implements Callable<Integer> {

  @Inject MetaStoreManagerFactory metaStoreManagerFactory;

  @CommandLine.Spec CommandLine.Model.CommandSpec spec;
}
