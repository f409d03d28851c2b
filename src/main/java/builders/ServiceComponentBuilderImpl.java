/*
 * Takes the singleton component and requires a service before build(). Each build() returns a new
 * service component with no members.
 */
package builders;

import android.app.Service;

import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Service component builder; no service binds anything, so it builds ServiceComponentImpl.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
  public final SingletonComponentImpl singletonImpl;

  public Service service;

  public ServiceComponentBuilderImpl(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    // A null service throws here, and build() throws if service() was never called.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceComponentImpl();
  }
}
