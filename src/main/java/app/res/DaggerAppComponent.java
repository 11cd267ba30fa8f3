/*
 * Wires the app's objects as a tree of Dagger/Hilt components: an application component at the
 * root, a retained component below it, then activity and fragment components, plus view model
 * components. Each level keeps references to its parents and reads app-wide objects through the
 * root's DoubleCheck-wrapped providers, so databases, DAOs, network clients and preferences are
 * built on first use and then shared. Each builder checks that its required inputs are set before
 * it builds. View models are built anew by an id switch on every provider call. Fragments get
 * LanguagePreferences or a TeacherDao through member injection.
 */
package app.res;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.category.CategoryViewModel;
import app.category.CategoryViewModelBindsKey;
import app.category.CategoryViewModelKeyModule;
import app.category.CategoryViewModelKeyModuleKey;

import com.library.module.dalridex.ui.language.LanguageChooseFragment;
import com.ads.library.ailearnlanguage.ui.language.LanguagePickerFragment;

import app.language2.CategoriesFragmentMembersInjector;
import app.language2.LanguageViewModel;
import app.language2.CategoriesViewModelBindsKey;
import app.language2.CategoriesViewModelKeyModule;
import app.language2.CategoriesViewModelKeyModuleKey;

import app.onboarding2.FastRepeatViewModelBindsKey;
import app.onboarding2.FastRepeatViewModelKeyModule;
import app.onboarding2.FastRepeatViewModelKeyModuleKey;
import app.onboarding2.LanguagePreferences;
import app.onboarding2.OnboardingViewModel;
import app.onboarding2.OnboardingViewModelBindsKey;
import app.onboarding2.OnboardingViewModelKeyModule;
import app.onboarding2.OnboardingViewModelKeyModuleKey;

import app.translate.TranslateViewModel;
import app.translate.TranslateViewModelBindsKey;
import app.translate.TranslateViewModelKeyModule;
import app.translate.TranslateViewModelKeyModuleKey;

import app.words.WordsChooseFragmentMembersInjector;
import app.words.WordsViewModel;
import app.words.WordsViewModelBindsKey;
import app.words.WordsViewModelKeyModule;
import app.words.WordsViewModelKeyModuleKey;

import chat.ui.TeacherFragmentMembersInjector;
import chat.ui.TeacherViewModelBindsKey;
import chat.ui.TeacherViewModelKeyModule;
import chat.ui.TeacherViewModelKeyModuleKey;

import com.velberel.module.libraryconversationlingo.ConversationLingo;
import com.velberel.module.libraryconversationlingo.ui.ConversationFragment;
import com.velberel.module.libraryconversationlingo.ui.DialogListFragment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.zalneria.tutor.speakfluently.MainActivity;
import com.zalneria.tutor.speakfluently.MainApplication;
import com.zalneria.tutor.speakfluently.ui.fastrepeat.FastRepeatFragment;
import com.zalneria.tutor.speakfluently.ui.fastrepeat.FastRepeatViewModel;
import com.zalneria.tutor.speakfluently.ui.fastrepeat.categories.CategoriesFragment;
import com.zalneria.tutor.speakfluently.ui.fastrepeat.categories.CategorySummaryFragment;
import com.zalneria.tutor.speakfluently.ui.gallery.LessonListFragment;
import com.zalneria.tutor.speakfluently.ui.history.HistoryFragment;
import com.zalneria.tutor.speakfluently.ui.history.HistoryViewModel;
import com.zalneria.tutor.speakfluently.ui.history.HistoryWordsFragment;
import com.zalneria.tutor.speakfluently.ui.home.HomeFragment;
import com.zalneria.tutor.speakfluently.ui.languages.LanguagesFragment;
import com.zalneria.tutor.speakfluently.ui.practices.findcorrect.SentenceFragment;
import com.zalneria.tutor.speakfluently.ui.practices.findsource.PracticeSourceFragment;
import com.zalneria.tutor.speakfluently.ui.practices.findtarget.PracticeTargetFragment;
import com.zalneria.tutor.speakfluently.ui.practices.findtranslate.WordListFragment;
import com.zalneria.tutor.speakfluently.ui.practices.words.PracticeWordsFragment;
import com.zalneria.tutor.speakfluently.ui.settings.SettingsFragment;
import com.zalneria.tutor.speakfluently.ui.slideshow.LessonFragment;
import com.zalneria.tutor.speakfluently.ui.words.WordsChooseFragment;
import com.zalneria.tutor.speakfluently.ui.words.WordsSummaryFragment;
import com.zalneria.tutor.speakfluently.utils.data.db.WordsDatabase;
import com.zalneria.tutor.speakfluently.utils.data.remote.Api;
import com.zalneria.tutor.speakfluently.utils.retroapi.ApiService;
import com.library.module.dalridex.data.local.AppDatabase;
import com.library.module.dalridex.ui.main.DalriDexMainActivity;
import com.library.module.dalridex.ui.teacher.TeacherFragment;
import com.library.module.dalridex.ui.teacher.TeacherViewModel;

