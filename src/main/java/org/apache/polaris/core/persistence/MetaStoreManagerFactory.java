package org.apache.polaris.core.persistence;

import java.util.Map;

/** Gives access to the metastore of one kind of persistence. */
public interface MetaStoreManagerFactory {

  /**
   * Removes every metastore row of the given realms.
   *
   * @return for each realm, in the order given, the number of rows removed
   */
  Map<String, Integer> purgeRealms(Iterable<String> realms);
}
