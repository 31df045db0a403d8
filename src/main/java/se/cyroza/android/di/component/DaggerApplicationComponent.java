/*
 * Builds and caches the app's object graph. The Builder collects module instances, requires an
 * AppModule and creates default instances of the others. The constructor then runs initialize
 * once, which chains one provider per binding, and each provider is handed the providers it
 * depends on. Every binding except the interceptor set is wrapped in DoubleCheck, so the first
 * get() builds the object along with any missing dependencies, and later calls return that same
 * instance. The accessor methods expose a few of these objects, and the nested activity component
 * sets presenter fields from the same providers, so nothing is built until something first asks
 * for it.
 */
package se.cyroza.android.di.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import se.cyroza.android.data.BlogsRepository;
import se.cyroza.android.data.CategoriesRepository;
import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.data.ImageRepository;
import se.cyroza.android.data.ImageRepository_Factory;
import se.cyroza.android.data.NotificationRepository;
import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.SettingsRepository;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.api.CyrozaPlugins;
import se.cyroza.android.data.storage.UserInternalStorage;
import se.cyroza.android.di.module.ApiModule;
import se.cyroza.android.di.module.ApiModule_ProvideApiEngineFactory;
import se.cyroza.android.di.module.AppModule;
import se.cyroza.android.di.module.AppModule_ProvideApplicationContextFactory;
import se.cyroza.android.di.module.AppModule_ProvideGsonFactory;
import se.cyroza.android.di.module.AppModule_ProvideLogoutEventTrackerFactory;
import se.cyroza.android.di.module.CyrozaModule;
import se.cyroza.android.di.module.CyrozaModule_ProvideCyrozaPluginsFactory;
import se.cyroza.android.di.module.CyrozaNetworkModule;
import se.cyroza.android.di.module.CyrozaNetworkModule_ProvideRetrofit2Factory;
import se.cyroza.android.di.module.InterceptorsModule;
import se.cyroza.android.di.module.InterceptorsModule_ProvideHttpLoggerFactory;
import se.cyroza.android.di.module.NetworkModule;
import se.cyroza.android.di.module.NetworkModule_ProvideHttpClientFactory;
import se.cyroza.android.di.module.NetworkModule_ProvideRetrofitFactory;
import se.cyroza.android.di.module.RepositoryModule;
import se.cyroza.android.di.module.RepositoryModule_ProvidesBlogRespositoryFactory;
import se.cyroza.android.di.module.RepositoryModule_ProvidesCategoriesRepositoryFactory;
import se.cyroza.android.di.module.RepositoryModule_ProvidesCommensRepositoryFactory;
import se.cyroza.android.di.module.RepositoryModule_ProvidesNotificationRespositoryFactory;
import se.cyroza.android.di.module.RepositoryModule_ProvidesPostRespositoryFactory;
import se.cyroza.android.di.module.RepositoryModule_ProvidesSettingsRepositoryFactory;
import se.cyroza.android.di.module.StorageModule;
import se.cyroza.android.di.module.StorageModule_ProvideUserInternalStorageFactory;
import se.cyroza.android.di.module.TypedInterceptor;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.AuthInteractor_Factory;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.service.CyrozaDataInteractor_Factory;
import se.cyroza.android.ui.MainPresenter;
import se.cyroza.android.ui.MainPresenter_MembersInjector;
import se.cyroza.android.ui.activity.ActivityPresenter;
import se.cyroza.android.ui.activity.ActivityPresenter_MembersInjector;
import se.cyroza.android.ui.auth.LoginPresenter;
import se.cyroza.android.ui.auth.LoginPresenter_MembersInjector;
import se.cyroza.android.ui.comments.CommentsPresenter;
import se.cyroza.android.ui.comments.CommentsPresenter_MembersInjector;
import se.cyroza.android.ui.comments.accepted.AcceptedCommentsPresenter;
import se.cyroza.android.ui.comments.accepted.AcceptedCommentsPresenter_MembersInjector;
import se.cyroza.android.ui.comments.deleted.DeletedCommentsPresenter;
import se.cyroza.android.ui.comments.deleted.DeletedCommentsPresenter_MembersInjector;
import se.cyroza.android.ui.comments.new_comments.NewCommentsPresenter;
import se.cyroza.android.ui.comments.new_comments.NewCommentsPresenter_MembersInjector;
import se.cyroza.android.ui.comments.reply.ReplyCommentPresenter;
import se.cyroza.android.ui.comments.reply.ReplyCommentPresenter_MembersInjector;
import se.cyroza.android.ui.error.common.HttpErrorStrategy;
import se.cyroza.android.ui.error.common.HttpErrorStrategy_MembersInjector;
import se.cyroza.android.ui.error.unauthorized.UnauthorizedEventTracker;
import se.cyroza.android.ui.gallery.GalleryPresenter;
import se.cyroza.android.ui.gallery.GalleryPresenter_MembersInjector;
import se.cyroza.android.ui.gallery.crop.CropPresenter;
import se.cyroza.android.ui.gallery.crop.CropPresenter_MembersInjector;
import se.cyroza.android.ui.new_post.NewPostPresenter;
import se.cyroza.android.ui.new_post.NewPostPresenter_MembersInjector;
import se.cyroza.android.ui.new_post.categories.PostCategoriesPresenter;
import se.cyroza.android.ui.new_post.categories.PostCategoriesPresenter_MembersInjector;
import se.cyroza.android.ui.new_post.image.ImagePresenter;
import se.cyroza.android.ui.new_post.image.ImagePresenter_MembersInjector;
import se.cyroza.android.ui.new_post.image.collage.CollagePresenter;
import se.cyroza.android.ui.new_post.image.collage.CollagePresenter_MembersInjector;
import se.cyroza.android.ui.new_post.image.image_list.ImageListPresenter;
import se.cyroza.android.ui.new_post.image.image_list.ImageListPresenter_MembersInjector;
import se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter;
import se.cyroza.android.ui.new_post.image.preview.ImagesPreviewPresenter_MembersInjector;
import se.cyroza.android.ui.new_post.publish.PublishPostPresenter;
import se.cyroza.android.ui.new_post.publish.PublishPostPresenter_MembersInjector;
import se.cyroza.android.ui.posts.PostsPresenter;
import se.cyroza.android.ui.posts.PostsPresenter_MembersInjector;
import se.cyroza.android.ui.posts.categories.CategoriesPresenter;
import se.cyroza.android.ui.posts.categories.CategoriesPresenter_MembersInjector;
import se.cyroza.android.ui.posts.categories.new_category.NewCategoryPresenter;
import se.cyroza.android.ui.posts.categories.new_category.NewCategoryPresenter_MembersInjector;
import se.cyroza.android.ui.posts.draft.DraftPresenter;
import se.cyroza.android.ui.posts.draft.DraftPresenter_MembersInjector;
import se.cyroza.android.ui.posts.published.PublishedPresenter;
import se.cyroza.android.ui.posts.published.PublishedPresenter_MembersInjector;
import se.cyroza.android.ui.settings.SettingsPresenter;
import se.cyroza.android.ui.settings.SettingsPresenter_MembersInjector;
import se.cyroza.android.ui.settings.account.SettingsAccountPresenter;
import se.cyroza.android.ui.settings.account.SettingsAccountPresenter_MembersInjector;
import se.cyroza.android.ui.settings.blog.SettingsBlogPresenter;
import se.cyroza.android.ui.settings.blog.SettingsBlogPresenter_MembersInjector;
import se.cyroza.android.ui.splash.SplashPresenter;
import se.cyroza.android.ui.splash.SplashPresenter_MembersInjector;
import se.cyroza.android.ui.start.StartPresenter;