import coredao.CoreDao;

import coredi.ProvideCoreDaoFactory;
import coredi.ProvideCoreDatabaseFactory;
import coredi.ProvideCoreRepositoryFactory;

import corerepository.CoreRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import app.res.ActivityComponentBuilder;
import app.res.ActivityRetainedComponentBuilder;
import app.res.FragmentComponentBuilder;
import app.res.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import di.DatabaseModule;
import di.NetworkModule;
import di.ProvideApiFactory;
import di.ProvideGsonFactory;
import di.ProvideWordsDaoFactory;
import di.ProvideWordsDatabaseFactory;

import feature.FeatureListViewModel;
import feature.FeatureListViewModelBindsKey;
import feature.FeatureListViewModelKeyModule;
import feature.FeatureListViewModelKeyModuleKey;
import feature.FeatureViewModel;
import feature.FeatureViewModelBindsKey;
import feature.FeatureViewModelKeyModule;
import feature.FeatureViewModelKeyModuleKey;

import featureui.FeatureFragment;

import gallery.LessonListViewModel;
import gallery.LessonListViewModelBindsKey;
import gallery.LessonListViewModelKeyModule;
import gallery.LessonListViewModelKeyModuleKey;

import history.HistoryFragmentMembersInjector;
import history.HistoryViewModelBindsKey;
import history.HistoryViewModelKeyModule;
import history.HistoryViewModelKeyModuleKey;
import history.HistoryWordsFragmentMembersInjector;

import java.util.Map;
import java.util.Set;

import lingomodel.LingoViewModel;
import lingomodel.LingoViewModelBindsKey;
import lingomodel.LingoViewModelKeyModule;
import lingomodel.LingoViewModelKeyModuleKey;

import retrofit2.Retrofit;

import retrofitdi.ProvideApiServiceFactory;
import retrofitdi.ProvideRetrofitFactory;

import teacherdi.ProvideAppDatabaseFactory;
import teacherdi.ProvideTeacherDaoFactory;
import teacherdi.TeacherDao;

import dao.WordDao;

/**
 * Holds only the static builder() entry point and nested classes; all object creation happens in
 * the nested components and their switching providers.
 */
public abstract class DaggerAppComponent {
    /**
     * Returns an empty Builder; the null marker goes to a constructor that ignores it.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Collects the three modules for the root component. Only appModule has a setter and is
     * required. tutorModule and networkModule are public fields that build2 fills with fresh
     * default instances when they are still null.
     */
    public static final class Builder {
        public ApplicationContextModule appModule;
        public DatabaseModule tutorModule;
        public NetworkModule networkModule;

        /**
         * The marker argument is never read; this constructor only delegates to the no-argument
         * one.
         */
        public Builder(ComponentMarker marker) {
            this();
        }

        /**
         * checkNotNull throws at once on null, so a null module fails at this call and not at
         * build2.
         */
        public Builder setAppModule(ApplicationContextModule module) {
            this.appModule = (ApplicationContextModule) Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Call this only after setAppModule, because checkBuilderRequirement fails while appModule
         * is null. Defaults are filled in here, so a caller who assigned tutorModule or
         * networkModule directly keeps that instance. Each call returns a new AppComponentImpl
         * with its own provider caches. Calling it twice therefore gives two separate graphs whose
         * database and network objects are built separately.
         */
        public BaseAppComponent build2() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            if (tutorModule == null) {
                tutorModule = new DatabaseModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            return new AppComponentImpl(appModule, tutorModule, networkModule);
        }

        public Builder() {
        }
    }

