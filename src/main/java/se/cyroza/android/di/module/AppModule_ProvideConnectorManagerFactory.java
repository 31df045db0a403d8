/*
 * Supplies ConnectorManager by calling AppModule.provideConnectorManager, which takes no
 * dependencies, on every get call. A null result throws a NullPointerException with the message
 * below.
 */
package se.cyroza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.cyroza.android.service.connector.ConnectorManager;

public final class AppModule_ProvideConnectorManagerFactory implements Factory<ConnectorManager> {
  private final AppModule module;

  /**
   * The module is only stored here and is first called when get runs.
   */
  public AppModule_ProvideConnectorManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectorManager get() {
    return Preconditions.checkNotNull(
        module.provideConnectorManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectorManager> create(AppModule module) {
    return new AppModule_ProvideConnectorManagerFactory(module);
  }
}
