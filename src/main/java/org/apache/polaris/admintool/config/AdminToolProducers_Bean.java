/*
 * Describes AdminToolProducers to the ArC container as a bean with types AdminToolProducers and
 * Object, and creates instances with its no-argument constructor. The producer-method beans in
 * this package call their producer methods on an AdminToolProducers instance obtained from their
 * declaring bean. Those beans destroy that instance once the product is returned.
 */
package org.apache.polaris.admintool.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

public class AdminToolProducers_Bean implements InjectableBean, Supplier {
   private final Set types;

   public AdminToolProducers_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // The class is looked up by name without initializing it; a ClassNotFoundException is
         // rethrown as is through rethrow.
         this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.admintool.config.AdminToolProducers", false, classLoader));
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public String getIdentifier() {
      return "xCE1Jyzklt_HW1gVACP3vjk050E";
   }

   public Object get() {
      return this;
   }

   private AdminToolProducers doCreate(CreationalContext context) {
      return new AdminToolProducers();
   }

   public AdminToolProducers create(CreationalContext context) {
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

   public AdminToolProducers get(CreationalContext context) {
      AdminToolProducers producers = this.create(context);
      // The new instance is registered with the parent context only when that context holds
      // dependent instances.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return producers;
      } else {
         CreationalContextImpl.addDependencyToParent(this, producers, context);
         return producers;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return AdminToolProducers.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is by identifier string, so any InjectableBean reporting the same identifier
         // counts as equal.
         return other instanceof InjectableBean && "xCE1Jyzklt_HW1gVACP3vjk050E".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      // hashCode is a constant, so beans that are equal by identifier also hash alike.
      return 2034253563;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable unchecked, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