    /**
     * Root component that holds the three module instances and eleven providers for app-wide
     * objects. The modules are final fields set before initialize runs. Every child component and
     * builder gets a reference to this object and reads shared dependencies through its provider
     * fields.
     */
    public static final class AppComponentImpl extends BaseAppComponent {
        /**
         * These raw Provider fields are assigned once in initialize, and callers cast get()
         * results. The type each one yields comes from its switch case, not its field name:
         * gsonRepositoryProvider (id 0) yields LanguagePreferences and pbRepositoryProvider (id 1)
         * yields WordDao.
         */
        public Provider wordsDatabaseProvider;
        public Provider pbRepositoryProvider;
        public Provider gsonRepositoryProvider;
        public Provider appDatabaseProvider;
        public Provider gsonProvider;
        public Provider apiProvider;
        public Provider retrofitProvider;
        public Provider apiServiceProvider;
        public Provider coreDatabaseProvider;
        /**
         * remoteConfigProvider (id 9) yields CoreDao, and adsProvider (id 8) yields the
         * CoreRepository built on it.
         */
        public Provider remoteConfigProvider;
        public Provider adsProvider;
        /**
         * Alias of this that is handed to each SwitchingProvider so it can reach sibling provider
         * fields and the modules.
         */
        public final AppComponentImpl self = this;
        public final ApplicationContextModule appModuleInstance;
        public final DatabaseModule tutorModuleInstance;
        public final NetworkModule networkModuleInstance;

        public AppComponentImpl(ApplicationContextModule appModule, DatabaseModule tutorModule,
                NetworkModule networkModule) {
            appModuleInstance = appModule;
            tutorModuleInstance = tutorModule;
            networkModuleInstance = networkModule;
            initialize(appModule, tutorModule, networkModule);
        }

        /**
         * Static accessors the switching providers use to read module instances from a given
         * component.
         */
        public static ApplicationContextModule getAppModuleInstance(AppComponentImpl component) {
            return component.appModuleInstance;
        }

        public static DatabaseModule getTutorModuleInstance(AppComponentImpl component) {
            return component.tutorModuleInstance;
        }

        public static NetworkModule getNetworkModuleInstance(AppComponentImpl component) {
            return component.networkModuleInstance;
        }

        /**
         * The body is empty, so MainApplication receives no members from this component.
         */
        @Override
        public void injectMainApplication(MainApplication mainApplication) {
        }

