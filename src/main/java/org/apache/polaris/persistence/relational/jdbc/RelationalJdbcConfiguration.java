package org.apache.polaris.persistence.relational.jdbc;

/** Settings of the relational JDBC persistence; this tool reads none of them. */
public interface RelationalJdbcConfiguration {}
