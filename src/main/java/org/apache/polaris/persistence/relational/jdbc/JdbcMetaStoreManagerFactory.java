/*
 * Deletes the given realms' rows from the entities table over one JDBC connection, which each call
 * opens from the default datasource's URL, username and password. The config is read at call time,
 * not at creation, so a URL set after the factory exists is still used.
 */
package org.apache.polaris.persistence.relational.jdbc;

import io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.common.runtime.DataSourceUtil;
import io.quarkus.datasource.runtime.DataSourceRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.smallrye.common.annotation.Identifier;
import io.smallrye.config.SmallRyeConfig;
import jakarta.enterprise.context.Dependent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The metastore in the default datasource's PostgreSQL database. The database is reached only
 * when realms are purged, so creating the factory needs none.
 */
@Dependent
@Identifier("relational-jdbc")
public class JdbcMetaStoreManagerFactory implements MetaStoreManagerFactory {

  @Override
  public Map<String, Integer> purgeRealms(Iterable<String> realms) {
    SmallRyeConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
    DataSourceJdbcRuntimeConfig jdbc =
        config
            .getConfigMapping(DataSourcesJdbcRuntimeConfig.class)
            .dataSources()
            .get(DataSourceUtil.DEFAULT_DATASOURCE_NAME)
            .jdbc();
    DataSourceRuntimeConfig dataSource =
        config
            .getConfigMapping(DataSourcesRuntimeConfig.class)
            .dataSources()
            .get(DataSourceUtil.DEFAULT_DATASOURCE_NAME);
    // A missing URL fails here, before any connection is opened, with a message that names the
    // property.
    String url =
        jdbc.url()
            .orElseThrow(() -> new IllegalStateException("quarkus.datasource.jdbc.url is not set"));
    // An absent username or password is passed to the driver as null.
    try (Connection connection =
        DriverManager.getConnection(
            url, dataSource.username().orElse(null), dataSource.password().orElse(null))) {
      // All realms go in one transaction: either every one is purged or none is.
      connection.setAutoCommit(false);
      try (PreparedStatement delete =
          connection.prepareStatement("DELETE FROM entities WHERE realm_id = ?")) {
        Map<String, Integer> purged = new LinkedHashMap<>();
        // One prepared statement serves every realm, and the map keeps the given order. A realm
        // given twice keeps a single entry holding its second count, which is 0, because its rows
        // are already gone.
        for (String realm : realms) {
          delete.setString(1, realm);
          purged.put(realm, delete.executeUpdate());
        }
        connection.commit();
        return purged;
      } catch (SQLException | RuntimeException e) {
        connection.rollback();
        throw e;
      }
    } catch (SQLException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
