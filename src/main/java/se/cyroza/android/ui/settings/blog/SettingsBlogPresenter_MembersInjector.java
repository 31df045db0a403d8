/*
 * Dagger member injector that fills the three @Inject fields of SettingsBlogPresenter. It holds
 * one Provider per field. injectMembers asks each provider for an instance and assigns it through
 * the static helpers, in the order storage, repository, interactor.
 */
package se.cyroza.android.ui.settings.blog;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.cyroza.android.data.SettingsRepository;
import se.cyroza.android.data.storage.UserInternalStorage;
import se.cyroza.android.service.CyrozaDataInteractor;

public final class SettingsBlogPresenter_MembersInjector implements MembersInjector<SettingsBlogPresenter> {
    private final Provider<UserInternalStorage> userInternalStorageProvider;

    private final Provider<SettingsRepository> settingsRepositoryProvider;

    private final Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

    /**
     * Stores the providers rather than instances, so every injectMembers call asks them again;
     * whether that returns a shared object depends on each provider's binding.
     */
    public SettingsBlogPresenter_MembersInjector(Provider<UserInternalStorage> userInternalStorageProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
        this.userInternalStorageProvider = userInternalStorageProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.cyrozaDataInteractorProvider = cyrozaDataInteractorProvider;
    }

    /**
     * Static factory that takes the same three providers in the same order as the constructor.
     */
    public static MembersInjector<SettingsBlogPresenter> create(Provider<UserInternalStorage> userInternalStorageProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider) {
        return new SettingsBlogPresenter_MembersInjector(userInternalStorageProvider, settingsRepositoryProvider, cyrozaDataInteractorProvider);
    }

    /**
     * Fetches and assigns one instance per field in turn; if a provider throws, the fields after
     * it are left unassigned.
     */
    @Override
    public void injectMembers(SettingsBlogPresenter instance) {
        injectUserInternalStorage(instance, userInternalStorageProvider.get());
        injectSettingsRepository(instance, settingsRepositoryProvider.get());
        injectCyrozaDataInteractor(instance, cyrozaDataInteractorProvider.get());
    }

    /**
     * The static helpers write the fields directly, which works because the fields in
     * SettingsBlogPresenter are package-private and this class is in the same package.
     */
    public static void injectUserInternalStorage(SettingsBlogPresenter instance, UserInternalStorage userInternalStorage) {
        instance.userInternalStorage = userInternalStorage;
    }

    public static void injectSettingsRepository(SettingsBlogPresenter instance, SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    public static void injectCyrozaDataInteractor(SettingsBlogPresenter instance, CyrozaDataInteractor cyrozaDataInteractor) {
        instance.cyrozaDataInteractor = cyrozaDataInteractor;
    }
}