        /**
         * Returns the empty immutable set, so no entries are listed for disabling the fragment
         * getContext fix.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Each call returns a new retained builder bound to this root; the null marker is ignored.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilderImpl(self, null);
        }

        /**
         * Wraps each SwitchingProvider in DoubleCheck, which caches the first get() result and
         * returns it on every later call. Creating the providers does no work: objects are built
         * on first get(), and dependencies are read from sibling fields at that moment, so
         * assignment order here need not follow dependency order. For example, the first get() on
         * gsonRepositoryProvider (id 0) calls pbRepositoryProvider (id 1), which calls
         * wordsDatabaseProvider (id 2). The database, WordDao and LanguagePreferences are then
         * each cached. Each id must match a case in SwitchingProvider.get; ids 0 to 10 are all
         * covered.
         */
        public final void initialize(ApplicationContextModule appModule, DatabaseModule tutorModule,
                NetworkModule networkModule) {
            wordsDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(self, 2));
            pbRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
            gsonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
            appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
            gsonProvider = DoubleCheck.provider(new SwitchingProvider(self, 5));
            apiProvider = DoubleCheck.provider(new SwitchingProvider(self, 4));
            retrofitProvider = DoubleCheck.provider(new SwitchingProvider(self, 7));
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 6));
            coreDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(self, 10));
            remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider(self, 9));
            adsProvider = DoubleCheck.provider(new SwitchingProvider(self, 8));
        }

        /**
         * Returns a TeacherDao made from the cached AppDatabase of case 3. The DAO itself is not
         * cached here, so every call, from TeacherViewModel creation or TeacherFragment injection,
         * runs the factory again.
         */
        public TeacherDao provideAppDatabase() {
            return ProvideTeacherDaoFactory.provide((AppDatabase) appDatabaseProvider.get());
        }

        // Creates the application-wide binding selected by id.
        public static final class SwitchingProvider implements Provider {
            public final AppComponentImpl component;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, int id0) {
                this.component = component;
                id = id0;
            }

            /**
             * Builds a fresh object for its id on each call; caching comes only from the
             * DoubleCheck wrapper. Dependencies come through the component's cached providers, so
             * an object needed by several bindings is created once and shared.
             */
            @Override
            public Object get() {
                switch (id) {
                    // Needs the WordDao of case 1, which in turn needs the WordsDatabase of case
                    // 2.
                    case 0:
                        return new LanguagePreferences(
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getAppModuleInstance(component)),
                                (WordDao) component.pbRepositoryProvider.get());
                    case 1:
                        // Combines the tutor module with the cached WordsDatabase from case 2.
                        return ProvideWordsDaoFactory.provide(AppComponentImpl.getTutorModuleInstance(component),
                                (WordsDatabase) component.wordsDatabaseProvider.get());
                    case 2:
                        // Leaf binding: it needs only the tutor module and the application context
                        // from the app module.
                        return ProvideWordsDatabaseFactory.provide(AppComponentImpl.getTutorModuleInstance(component),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getAppModuleInstance(component)));
                    // Leaf binding on the application context; provideAppDatabase derives
                    // TeacherDao from this database.
                    case 3:
                        return ProvideAppDatabaseFactory.provide(
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getAppModuleInstance(component)));
                    // Needs the cached Gson from case 5, which it takes from the network module.
                    case 4:
                        return ProvideApiFactory.provide(AppComponentImpl.getNetworkModuleInstance(component),
                                (Gson) component.gsonProvider.get());
                    case 5:
                        return ProvideGsonFactory.provide(AppComponentImpl.getNetworkModuleInstance(component));
                    // Needs the cached Retrofit from case 7, which takes no module or context.
                    case 6:
                        return ProvideApiServiceFactory.provide((Retrofit) component.retrofitProvider.get());
                    case 7:
                        return ProvideRetrofitFactory.provide();
                    // Chain 8, 9, 10: CoreRepository needs CoreDao, which needs the core database.
                    // Case 9 casts to lib.module.core.database.AppDatabase, a different class from
                    // the imported AppDatabase that case 3 returns.
                    case 8:
                        return ProvideCoreRepositoryFactory.provide((CoreDao) component.remoteConfigProvider.get());
                    case 9:
                        return ProvideCoreDaoFactory.provide(
                                (lib.module.core.database.AppDatabase) component.coreDatabaseProvider.get());
                    case 10:
                        return ProvideCoreDatabaseFactory.provide(
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getAppModuleInstance(component)));
                    // Reached only for an id with no case, and fails with the id as the
                    // AssertionError message.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Middle component that keeps the app component and one cached provider for the retained
     * lifecycle, and hands out activity component builders linked to both.
     */
    public static final class ActivityRetainedImpl extends BaseRetainedComponent {
        public Provider activityRetainedProvider;
        public final ActivityRetainedImpl self = this;
        public final AppComponentImpl appComponent;

        public ActivityRetainedImpl(AppComponentImpl appComponent, SavedStateHandleHolder activityRetainedModule) {
            this.appComponent = appComponent;
            initialize(activityRetainedModule);
        }

        /**
         * Returns a fresh builder on each call; set the activity on it before calling build().
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(appComponent, self, null);
        }

        /**
         * The provider is DoubleCheck-wrapped, so every call on this retained component returns
         * the same lifecycle object, while another ActivityRetainedImpl gets its own.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedProvider.get();
        }

        public final void initialize(SavedStateHandleHolder activityRetainedModule) {
            activityRetainedProvider = DoubleCheck.provider(new RetainedSwitchingProvider(appComponent, self, 0));
        }

        /**
         * Only id 0 is valid; any other id throws AssertionError on get().
         */
        public static final class RetainedSwitchingProvider implements Provider {
            public final AppComponentImpl appComponent;
            public final ActivityRetainedImpl retainedComponent;
            public final int id;

            public RetainedSwitchingProvider(AppComponentImpl appComponent, ActivityRetainedImpl retainedComponent,
                    int id0) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                id = id0;
            }

            @Override
            public Object get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Built by ViewModelComponentBuilderImpl.build with a SavedStateHandle and a lifecycle. Its
     * twelve providers are not wrapped in DoubleCheck, so each get() builds a new view model. The
     * stored handle is passed by the TeacherViewModel and WordsViewModel cases, which are the only
     * two that need it.
     */
    public static final class ViewModelComponentImpl extends BaseViewModelComponent {
        public Provider categoriesViewModelProvider;
        public Provider fastRepeatViewModelProvider;
        public Provider historyViewModelProvider;
        public Provider categoryViewModelProvider;
        public Provider lessonListViewModelProvider;
        public Provider onboardingViewModelProvider;
        public Provider lingoViewModelProvider;
        public Provider teacherViewModelProvider;
        public Provider translateViewModelProvider;
        public Provider featureViewModelProvider;
        public Provider featureListViewModelProvider;
        public Provider wordsViewModelProvider;
        public final ViewModelComponentImpl self = this;
        public final AppComponentImpl appComponent;
        public final ActivityRetainedImpl retainedComponent;
        public final SavedStateHandle savedStateHandle;

        public ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedImpl retainedComponent,
                SavedStateHandle handle, ViewModelLifecycle lifecycle) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            savedStateHandle = handle;
            initialize(handle, lifecycle);
        }

        public static SavedStateHandle getSavedStateHandle(ViewModelComponentImpl component) {
            return component.savedStateHandle;
        }

        /**
         * Rebuilds the provider map on each call and wraps it in LazyClassKeyMap, so entries keyed
         * by each BindsKey's lazyClassKeyName can be found.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(viewModelProviderMap());
        }

        /**
         * Returns an empty map, so none of these view models are registered for assisted creation.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

        /**
         * Twelve entries, matching the expected size passed to the builder. Guava's build() throws
         * IllegalArgumentException if two keys are equal. Keep this list in step with
         * ActivityComponentImpl.viewModelKeyMap, which has one key for each view model listed
         * here.
         */
        public ImmutableMap viewModelProviderMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
            // Example: the Categories key maps to provider id 0, whose case builds a
            // LanguageViewModel.
            builder.put(CategoriesViewModelBindsKey.lazyClassKeyName, categoriesViewModelProvider);
            builder.put(FastRepeatViewModelBindsKey.lazyClassKeyName, fastRepeatViewModelProvider);
            builder.put(HistoryViewModelBindsKey.lazyClassKeyName, historyViewModelProvider);
            builder.put(CategoryViewModelBindsKey.lazyClassKeyName, categoryViewModelProvider);
            builder.put(LessonListViewModelBindsKey.lazyClassKeyName, lessonListViewModelProvider);
            builder.put(OnboardingViewModelBindsKey.lazyClassKeyName, onboardingViewModelProvider);
            builder.put(LingoViewModelBindsKey.lazyClassKeyName, lingoViewModelProvider);
            builder.put(TeacherViewModelBindsKey.lazyClassKeyName, teacherViewModelProvider);
            builder.put(TranslateViewModelBindsKey.lazyClassKeyName, translateViewModelProvider);
            builder.put(FeatureViewModelBindsKey.lazyClassKeyName, featureViewModelProvider);
            builder.put(FeatureListViewModelBindsKey.lazyClassKeyName, featureListViewModelProvider);
            builder.put(WordsViewModelBindsKey.lazyClassKeyName, wordsViewModelProvider);
            return builder.build();
        }

        /**
         * Assigns plain, uncached providers with ids 0 to 11, each matching a case in
         * ViewModelSwitchingProvider.get.
         */
        public final void initialize(SavedStateHandle handle, ViewModelLifecycle lifecycle) {
            categoriesViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 0);
            fastRepeatViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 1);
            historyViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 2);
            categoryViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 3);
            lessonListViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 4);
            onboardingViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 5);
            lingoViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 6);
            teacherViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 7);
            translateViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 8);
            featureViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 9);
            featureListViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 10);
            wordsViewModelProvider = new ViewModelSwitchingProvider(appComponent, retainedComponent, self, 11);
        }

        // Creates a new view model instance for the given id.
        public static final class ViewModelSwitchingProvider implements Provider {
            public final AppComponentImpl appComponent;
            public final ActivityRetainedImpl retainedComponent;
            public final ViewModelComponentImpl viewModelComponent;
            public final int id;

            public ViewModelSwitchingProvider(AppComponentImpl appComponent, ActivityRetainedImpl retainedComponent,
                    ViewModelComponentImpl viewModelComponent, int id0) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.viewModelComponent = viewModelComponent;
                id = id0;
            }

            /**
             * App-wide dependencies come from AppComponentImpl's cached providers and are shared
             * by all view models, while SavedStateHandle comes from this view model component. For
             * example, HistoryViewModel (id 2) and FastRepeatViewModel (id 1) receive the same
             * LanguagePreferences and WordDao objects.
             */
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return new LanguageViewModel((LanguagePreferences) appComponent.gsonRepositoryProvider.get(),
                                (Api) appComponent.apiProvider.get(), (WordDao) appComponent.pbRepositoryProvider.get());
                    case 1:
                        return new FastRepeatViewModel((LanguagePreferences) appComponent.gsonRepositoryProvider.get(),
                                (WordDao) appComponent.pbRepositoryProvider.get());
                    case 2:
                        return new HistoryViewModel((LanguagePreferences) appComponent.gsonRepositoryProvider.get(),
                                (WordDao) appComponent.pbRepositoryProvider.get());
                    case 3:
                        // Cases 3 and 4 share the cached ApiService from app case 6.
                        return new CategoryViewModel((ApiService) appComponent.apiServiceProvider.get());
                    case 4:
                        return new LessonListViewModel((ApiService) appComponent.apiServiceProvider.get());
                    // Cases 5 and 6 construct view models with no dependencies.
                    case 5:
                        return new OnboardingViewModel();
                    case 6:
                        return new LingoViewModel();
                    // Takes the application context, this component's handle, and a TeacherDao
                    // from provideAppDatabase, which runs the DAO factory again on each creation.
                    case 7:
                        return new TeacherViewModel(
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getAppModuleInstance(appComponent)),
                                ViewModelComponentImpl.getSavedStateHandle(viewModelComponent),
                                appComponent.provideAppDatabase());
                    // Cases 8 and 9 receive the Application object rather than the plain context.
                    case 8:
                        return new TranslateViewModel(ApplicationContextModule_ProvideApplicationFactory
                                .provideApplication(AppComponentImpl.getAppModuleInstance(appComponent)));
                    case 9:
                        return new FeatureViewModel(ApplicationContextModule_ProvideApplicationFactory
                                .provideApplication(AppComponentImpl.getAppModuleInstance(appComponent)));
                    // Takes the cached CoreRepository from adsProvider (app case 8).
                    case 10:
                        return new FeatureListViewModel((CoreRepository) appComponent.adsProvider.get());
                    case 11:
                        return new WordsViewModel((LanguagePreferences) appComponent.gsonRepositoryProvider.get(),
                                (WordDao) appComponent.pbRepositoryProvider.get(),
                                ViewModelComponentImpl.getSavedStateHandle(viewModelComponent));
                    // Only ids 0 to 11 are assigned, so any other id throws AssertionError.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity-level component that supplies the view model factory and fragment builders; its
     * three inject methods have empty bodies.
     */
    public static final class ActivityComponentImpl extends BaseActivityComponent {
        public final ActivityComponentImpl self = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedImpl activityRetainedImpl;

        public ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedImpl activityRetainedImpl,
                Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        /**
         * Creates a new factory on each call, pairing the key map with a fresh
         * ViewModelComponentBuilderImpl bound to the same app and retained components. That
         * builder's handle and lifecycle are still unset, and its build() fails until both have
         * been supplied.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedImpl, null));
        }

        /**
         * ConversationLingo, MainActivity and DalriDexMainActivity receive no fields from this
         * component.
         */
        @Override
        public void injectConversationLingo(ConversationLingo lingo) {
        }

        @Override
        public void injectMainActivity(MainActivity injectMainActivity) {
        }

        @Override
        public void injectDalriDexMainActivity(DalriDexMainActivity activity) {
        }

        /**
         * Each call returns a new builder bound to this component and its parents; set the
         * fragment before build().
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilderImpl(appComponentImpl, activityRetainedImpl, self, null);
        }

        public Map getViewModelKeys() {
            return LazyClassKeyMap.of(viewModelKeyMap());
        }

        /**
         * Twelve keys, one for each view model in ViewModelComponentImpl.viewModelProviderMap.
         * Adding a view model means adding it to both maps.
         */
        public ImmutableMap viewModelKeyMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
            builder.put(CategoriesViewModelKeyModuleKey.lazyClassKeyName, CategoriesViewModelKeyModule.provide());
            builder.put(FastRepeatViewModelKeyModuleKey.lazyClassKeyName, FastRepeatViewModelKeyModule.provide());
            builder.put(HistoryViewModelKeyModuleKey.lazyClassKeyName, HistoryViewModelKeyModule.provide());
            builder.put(CategoryViewModelKeyModuleKey.lazyClassKeyName, CategoryViewModelKeyModule.provide());
            builder.put(LessonListViewModelKeyModuleKey.lazyClassKeyName, LessonListViewModelKeyModule.provide());
            builder.put(OnboardingViewModelKeyModuleKey.lazyClassKeyName, OnboardingViewModelKeyModule.provide());
            builder.put(LingoViewModelKeyModuleKey.lazyClassKeyName, LingoViewModelKeyModule.provide());
            builder.put(TeacherViewModelKeyModuleKey.lazyClassKeyName, TeacherViewModelKeyModule.provide());
            builder.put(TranslateViewModelKeyModuleKey.lazyClassKeyName, TranslateViewModelKeyModule.provide());
            builder.put(FeatureViewModelKeyModuleKey.lazyClassKeyName, FeatureViewModelKeyModule.provide());
            builder.put(FeatureListViewModelKeyModuleKey.lazyClassKeyName, FeatureListViewModelKeyModule.provide());
            builder.put(WordsViewModelKeyModuleKey.lazyClassKeyName, WordsViewModelKeyModule.provide());
            return builder.build();
        }
    }

    /**
     * Fragment-level component in which five fragment types receive members and the rest have
     * empty injectors.
     */
    public static final class FragmentComponentImpl extends BaseFragmentComponent {
        public final FragmentComponentImpl self = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedImpl activityRetainedImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedImpl activityRetainedImpl,
                ActivityComponentImpl activityComponentImpl, Fragment f) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Sets the LanguagePreferences cached by app provider id 0, so every HistoryWordsFragment
         * under this app component shares one instance. The helper returns the fragment it was
         * given.
         */
        public final HistoryWordsFragment injectHistoryWordsFragmentMembers(HistoryWordsFragment fragment) {
            HistoryWordsFragmentMembersInjector.injectLanguagePreferences(fragment,
                    (LanguagePreferences) appComponentImpl.gsonRepositoryProvider.get());
            return fragment;
        }

        /**
         * The DAO comes from provideAppDatabase, so each injection runs the TeacherDao factory
         * again on the cached database.
         */
        public final TeacherFragment injectTeacherFragmentMembers(TeacherFragment fragment) {
            TeacherFragmentMembersInjector.injectTeacherDao(fragment, appComponentImpl.provideAppDatabase());
            return fragment;
        }

        public final WordsChooseFragment injectWordsChooseFragmentMembers(WordsChooseFragment fragment) {
            WordsChooseFragmentMembersInjector.injectLanguagePreferences(fragment,
                    (LanguagePreferences) appComponentImpl.gsonRepositoryProvider.get());
            return fragment;
        }

        /**
         * Delegates to the activity component, so fragments use the same view model keys; a new
         * factory is still created on each call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        /**
         * The public inject methods forward to the *Members helpers and discard the fragment they
         * return.
         */
        @Override
        public void injectTeacherFragment(TeacherFragment fragment) {
            injectTeacherFragmentMembers(fragment);
        }

        @Override
        public void injectWordsChooseFragment(WordsChooseFragment fragment) {
            injectWordsChooseFragmentMembers(fragment);
        }

        /**
         * This and the other empty injectors below set no fields on their fragments.
         */
        @Override
        public void injectLanguageChoiceFragment(LanguageChooseFragment fragment) {
        }

        @Override
        public void injectPracticeSourceFragment(PracticeSourceFragment fragment) {
        }

        @Override
        public void injectLanguagesFragment(LanguagesFragment fragment) {
        }

        @Override
        public void injectFeatureFragment(FeatureFragment fragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
        }

        @Override
        public void injectSentenceFragment(SentenceFragment fragment) {
        }

        @Override
        public void injectLessonListFragment(LessonListFragment fragment) {
        }

        @Override
        public void injectCategoriesFragment(CategoriesFragment fragment) {
            injectCategoriesFragmentMembers(fragment);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
        }

        @Override
        public void injectHistoryFragment(HistoryFragment fragment) {
            injectHistoryFragmentMembers(fragment);
        }

        @Override
        public void injectCategorySummaryFragment(CategorySummaryFragment fragment) {
        }

        @Override
        public void injectWordsSummaryFragment(WordsSummaryFragment fragment) {
        }

        @Override
        public void injectLessonFragment(LessonFragment fragment) {
        }

        @Override
        public void injectWordListFragment(WordListFragment fragment) {
        }

        @Override
        public void injectPracticeTargetFragment(PracticeTargetFragment fragment) {
        }

        @Override
        public void injectFastRepeatFragment(FastRepeatFragment fragment) {
        }

        @Override
        public void injectDialogListFragment(DialogListFragment fragment) {
        }

        @Override
        public void injectLanguagePickerFragment(LanguagePickerFragment fragment) {
        }

        @Override
        public void injectHistoryWordsFragment(HistoryWordsFragment fragment) {
            injectHistoryWordsFragmentMembers(fragment);
        }

        @Override
        public void injectPracticeWordsFragment(PracticeWordsFragment fragment) {
        }

        @Override
        public void injectConversationFragment(ConversationFragment fragment) {
        }

        /**
         * Uses the same cached LanguagePreferences from app provider id 0 as the history
         * injectors.
         */
        public final CategoriesFragment injectCategoriesFragmentMembers(CategoriesFragment fragment) {
            CategoriesFragmentMembersInjector.injectLanguagePreferences(fragment,
                    (LanguagePreferences) appComponentImpl.gsonRepositoryProvider.get());
            return fragment;
        }

        public final HistoryFragment injectHistoryFragmentMembers(HistoryFragment fragment) {
            HistoryFragmentMembersInjector.injectLanguagePreferences(fragment,
                    (LanguagePreferences) appComponentImpl.gsonRepositoryProvider.get());
            return fragment;
        }
    }

    /**
     * Both savedStateHandle and viewModelLifecycle must be set before build(). The setters reject
     * null via checkNotNull and return this for chaining. Each build() makes a new
     * ViewModelComponentImpl with its own uncached view model providers, while the app-wide
     * objects stay shared.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedImpl activityRetainedImpl;

        /**
         * The marker is never read; this constructor only delegates to the two-argument
         * constructor.
         */
        public ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedImpl activityRetainedImpl, ComponentMarker marker) {
            this(appComponentImpl, activityRetainedImpl);
        }

        @Override
        public BaseViewModelComponent build() {
            // Each check fails if its input is still null, so the call order is: set the handle
            // and the lifecycle, then build.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedImpl, savedStateHandle,
                    viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
            viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(lifecycle);
            return this;
        }

        public ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedImpl activityRetainedImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }
    }

    /**
     * Needs only the fragment; the fragment() setter rejects null and returns this for chaining.
     */
    public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedImpl activityRetainedImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedImpl activityRetainedImpl, ActivityComponentImpl activityComponentImpl,
                ComponentMarker marker) {
            this(appComponentImpl, activityRetainedImpl, activityComponentImpl);
        }

        @Override
        public BaseFragmentComponent build() {
            // Fails if fragment() was never called. The new component shares the builder's app,
            // retained and activity components.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedImpl, activityComponentImpl, fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment f) {
            fragment = (Fragment) Preconditions.checkNotNull(f);
            return this;
        }

        public FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedImpl activityRetainedImpl, ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Needs only the activity; the activity() setter rejects null.
     */
    public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedImpl activityRetainedImpl;

        public ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedImpl activityRetainedImpl, ComponentMarker marker) {
            this(appComponentImpl, activityRetainedImpl);
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseActivityComponent build() {
            // Fails if activity() was never called; otherwise returns a new ActivityComponentImpl
            // under the same app and retained components.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedImpl, activity);
        }

        public ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedImpl activityRetainedImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }
    }

    /**
     * Builds retained components under one app component; the marker constructor ignores its
     * marker.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public SavedStateHandleHolder activityRetainedModule;
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl, ComponentMarker marker) {
            this(appComponentImpl);
        }

        @Override
        public BaseRetainedComponent build() {
            // Fails until savedStateHandleHolder is called. Each build creates a new
            // ActivityRetainedImpl, and with it a new cached lifecycle provider.
            Preconditions.checkBuilderRequirement(activityRetainedModule, SavedStateHandleHolder.class);
            return new ActivityRetainedImpl(appComponentImpl, activityRetainedModule);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder module) {
            this.activityRetainedModule = (SavedStateHandleHolder) Preconditions.checkNotNull(module);
            return this;
        }

        public ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }
}
