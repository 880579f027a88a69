/*
 * Builds PurgeCommand instances for the ArC container and describes them as a bean. The
 * constructor records the bean types and a supplier for the MetaStoreManagerFactory provider.
 * get(context) calls create, which calls doCreate to instantiate the command and fill its
 * metaStoreManagerFactory field from that provider. Equality rests on a fixed identifier string,
 * with a matching constant hashCode, and no field changes after construction.
 */
package org.apache.polaris.admintool;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

public class PurgeCommand_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier metaStoreManagerFactorySupplier;

   public PurgeCommand_Bean(Supplier metaStoreManagerFactorySupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.metaStoreManagerFactorySupplier = metaStoreManagerFactorySupplier;
         // Bean types are Callable<Integer>, PurgeCommand, BaseCommand and Object. Classes are
         // looked up by name through the context class loader with initialize=false, so no static
         // initializer runs here. A missing class reaches the caller through rethrow as the
         // original ClassNotFoundException, not wrapped.
         this.types = Sets.of(new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}, null), Class.forName("org.apache.polaris.admintool.PurgeCommand", false, classLoader), Object.class, Class.forName("org.apache.polaris.admintool.BaseCommand", false, classLoader));
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public String getIdentifier() {
      return "eBY735vqMc0pHl5J6yLWXT4VmcI";
   }

   public Object get() {
      return this;
   }

   private PurgeCommand doCreate(CreationalContext context) {
      PurgeCommand command = new PurgeCommand();

      try {
         Object provider = this.metaStoreManagerFactorySupplier.get();
         // The factory is resolved with a child of the caller's context, so any dependent objects
         // it creates are tied to that context.
         Object factory = ((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, context));
         command.metaStoreManagerFactory = (MetaStoreManagerFactory)factory;
         return command;
      } catch (RuntimeException e) {
         // Wraps the failure with the injection point's description, so the error names the
         // BaseCommand field that could not be filled.
         throw new RuntimeException("Error injecting org.apache.polaris.core.persistence.MetaStoreManagerFactory org.apache.polaris.admintool.BaseCommand.metaStoreManagerFactory", e);
      }
   }

   public PurgeCommand create(CreationalContext context) {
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

   public PurgeCommand get(CreationalContext context) {
      PurgeCommand command = this.create(context);
      // The command is registered with the parent context only when resolving it left dependent
      // instances there, so they are destroyed along with it; otherwise nothing is recorded.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return command;
      } else {
         CreationalContextImpl.addDependencyToParent(this, command, context);
         return command;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return PurgeCommand.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof InjectableBean && "eBY735vqMc0pHl5J6yLWXT4VmcI".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      return -1425576320;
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
