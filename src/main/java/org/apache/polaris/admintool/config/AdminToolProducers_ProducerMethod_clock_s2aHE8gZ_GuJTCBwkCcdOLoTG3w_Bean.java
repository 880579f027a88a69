/*
 * Exposes the Clock returned by AdminToolProducers.clock() as an application-scoped bean with
 * types Clock, InstantSource and Object. Lookups through get(context) receive one lazily built
 * client proxy. create and doCreate produce the real Clock: they obtain an AdminToolProducers
 * instance from the declaring bean, call clock(), and destroy that producers instance once a
 * non-null clock comes back.
 */
package org.apache.polaris.admintool.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.generator.AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.IllegalProductException;

import java.time.Clock;
import java.time.InstantSource;
import java.util.Set;
import java.util.function.Supplier;

public class AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier declaringProviderSupplier;
   /**
    * Held in a volatile field so that a proxy published by one thread is visible to others calling
    * proxy().
    */
   private volatile AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy proxy;

   private AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy proxy() {
      AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         // The proxy is built with the same identifier string that getIdentifier returns.
         proxy = new AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy("Sv-GJ1FbFVKHQbZGPv03aE86EcQ");
         this.proxy = proxy;
      }

      return proxy;
   }

   public AdminToolProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_Bean(Supplier declaringProviderSupplier) {
      this.declaringProviderSupplier = declaringProviderSupplier;
      this.types = Sets.of(Clock.class, Object.class, InstantSource.class);
   }

   public String getIdentifier() {
      return "Sv-GJ1FbFVKHQbZGPv03aE86EcQ";
   }

   public Object get() {
      return this;
   }

   private Clock doCreate(CreationalContext context) {
      // The declaring instance gets a fresh context, separate from the caller's, so destroying it
      // afterwards releases only what the producers instance created.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      Object declaringProvider = this.declaringProviderSupplier.get();
      AdminToolProducers producers = (AdminToolProducers)((InjectableReferenceProvider)declaringProvider).get(declaringContext);
      Clock clock = producers.clock();
      // Null is refused because an application-scoped bean needs a real object behind its proxy.
      // On that path the exception is thrown before the producers instance is destroyed.
      if (clock != null) {
         ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
         return clock;
      } else {
         throw new IllegalProductException("Normal scoped producer method may not return null: org.apache.polaris.admintool.config.AdminToolProducers.clock()");
      }
   }

   public Clock create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   public Clock get(CreationalContext context) {
      // Never calls create; the instance behind the proxy comes from the application scope's
      // context.
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public InjectableBean getDeclaringBean() {
      // Resolved from the supplier on each call rather than cached.
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return AdminToolProducers.class;
   }

   public Class getImplementationClass() {
      return Clock.class;
   }

   public InjectableBean.Kind getKind() {
      return InjectableBean.Kind.PRODUCER_METHOD;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof InjectableBean && "Sv-GJ1FbFVKHQbZGPv03aE86EcQ".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      return 1045400669;
   }

   public String toString() {
      return Beans.toString(this);
   }
}
