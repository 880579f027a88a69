package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.smallrye.config.ConfigMapping;

/** Settings of the EclipseLink persistence; this tool reads none of them. */
@ConfigMapping(prefix = "polaris.persistence.eclipselink")
public interface EclipseLinkConfiguration {}