/**
 * Holds one provider per binding. All of them are assigned once in initialize and never
 * reassigned, so every instance cached in them lives as long as this component does.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached Gson shared by both Retrofit providers and returned by gson().
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * The only contribution to the interceptor set. It is cached, so the set holds the same
   * interceptor object whenever it is assembled.
   */
  private Provider<TypedInterceptor> provideHttpLoggerProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() assembles a new Set. It is read only when the cached
   * OkHttpClient is first built, so in practice it is assembled once.
   */
  private Provider<Set<TypedInterceptor>> setOfTypedInterceptorProvider;

  /**
   * One OkHttpClient, fed into both Retrofit providers.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * The Retrofit from NetworkModule; it feeds ApiEngine and retrofit().
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Application Context from AppModule; both storage and ImageRepository are built from it.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<UserInternalStorage> provideUserInternalStorageProvider;

  /**
   * Single ApiEngine, the dependency of AuthInteractor, CyrozaDataInteractor and every repository
   * built through RepositoryModule.
   */
  private Provider<ApiEngine> provideApiEngineProvider;

  private Provider<Retrofit> provideRetrofit2Provider;

  private Provider<CyrozaPlugins> provideCyrozaPluginsProvider;

  /**
   * Tracker handed only to HttpErrorStrategy through inject(HttpErrorStrategy).
   */
  private Provider<UnauthorizedEventTracker> provideLogoutEventTrackerProvider;

  /**
   * One AuthInteractor, built from storage and ApiEngine and shared by CyrozaDataInteractor and
   * the presenters.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Combines ApiEngine, CyrozaPlugins and AuthInteractor; it is the dependency injected into the
   * most presenters below.
   */
  private Provider<CyrozaDataInteractor> cyrozaDataInteractorProvider;

  /**
   * Each repository provider from here down takes only ApiEngine, except imageRepositoryProvider,
   * which takes the Context.
   */
  private Provider<NotificationRepository> providesNotificationRespositoryProvider;

  private Provider<PostRepository> providesPostRespositoryProvider;

  private Provider<BlogsRepository> providesBlogRespositoryProvider;

  private Provider<CommentsRepository> providesCommensRepositoryProvider;

  /**
   * Built by its own factory from the Context rather than through RepositoryModule.
   */
  private Provider<ImageRepository> imageRepositoryProvider;

  private Provider<CategoriesRepository> providesCategoriesRepositoryProvider;

  private Provider<SettingsRepository> providesSettingsRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build(), which has filled in every module field
   * before initialize reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts an empty builder; nothing is checked until build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory captures the provider fields as they are
   * at that moment, so a field read before its own assignment would be captured as null and fail
   * on the first get(). DoubleCheck defers construction, so no object is built during this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Gson comes first because both Retrofit providers below capture it.
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.provideHttpLoggerProvider =
        DoubleCheck.provider(
            InterceptorsModule_ProvideHttpLoggerFactory.create(builder.interceptorsModule));
    // The counts presize the builder for one individual provider and zero collection providers,
    // which matches the single addProvider call.
    this.setOfTypedInterceptorProvider =
        SetFactory.<TypedInterceptor>builder(1, 0)
            .addProvider(provideHttpLoggerProvider)
            .build();
    // The client captures the interceptor set provider, so that provider must already be assigned
    // here.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpClientFactory.create(
                builder.networkModule, setOfTypedInterceptorProvider));
    // The Retrofit used by ApiEngine and returned by retrofit(). It shares the client and Gson
    // with the second Retrofit built from CyrozaNetworkModule.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, provideHttpClientProvider, provideGsonProvider));
    // The Context is assigned just before storage, its first consumer.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideUserInternalStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideUserInternalStorageFactory.create(
                builder.storageModule, provideApplicationContextProvider));
    // Must follow provideRetrofitProvider, which it captures; ApiEngine is built over the
    // NetworkModule Retrofit and not over the second one.
    this.provideApiEngineProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiEngineFactory.create(builder.apiModule, provideRetrofitProvider));
    // A second, separate Retrofit built from CyrozaNetworkModule over the same client and Gson;
    // only CyrozaPlugins uses it, and retrofit() never returns it.
    this.provideRetrofit2Provider =
        DoubleCheck.provider(
            CyrozaNetworkModule_ProvideRetrofit2Factory.create(
                builder.cyrozaNetworkModule, provideHttpClientProvider, provideGsonProvider));
    // CyrozaPlugins captures only the second Retrofit, which is assigned just above.
    this.provideCyrozaPluginsProvider =
        DoubleCheck.provider(
            CyrozaModule_ProvideCyrozaPluginsFactory.create(
                builder.cyrozaModule, provideRetrofit2Provider));
    // The tracker takes only AppModule and no provider, so its place in this sequence is not
    // constrained.
    this.provideLogoutEventTrackerProvider =
        DoubleCheck.provider(
            AppModule_ProvideLogoutEventTrackerFactory.create(builder.appModule));
    // Both inputs, storage and ApiEngine, are assigned above. Because of caching, the storage
    // given to AuthInteractor is the same instance the presenters receive directly.
    this.authInteractorProvider =
        DoubleCheck.provider(
            AuthInteractor_Factory.create(
                provideUserInternalStorageProvider, provideApiEngineProvider));
    // Must come after authInteractorProvider; the first get() here builds the whole chain of
    // ApiEngine, Retrofit, OkHttpClient, CyrozaPlugins, storage and AuthInteractor if none exist
    // yet.
    this.cyrozaDataInteractorProvider =
        DoubleCheck.provider(
            CyrozaDataInteractor_Factory.create(
                provideApiEngineProvider, provideCyrozaPluginsProvider, authInteractorProvider));
    // Each RepositoryModule binding below wraps the same cached ApiEngine. None of them depends on
    // another repository, so their relative order does not matter, but all must follow
    // provideApiEngineProvider.
    this.providesNotificationRespositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesNotificationRespositoryFactory.create(
                builder.repositoryModule, provideApiEngineProvider));
    this.providesPostRespositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesPostRespositoryFactory.create(
                builder.repositoryModule, provideApiEngineProvider));
    this.providesBlogRespositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesBlogRespositoryFactory.create(
                builder.repositoryModule, provideApiEngineProvider));
    this.providesCommensRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesCommensRepositoryFactory.create(
                builder.repositoryModule, provideApiEngineProvider));
    // Takes only the Context, so getting ImageRepository never creates a network object.
    this.imageRepositoryProvider =
        DoubleCheck.provider(ImageRepository_Factory.create(provideApplicationContextProvider));
    this.providesCategoriesRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesCategoriesRepositoryFactory.create(
                builder.repositoryModule, provideApiEngineProvider));
    this.providesSettingsRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesSettingsRepositoryFactory.create(
                builder.repositoryModule, provideApiEngineProvider));
  }

  /**
   * Returns the shared Gson, creating it on the first call.
   */
  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * Returns the NetworkModule Retrofit, not the one behind CyrozaPlugins.
   */
  @Override
  public Retrofit retrofit() {
    // On a cold graph this first builds Gson, the interceptor, the interceptor set and the
    // OkHttpClient.
    return provideRetrofitProvider.get();
  }

  /**
   * The first call builds storage and the Context it needs; no network object is involved.
   */
  @Override
  public UserInternalStorage userInternalStorage() {
    return provideUserInternalStorageProvider.get();
  }

  @Override
  public ApiEngine apiEngine() {
    // The first call builds the NetworkModule Retrofit and everything under it, but not
    // CyrozaPlugins or the second Retrofit.
    return provideApiEngineProvider.get();
  }

  /**
   * Calling this forces creation of the CyrozaNetworkModule Retrofit and the shared OkHttpClient if
   * they do not exist yet.
   */
  @Override
  public CyrozaPlugins cyrozaPlugins() {
    return provideCyrozaPluginsProvider.get();
  }

  /**
   * Sets only the unauthorized-event tracker. Every call passes the same cached tracker, so any
   * number of strategies share one instance.
   */
  @Override
  public void inject(HttpErrorStrategy strategy) {
    injectHttpErrorStrategy(strategy);
  }

  /**
   * Each call returns a new activity component. It has no state of its own, so all such components
   * hand out the same cached objects.
   */
  @Override
  public ActivityComponent plus() {
    return new ActivityComponentImpl();
  }

  /**
   * Writes the tracker field and returns the instance it received.
   */
  private HttpErrorStrategy injectHttpErrorStrategy(HttpErrorStrategy instance) {
    HttpErrorStrategy_MembersInjector.injectUnauthorizedEventTracker(
        instance, provideLogoutEventTrackerProvider.get());
    return instance;
  }

  /**
   * Collects module instances. build() replaces each unset module except AppModule with a
   * default-constructed one.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private NetworkModule networkModule;

    private InterceptorsModule interceptorsModule;

    private CyrozaModule cyrozaModule;

    private CyrozaNetworkModule cyrozaNetworkModule;

    private StorageModule storageModule;

    private RepositoryModule repositoryModule;

    /**
     * Reached only through builder().
     */
    private Builder() {}

    /**
     * AppModule is the only module without a default, so calling build() without it throws
     * IllegalStateException naming that class. Calling build() twice yields two components, each
     * with its own cached providers, so their objects are not shared.
     */
    public ApplicationComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A default is created only when the setter was not called, so a module passed in earlier is
      // kept. The default is stored in the builder, so a second build() reuses it.
      if (interceptorsModule == null) {
        this.interceptorsModule = new InterceptorsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (cyrozaNetworkModule == null) {
        this.cyrozaNetworkModule = new CyrozaNetworkModule();
      }
      if (cyrozaModule == null) {
        this.cyrozaModule = new CyrozaModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The builder passes itself, so initialize reads the modules straight from these fields.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException, and returns this for chaining. A later call to the same setter
     * replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder interceptorsModule(InterceptorsModule interceptorsModule) {
      this.interceptorsModule = Preconditions.checkNotNull(interceptorsModule);
      return this;
    }

    public Builder cyrozaModule(CyrozaModule cyrozaModule) {
      this.cyrozaModule = Preconditions.checkNotNull(cyrozaModule);
      return this;
    }

    public Builder cyrozaNetworkModule(CyrozaNetworkModule cyrozaNetworkModule) {
      this.cyrozaNetworkModule = Preconditions.checkNotNull(cyrozaNetworkModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }

  /**
   * Holds no providers and reads the outer component's fields through
   * DaggerApplicationComponent.this. It can only be created by plus() on a constructed component,
   * after initialize has run.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Writes nothing into StartPresenter and reads no provider, so this call builds no object.
     */
    @Override
    public void inject(StartPresenter presenter) {}

    /**
     * Each public inject method delegates to a private helper with the matching name; the returned
     * instance is ignored here.
     */
    @Override
    public void inject(SplashPresenter presenter) {
      injectSplashPresenter(presenter);
    }

    @Override
    public void inject(LoginPresenter presenter) {
      injectLoginPresenter(presenter);
    }

    @Override
    public void inject(MainPresenter presenter) {
      injectMainPresenter(presenter);
    }

    @Override
    public void inject(ActivityPresenter presenter) {
      injectActivityPresenter(presenter);
    }

    @Override
    public void inject(CommentsPresenter presenter) {
      injectCommentsPresenter(presenter);
    }

    @Override
    public void inject(PostsPresenter presenter) {
      injectPostsPresenter(presenter);
    }

    @Override
    public void inject(NewPostPresenter presenter) {
      injectNewPostPresenter(presenter);
    }

    @Override
    public void inject(GalleryPresenter presenter) {
      injectGalleryPresenter(presenter);
    }

    @Override
    public void inject(CategoriesPresenter presenter) {
      injectCategoriesPresenter(presenter);
    }

    @Override
    public void inject(NewCategoryPresenter presenter) {
      injectNewCategoryPresenter(presenter);
    }

    @Override
    public void inject(DraftPresenter presenter) {
      injectDraftPresenter(presenter);
    }

    @Override
    public void inject(PublishedPresenter presenter) {
      injectPublishedPresenter(presenter);
    }

    @Override
    public void inject(AcceptedCommentsPresenter presenter) {
      injectAcceptedCommentsPresenter(presenter);
    }

    @Override
    public void inject(DeletedCommentsPresenter presenter) {
      injectDeletedCommentsPresenter(presenter);
    }

    @Override
    public void inject(NewCommentsPresenter presenter) {
      injectNewCommentsPresenter(presenter);
    }

    @Override
    public void inject(ReplyCommentPresenter presenter) {
      injectReplyCommentPresenter(presenter);
    }

    @Override
    public void inject(PublishPostPresenter presenter) {
      injectPublishPostPresenter(presenter);
    }

    @Override
    public void inject(PostCategoriesPresenter presenter) {
      injectPostCategoriesPresenter(presenter);
    }

    @Override
    public void inject(SettingsPresenter presenter) {
      injectSettingsPresenter(presenter);
    }

    @Override
    public void inject(SettingsBlogPresenter presenter) {
      injectSettingsBlogPresenter(presenter);
    }

    @Override
    public void inject(SettingsAccountPresenter presenter) {
      injectSettingsAccountPresenter(presenter);
    }

    @Override
    public void inject(CropPresenter presenter) {
      injectCropPresenter(presenter);
    }

    @Override
    public void inject(CollagePresenter presenter) {
      injectCollagePresenter(presenter);
    }

    @Override
    public void inject(ImagesPreviewPresenter presenter) {
      injectImagesPreviewPresenter(presenter);
    }

    @Override
    public void inject(ImagePresenter presenter) {
      injectImagePresenter(presenter);
    }

    @Override
    public void inject(ImageListPresenter presenter) {
      injectImageListPresenter(presenter);
    }

    /**
     * Each inject helper writes dependencies into an already constructed presenter in the order
     * listed, then returns the same instance. None of them is available in the presenter's
     * constructor. Values come from the outer cached providers, so every presenter shares one
     * AuthInteractor, CyrozaDataInteractor and ApiEngine.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      // On a cold graph this get() builds AuthInteractor with storage and ApiEngine. The next
      // get() then builds only CyrozaPlugins, the second Retrofit and CyrozaDataInteractor, and
      // reuses the rest.
      SplashPresenter_MembersInjector.injectAuthInteractor(
          instance, DaggerApplicationComponent.this.authInteractorProvider.get());
      SplashPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Three providers are read in order. After the first get() has built AuthInteractor, the
     * ApiEngine call returns the instance AuthInteractor already holds.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectAuthInteractor(
          instance, DaggerApplicationComponent.this.authInteractorProvider.get());
      LoginPresenter_MembersInjector.injectApiEngine(
          instance, DaggerApplicationComponent.this.provideApiEngineProvider.get());
      LoginPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * The storage passed here is the same cached instance that AuthInteractor was built with.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      MainPresenter_MembersInjector.injectUserInternalStorage(
          instance, DaggerApplicationComponent.this.provideUserInternalStorageProvider.get());
      MainPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Pulls three repositories, each a separate cached object over the shared ApiEngine, and then
     * the data interactor.
     */
    private ActivityPresenter injectActivityPresenter(ActivityPresenter instance) {
      ActivityPresenter_MembersInjector.injectNotificationRepository(
          instance, DaggerApplicationComponent.this.providesNotificationRespositoryProvider.get());
      ActivityPresenter_MembersInjector.injectPostRepository(
          instance, DaggerApplicationComponent.this.providesPostRespositoryProvider.get());
      ActivityPresenter_MembersInjector.injectBlogsRepository(
          instance, DaggerApplicationComponent.this.providesBlogRespositoryProvider.get());
      ActivityPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Only the comments repository is set, so on a cold graph this builds ApiEngine and its
     * network chain but not CyrozaPlugins or AuthInteractor.
     */
    private CommentsPresenter injectCommentsPresenter(CommentsPresenter instance) {
      CommentsPresenter_MembersInjector.injectCommentsRepository(
          instance, DaggerApplicationComponent.this.providesCommensRepositoryProvider.get());
      return instance;
    }

    /**
     * As with comments, only PostRepository is resolved, so no interactor is created here.
     */
    private PostsPresenter injectPostsPresenter(PostsPresenter instance) {
      PostsPresenter_MembersInjector.injectPostRepository(
          instance, DaggerApplicationComponent.this.providesPostRespositoryProvider.get());
      return instance;
    }

    /**
     * The order is repository, data interactor, ApiEngine, AuthInteractor. The last two come from
     * caches that the data interactor's construction has already filled.
     */
    private NewPostPresenter injectNewPostPresenter(NewPostPresenter instance) {
      NewPostPresenter_MembersInjector.injectPostRepository(
          instance, DaggerApplicationComponent.this.providesPostRespositoryProvider.get());
      NewPostPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      NewPostPresenter_MembersInjector.injectApiEngine(
          instance, DaggerApplicationComponent.this.provideApiEngineProvider.get());
      NewPostPresenter_MembersInjector.injectAuthInteractor(
          instance, DaggerApplicationComponent.this.authInteractorProvider.get());
      return instance;
    }

    /**
     * The data interactor is set before ImageRepository. ImageRepository needs only the Context,
     * so the network chain is built by the first call alone.
     */
    private GalleryPresenter injectGalleryPresenter(GalleryPresenter instance) {
      GalleryPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      GalleryPresenter_MembersInjector.injectSetImageRepository(
          instance, DaggerApplicationComponent.this.imageRepositoryProvider.get());
      return instance;
    }

    /**
     * Categories repository first, then the data interactor; both use the one cached ApiEngine.
     */
    private CategoriesPresenter injectCategoriesPresenter(CategoriesPresenter instance) {
      CategoriesPresenter_MembersInjector.injectCategoriesRepository(
          instance, DaggerApplicationComponent.this.providesCategoriesRepositoryProvider.get());
      CategoriesPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Four values are set. Only the first two get() calls can build anything on a cold graph,
     * because ApiEngine and AuthInteractor are created by then.
     */
    private NewCategoryPresenter injectNewCategoryPresenter(NewCategoryPresenter instance) {
      NewCategoryPresenter_MembersInjector.injectCategoriesRepository(
          instance, DaggerApplicationComponent.this.providesCategoriesRepositoryProvider.get());
      NewCategoryPresenter_MembersInjector.injectApiEngine(
          instance, DaggerApplicationComponent.this.provideApiEngineProvider.get());
      NewCategoryPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      NewCategoryPresenter_MembersInjector.injectAuthInteractor(
          instance, DaggerApplicationComponent.this.authInteractorProvider.get());
      return instance;
    }

    /**
     * Same four dependencies as new-category, in another order; every value is a cached singleton,
     * so the order changes no result.
     */
    private DraftPresenter injectDraftPresenter(DraftPresenter instance) {
      DraftPresenter_MembersInjector.injectPostRepository(
          instance, DaggerApplicationComponent.this.providesPostRespositoryProvider.get());
      DraftPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      DraftPresenter_MembersInjector.injectAuthInteractor(
          instance, DaggerApplicationComponent.this.authInteractorProvider.get());
      DraftPresenter_MembersInjector.injectApiEngine(
          instance, DaggerApplicationComponent.this.provideApiEngineProvider.get());
      return instance;
    }

    /**
     * Post repository and data interactor only; no AuthInteractor is written to this presenter,
     * although building the data interactor creates one.
     */
    private PublishedPresenter injectPublishedPresenter(PublishedPresenter instance) {
      PublishedPresenter_MembersInjector.injectPostRepository(
          instance, DaggerApplicationComponent.this.providesPostRespositoryProvider.get());
      PublishedPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Comments repository and data interactor, both cached.
     */
    private AcceptedCommentsPresenter injectAcceptedCommentsPresenter(
        AcceptedCommentsPresenter instance) {
      AcceptedCommentsPresenter_MembersInjector.injectCommentsRepository(
          instance, DaggerApplicationComponent.this.providesCommensRepositoryProvider.get());
      AcceptedCommentsPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Unlike the accepted and new comment presenters, no data interactor is set, so this injection
     * does not build CyrozaPlugins.
     */
    private DeletedCommentsPresenter injectDeletedCommentsPresenter(
        DeletedCommentsPresenter instance) {
      DeletedCommentsPresenter_MembersInjector.injectCommentsRepository(
          instance, DaggerApplicationComponent.this.providesCommensRepositoryProvider.get());
      return instance;
    }

    /**
     * Same pair as accepted comments: the comments repository and the data interactor.
     */
    private NewCommentsPresenter injectNewCommentsPresenter(NewCommentsPresenter instance) {
      NewCommentsPresenter_MembersInjector.injectCommentsRepository(
          instance, DaggerApplicationComponent.this.providesCommensRepositoryProvider.get());
      NewCommentsPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Same pair again; replies read the same CommentsRepository instance as the comment lists.
     */
    private ReplyCommentPresenter injectReplyCommentPresenter(ReplyCommentPresenter instance) {
      ReplyCommentPresenter_MembersInjector.injectCommentsRepository(
          instance, DaggerApplicationComponent.this.providesCommensRepositoryProvider.get());
      ReplyCommentPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Post repository and data interactor; the repository is the same instance DraftPresenter and
     * PublishedPresenter receive.
     */
    private PublishPostPresenter injectPublishPostPresenter(PublishPostPresenter instance) {
      PublishPostPresenter_MembersInjector.injectPostRepository(
          instance, DaggerApplicationComponent.this.providesPostRespositoryProvider.get());
      PublishPostPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Shares the categories repository with CategoriesPresenter and NewCategoryPresenter, so all
     * three see one instance.
     */
    private PostCategoriesPresenter injectPostCategoriesPresenter(
        PostCategoriesPresenter instance) {
      PostCategoriesPresenter_MembersInjector.injectCategoriesRepository(
          instance, DaggerApplicationComponent.this.providesCategoriesRepositoryProvider.get());
      PostCategoriesPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Storage is read first; AuthInteractor, built next if absent, takes that same cached storage.
     */
    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      SettingsPresenter_MembersInjector.injectUserInternalStorage(
          instance, DaggerApplicationComponent.this.provideUserInternalStorageProvider.get());
      SettingsPresenter_MembersInjector.injectAuthInteractor(
          instance, DaggerApplicationComponent.this.authInteractorProvider.get());
      SettingsPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Storage, then the settings repository, then the data interactor; the repository is shared
     * with SettingsAccountPresenter.
     */
    private SettingsBlogPresenter injectSettingsBlogPresenter(SettingsBlogPresenter instance) {
      SettingsBlogPresenter_MembersInjector.injectUserInternalStorage(
          instance, DaggerApplicationComponent.this.provideUserInternalStorageProvider.get());
      SettingsBlogPresenter_MembersInjector.injectSettingsRepository(
          instance, DaggerApplicationComponent.this.providesSettingsRepositoryProvider.get());
      SettingsBlogPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * The settings repository comes first, then the data interactor, AuthInteractor and ApiEngine,
     * which by then are cached.
     */
    private SettingsAccountPresenter injectSettingsAccountPresenter(
        SettingsAccountPresenter instance) {
      SettingsAccountPresenter_MembersInjector.injectSettingsRepository(
          instance, DaggerApplicationComponent.this.providesSettingsRepositoryProvider.get());
      SettingsAccountPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      SettingsAccountPresenter_MembersInjector.injectAuthInteractor(
          instance, DaggerApplicationComponent.this.authInteractorProvider.get());
      SettingsAccountPresenter_MembersInjector.injectApiEngine(
          instance, DaggerApplicationComponent.this.provideApiEngineProvider.get());
      return instance;
    }

    /**
     * Only ImageRepository is set, so injecting this presenter builds just the Context and the
     * repository, with no network object.
     */
    private CropPresenter injectCropPresenter(CropPresenter instance) {
      CropPresenter_MembersInjector.injectSetImageRepository(
          instance, DaggerApplicationComponent.this.imageRepositoryProvider.get());
      return instance;
    }

    /**
     * The data interactor is set first; ImageRepository then adds only its Context-backed
     * instance.
     */
    private CollagePresenter injectCollagePresenter(CollagePresenter instance) {
      CollagePresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      CollagePresenter_MembersInjector.injectSetImageRepository(
          instance, DaggerApplicationComponent.this.imageRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the data interactor is set, yet on a cold graph that one get() builds ApiEngine, both
     * Retrofit instances, storage and AuthInteractor.
     */
    private ImagesPreviewPresenter injectImagesPreviewPresenter(ImagesPreviewPresenter instance) {
      ImagesPreviewPresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      return instance;
    }

    /**
     * Same pair as the collage presenter, in the same order.
     */
    private ImagePresenter injectImagePresenter(ImagePresenter instance) {
      ImagePresenter_MembersInjector.injectCyrozaDataInteractor(
          instance, DaggerApplicationComponent.this.cyrozaDataInteractorProvider.get());
      ImagePresenter_MembersInjector.injectSetImageRepository(
          instance, DaggerApplicationComponent.this.imageRepositoryProvider.get());
      return instance;
    }

    /**
     * As with CropPresenter, no network object is created by this injection.
     */
    private ImageListPresenter injectImageListPresenter(ImageListPresenter instance) {
      ImageListPresenter_MembersInjector.injectSetImageRepository(
          instance, DaggerApplicationComponent.this.imageRepositoryProvider.get());
      return instance;
    }
  }
}
