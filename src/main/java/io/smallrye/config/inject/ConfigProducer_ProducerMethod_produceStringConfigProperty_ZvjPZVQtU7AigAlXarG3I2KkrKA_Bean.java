package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Dependent String produced by ConfigProducer.produceStringConfigProperty(InjectionPoint) for an
 * injection point qualified with @ConfigProperty. It is reached only as the delegate of a
 * CurrentInjectionPointProvider, which puts the injection point into the context first.
 */
public class ConfigProducer_ProducerMethod_produceStringConfigProperty_ZvjPZVQtU7AigAlXarG3I2KkrKA_Bean implements InjectableBean, Supplier {
   private final Set types;

   public ConfigProducer_ProducerMethod_produceStringConfigProperty_ZvjPZVQtU7AigAlXarG3I2KkrKA_Bean() {
      // Resolvable as String or Object.
      this.types = Sets.of(String.class, Object.class);
   }

   public String getIdentifier() {
      return "o6xqloQZIBhrpNJcaLCRqXFFIis";
   }

   public Object get() {
      return this;
   }

   private String doCreate(CreationalContext context) {
      // The injection point carries the ConfigProperty literal, which names the key and its
      // default. ConfigProducer keeps no state, so a plain instance serves this one call.
      InjectionPoint injectionPoint = InjectionPointProvider.getCurrent(context);
      return new ConfigProducer().produceStringConfigProperty(injectionPoint);
   }

   public String create(CreationalContext context) {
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

   public String get(CreationalContext context) {
      String value = this.create(context);
      // The value is registered with the parent context only when creation left dependents.
      if (!((CreationalContextImpl)context).hasDependentInstances()) {
         return value;
      } else {
         CreationalContextImpl.addDependencyToParent(this, value, context);
         return value;
      }
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return ConfigProducer.class;
   }

   public Class getImplementationClass() {
      return String.class;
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
         // Equality rests on the identifier alone, which is consistent with the constant hash
         // code.
         return other instanceof InjectableBean && "o6xqloQZIBhrpNJcaLCRqXFFIis".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      return 236467756;
   }

   public String toString() {
      return Beans.toString(this);
   }
}
