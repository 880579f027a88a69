/*
 * Exposes the MetaStoreManagerFactory chosen by AdminToolProducers.metaStoreManagerFactory(String,
 * Instance) as a bean with types MetaStoreManagerFactory and Object; no scope is declared here.
 * The constructor prepares two injection sources: the configured value of polaris.persistence.type
 * for the String parameter, and an @Any Instance<MetaStoreManagerFactory> for the second
 * parameter. Each get(context) calls create, so every lookup runs the producer method again.
 * doCreate resolves a producers instance and the two arguments, calls the producer method, then
 * destroys the producers instance.
 */
package org.apache.polaris.admintool.config;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class AdminToolProducers_ProducerMethod_metaStoreManagerFactory_0VL0zsZJ0IHQCZua1DOWbsx4BRU_Bean implements InjectableBean, Supplier {
   private final Set types;
   private final Supplier declaringProviderSupplier;
   private final Supplier injectionPointSupplier;
   private final Supplier instanceSupplier;

   public AdminToolProducers_ProducerMethod_metaStoreManagerFactory_0VL0zsZJ0IHQCZua1DOWbsx4BRU_Bean(Supplier declaringProviderSupplier, Supplier delegateSupplier) {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.declaringProviderSupplier = declaringProviderSupplier;

         HashSet qualifiers = new HashSet();
         // The qualifier for the String parameter names the property polaris.persistence.type,
         // with the annotation's marker for no default value.
         ConfigProperty_ArcAnnotationLiteral literal = new ConfigProperty_ArcAnnotationLiteral("polaris.persistence.type", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
         qualifiers.add(literal);
         HashSet annotations = new HashSet();
         // A second literal with the same values fills the annotation set, so qualifiers and
         // annotations are kept as separate sets.
         literal = new ConfigProperty_ArcAnnotationLiteral("polaris.persistence.type", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
         annotations.add(literal);
         Class[] parameterTypes = new Class[]{String.class, Instance.class};
         // The producer method is located by name and by the exact parameter types String and
         // Instance; the injection point records it together with parameter position 0 and
         // delegateSupplier.
         Method method = Reflections.findMethod(AdminToolProducers.class, "metaStoreManagerFactory", parameterTypes);
         CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, delegateSupplier, String.class, qualifiers, annotations, method, 0, false);
         this.injectionPointSupplier = new FixedValueSupplier(injectionPointProvider);

         HashSet instanceQualifiers = new HashSet();
         instanceQualifiers.add(Any.Literal.INSTANCE);
         Type[] typeArguments = new Type[]{Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, classLoader)};
         Class instanceClass = Class.forName("jakarta.enterprise.inject.Instance", false, classLoader);
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass, typeArguments, null);
         Set instanceAnnotations = Set.of();
         // The second argument is an Instance<MetaStoreManagerFactory> at position 1, qualified
         // with @Any. This gives the producer method a handle over beans of that type whatever
         // their other qualifiers.
         InstanceProvider instanceProvider = new InstanceProvider(instanceType, instanceQualifiers, null, instanceAnnotations, null, 1, false);
         this.instanceSupplier = new FixedValueSupplier(instanceProvider);

         // Bean types are only Object and MetaStoreManagerFactory, looked up by name without class
         // initialization.
         this.types = Sets.of(Object.class, Class.forName("org.apache.polaris.core.persistence.MetaStoreManagerFactory", false, classLoader));
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public String getIdentifier() {
      return "Z1X6_1q6ir33dmBVeQmYQCcqnWU";
   }

   public Object get() {
      return this;
   }

   private MetaStoreManagerFactory doCreate(CreationalContext context) {
      // The producers instance is obtained in its own context, apart from the caller's, so
      // destroying it later releases only its own dependents.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      Object declaringProvider = this.declaringProviderSupplier.get();
      AdminToolProducers producers = (AdminToolProducers)((InjectableReferenceProvider)declaringProvider).get(declaringContext);
      Object injectionPointProvider = this.injectionPointSupplier.get();
      // The persistence type and the Instance handle are each resolved in a child of the caller's
      // context, so any dependents they create stay with that context rather than with the
      // producers instance.
      Object persistenceType = ((InjectableReferenceProvider)injectionPointProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)injectionPointProvider, context));
      Object instanceProvider = this.instanceSupplier.get();
      Instance factories = (Instance)((InjectableReferenceProvider)instanceProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)instanceProvider, context));
      // Both arguments are passed as resolved, and the producer method decides which factory
      // matches the configured type. The producers instance is destroyed afterwards, a step that
      // is skipped if the producer method throws.
      MetaStoreManagerFactory factory = producers.metaStoreManagerFactory((String)persistenceType, factories);
      ((InjectableBean)declaringProvider).destroy(producers, declaringContext);
      return factory;
   }

   public MetaStoreManagerFactory create(CreationalContext context) {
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

   public MetaStoreManagerFactory get(CreationalContext context) {
      MetaStoreManagerFactory factory = this.create(context);
      // When resolving the arguments left dependent instances in the context, the factory is
      // registered with the parent context so they are released together.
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

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public Class getBeanClass() {
      return AdminToolProducers.class;
   }

   public Class getImplementationClass() {
      return MetaStoreManagerFactory.class;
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
         // Equality is by identifier string, so any InjectableBean reporting the same identifier
         // counts as equal.
         return other instanceof InjectableBean && "Z1X6_1q6ir33dmBVeQmYQCcqnWU".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      // hashCode is a constant, so beans that are equal by identifier also hash alike.
      return -2000609726;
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
