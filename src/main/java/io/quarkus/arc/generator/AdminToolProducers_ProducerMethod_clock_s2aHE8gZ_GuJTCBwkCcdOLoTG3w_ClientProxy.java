package io.quarkus.arc.generator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.enterprise.context.ApplicationScoped;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;

/**
 * Client proxy of the application-scoped Clock. It holds no Clock itself: every call looks up the
 * contextual instance in the application context, which creates it through the bean on first use.
 */
public class AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy extends Clock implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext applicationContext;

   public AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy(String beanIdentifier) {
      // The bean and the context come from the running container, so the proxy is built only
      // once the container has started.
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanIdentifier);
      this.applicationContext = container.getActiveContext(ApplicationScoped.class);
   }

   private Clock arc$delegate() {
      return (Clock)ClientProxies.getApplicationScopedDelegate(this.applicationContext, this.bean);
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public ZoneId getZone() {
      return this.arc$delegate().getZone();
   }

   public Clock withZone(ZoneId zone) {
      return this.arc$delegate().withZone(zone);
   }

   public Instant instant() {
      return this.arc$delegate().instant();
   }

   public long millis() {
      return this.arc$delegate().millis();
   }

   public boolean equals(Object other) {
      return this.arc$delegate().equals(other);
   }

   public int hashCode() {
      return this.arc$delegate().hashCode();
   }

   public String toString() {
      return this.arc$delegate().toString();
   }
}
