/*
 * Sets the four @Inject fields of SettingsAccountPresenter from Dagger providers. The constructor,
 * or create, stores one Provider per dependency. injectMembers asks each provider for an instance
 * and assigns it through a static inject method, in the order settings repository, data
 * interactor, auth interactor, API engine. Each static inject method assigns one field and can
 * also be called on its own.
 */
package se.cyroza.android.ui.settings.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.SettingsRepository;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class SettingsAccountPresenter_MembersInjector implements MembersInjector<SettingsAccountPresenter> {

    private final Provider<SettingsRepository> settingsRepositoryProvider;

    private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

    private final Provider<AuthInteractor> authInteractorProvider;

    private final Provider<ApiEngine> apiEngineProvider;

    public SettingsAccountPresenter_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
               Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
               Provider<AuthInteractor> authInteractorProvider,
               Provider<ApiEngine> apiEngineProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
        this.authInteractorProvider = authInteractorProvider;
        this.apiEngineProvider = apiEngineProvider;
    }

    /**
     * Factory that only forwards the four providers to the constructor.
     */
    public static MembersInjector<SettingsAccountPresenter> create(
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider,
            Provider<AuthInteractor> authInteractorProvider,
            Provider<ApiEngine> apiEngineProvider) {
        return new SettingsAccountPresenter_MembersInjector(
                settingsRepositoryProvider,
                cyrozaDataInteractorProvider,
                authInteractorProvider,
                apiEngineProvider);
    }

    @Override
    public void injectMembers(SettingsAccountPresenter instance) {
        // get() is called on every injection, so whether presenters share an instance depends on
        // how each provider is scoped.
        injectSettingsRepository(instance, settingsRepositoryProvider.get());
        injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
        injectAuthInteractor(instance, authInteractorProvider.get());
        injectApiEngine(instance, apiEngineProvider.get());
    }

    /**
     * Writes the package-private field directly, which works because this class is in the
     * presenter's package.
     */
    public static void injectSettingsRepository(SettingsAccountPresenter instance, SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    public static void injectCyrozaDataInteractor(SettingsAccountPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
        instance.cyrozaDataInteractor = cyrozaDataInteractor;
    }

    public static void injectAuthInteractor(SettingsAccountPresenter instance, AuthInteractor authInteractor) {
        instance.authInteractor = authInteractor;
    }

    public static void injectApiEngine(SettingsAccountPresenter instance, ApiEngine apiEngine) {
        instance.apiEngine = apiEngine;
    }
}
