package org.apache.polaris.persistence.relational.jdbc;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import io.smallrye.common.annotation.Identifier;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Dependent bean for JdbcMetaStoreManagerFactory, the factory of persistence type
 * "relational-jdbc". Each get(context) builds a new factory.
 */
public class JdbcMetaStoreManagerFactory_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Set qualifiers;

   public JdbcMetaStoreManagerFactory_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Resolvable as MetaStoreManagerFactory, JdbcMetaStoreManagerFactory or Object. Classes
         // are loaded without being initialised.
         this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, classLoader), Class.forName("org.apache.polaris.persistence.relational.jdbc.JdbcMetaStoreManagerFactory", false, classLoader));
         // @Identifier replaces @Default, so only a lookup that names "relational-jdbc", or an
         // @Any one, finds this bean.
         this.qualifiers = Sets.of(Any.Literal.INSTANCE, Identifier.Literal.of("relational-jdbc"));
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public String getIdentifier() {
      return "3PI3qug8oqBVSfuq5_CdnVQNZQ8";
   }

   public Object get() {
      return this;
   }

   private JdbcMetaStoreManagerFactory doCreate(CreationalContext context) {
      // No fields are injected; the instance comes from a plain constructor call.
      return new JdbcMetaStoreManagerFactory();
   }

   public JdbcMetaStoreManagerFactory create(CreationalContext context) {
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

   public JdbcMetaStoreManagerFactory get(CreationalContext context) {
      JdbcMetaStoreManagerFactory factory = this.create(context);
      // The factory is registered with the parent context only when creation left dependents.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return factory;
      } else {
         CreationalContextImpl.addDependencyToParent(this, factory, context);
         return factory;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Set getQualifiers() {
      return this.qualifiers;
   }

   public Class getBeanClass() {
      return JdbcMetaStoreManagerFactory.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality rests on the identifier alone, which is consistent with the constant hash
         // code.
         return other instanceof InjectableBean && "3PI3qug8oqBVSfuq5_CdnVQNZQ8".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      return 398072976;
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
