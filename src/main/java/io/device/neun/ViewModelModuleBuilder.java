/*
 * Declares the app's dependency graph on a Koin module. Three singletons form a chain:
 * ApiRepository is built from ApiClient, and ApiClient from NetworkConfig. A fourth singleton
 * holds AppData. Each view model definition then relies on a factory object that asks the scope
 * for ApiRepository, AppData, both or nothing. registerDefinitions gives each class a
 * BeanDefinition in the root scope, wraps it in a single or factory instance wrapper and indexes
 * it on the module. No registered object is built here; the factory objects run only when Koin
 * later resolves their classes.
 */
package io.device.neun;

import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

/**
 * Fills a module with four definitions of kind Kind.Singleton and twenty-two of kind Kind.Factory.
 * ViewModelModuleKt passes INSTANCE to ModuleDSLKt.module to build its module.
 */
@SourceDebugExtension("SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1\n+ 2 Module.kt\norg/koin/core/module/Module\n+ 3 Module.kt\norg/koin/core/module/ModuleKt\n+ 4 BeanDefinition.kt\norg/koin/core/definition/BeanDefinitionKt\n+ 5 ModuleExt.kt\norg/koin/androidx/viewmodel/dsl/ModuleExtKt\n*L\n1#1,66:1\n103#2,6:67\n109#2,5:94\n103#2,6:99\n109#2,5:126\n103#2,6:131\n109#2,5:158\n103#2,6:163\n109#2,5:190\n151#2,10:200\n161#2,2:226\n151#2,10:233\n161#2,2:259\n151#2,10:266\n161#2,2:292\n151#2,10:299\n161#2,2:325\n151#2,10:332\n161#2,2:358\n151#2,10:365\n161#2,2:391\n151#2,10:398\n161#2,2:424\n151#2,10:431\n161#2,2:457\n151#2,10:464\n161#2,2:490\n151#2,10:497\n161#2,2:523\n151#2,10:530\n161#2,2:556\n151#2,10:563\n161#2,2:589\n151#2,10:596\n161#2,2:622\n151#2,10:629\n161#2,2:655\n151#2,10:662\n161#2,2:688\n151#2,10:695\n161#2,2:721\n151#2,10:728\n161#2,2:754\n151#2,10:761\n161#2,2:787\n151#2,10:794\n161#2,2:820\n151#2,10:827\n161#2,2:853\n151#2,10:860\n161#2,2:886\n151#2,10:893\n161#2,2:919\n200#3,6:73\n206#3:93\n200#3,6:105\n206#3:125\n200#3,6:137\n206#3:157\n200#3,6:169\n206#3:189\n215#3:210\n216#3:225\n215#3:243\n216#3:258\n215#3:276\n216#3:291\n215#3:309\n216#3:324\n215#3:342\n216#3:357\n215#3:375\n216#3:390\n215#3:408\n216#3:423\n215#3:441\n216#3:456\n215#3:474\n216#3:489\n215#3:507\n216#3:522\n215#3:540\n216#3:555\n215#3:573\n216#3:588\n215#3:606\n216#3:621\n215#3:639\n216#3:654\n215#3:672\n216#3:687\n215#3:705\n216#3:720\n215#3:738\n216#3:753\n215#3:771\n216#3:786\n215#3:804\n216#3:819\n215#3:837\n216#3:852\n215#3:870\n216#3:885\n215#3:903\n216#3:918\n105#4,14:79\n105#4,14:111\n105#4,14:143\n105#4,14:175\n105#4,14:211\n105#4,14:244\n105#4,14:277\n105#4,14:310\n105#4,14:343\n105#4,14:376\n105#4,14:409\n105#4,14:442\n105#4,14:475\n105#4,14:508\n105#4,14:541\n105#4,14:574\n105#4,14:607\n105#4,14:640\n105#4,14:673\n105#4,14:706\n105#4,14:739\n105#4,14:772\n105#4,14:805\n105#4,14:838\n105#4,14:871\n105#4,14:904\n35#5,5:195\n35#5,5:228\n35#5,5:261\n35#5,5:294\n35#5,5:327\n35#5,5:360\n35#5,5:393\n35#5,5:426\n35#5,5:459\n35#5,5:492\n35#5,5:525\n35#5,5:558\n35#5,5:591\n35#5,5:624\n35#5,5:657\n35#5,5:690\n35#5,5:723\n35#5,5:756\n35#5,5:789\n35#5,5:822\n35#5,5:855\n35#5,5:888\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1\n*L\n38#1:67,6\n38#1:94,5\n39#1:99,6\n39#1:126,5\n40#1:131,6\n40#1:158,5\n41#1:163,6\n41#1:190,5\n43#1:200,10\n43#1:226,2\n44#1:233,10\n44#1:259,2\n45#1:266,10\n45#1:292,2\n46#1:299,10\n46#1:325,2\n47#1:332,10\n47#1:358,2\n48#1:365,10\n48#1:391,2\n49#1:398,10\n49#1:424,2\n50#1:431,10\n50#1:457,2\n51#1:464,10\n51#1:490,2\n52#1:497,10\n52#1:523,2\n53#1:530,10\n53#1:556,2\n54#1:563,10\n54#1:589,2\n55#1:596,10\n55#1:622,2\n56#1:629,10\n56#1:655,2\n57#1:662,10\n57#1:688,2\n58#1:695,10\n58#1:721,2\n59#1:728,10\n59#1:754,2\n60#1:761,10\n60#1:787,2\n61#1:794,10\n61#1:820,2\n62#1:827,10\n62#1:853,2\n63#1:860,10\n63#1:886,2\n64#1:893,10\n64#1:919,2\n38#1:73,6\n38#1:93\n39#1:105,6\n39#1:125\n40#1:137,6\n40#1:157\n41#1:169,6\n41#1:189\n43#1:210\n43#1:225\n44#1:243\n44#1:258\n45#1:276\n45#1:291\n46#1:309\n46#1:324\n47#1:342\n47#1:357\n48#1:375\n48#1:390\n49#1:408\n49#1:423\n50#1:441\n50#1:456\n51#1:474\n51#1:489\n52#1:507\n52#1:522\n53#1:540\n53#1:555\n54#1:573\n54#1:588\n55#1:606\n55#1:621\n56#1:639\n56#1:654\n57#1:672\n57#1:687\n58#1:705\n58#1:720\n59#1:738\n59#1:753\n60#1:771\n60#1:786\n61#1:804\n61#1:819\n62#1:837\n62#1:852\n63#1:870\n63#1:885\n64#1:903\n64#1:918\n38#1:79,14\n39#1:111,14\n40#1:143,14\n41#1:175,14\n43#1:211,14\n44#1:244,14\n45#1:277,14\n46#1:310,14\n47#1:343,14\n48#1:376,14\n49#1:409,14\n50#1:442,14\n51#1:475,14\n52#1:508,14\n53#1:541,14\n54#1:574,14\n55#1:607,14\n56#1:640,14\n57#1:673,14\n58#1:706,14\n59#1:739,14\n60#1:772,14\n61#1:805,14\n62#1:838,14\n63#1:871,14\n64#1:904,14\n43#1:195,5\n44#1:228,5\n45#1:261,5\n46#1:294,5\n47#1:327,5\n48#1:360,5\n49#1:393,5\n50#1:426,5\n51#1:459,5\n52#1:492,5\n53#1:525,5\n54#1:558,5\n55#1:591,5\n56#1:624,5\n57#1:657,5\n58#1:690,5\n59#1:723,5\n60#1:756,5\n61#1:789,5\n62#1:822,5\n63#1:855,5\n64#1:888,5\n*E\n")
public final class ViewModelModuleBuilder extends Lambda implements Function1 {
    // Stateless, so one shared instance serves every module build; ViewModelModuleKt reads it once
    // while initialising its static field.
    public static final ViewModelModuleBuilder INSTANCE = new ViewModelModuleBuilder();

    public ViewModelModuleBuilder() {
        // Arity 1 for the Kotlin Lambda base, matching invoke's single Module argument.
        super(1);
    }

    // The order of registration carries no dependency meaning. ApiRepository comes before the
    // ApiClient it needs because Koin runs a singleton's factory only when the class is first
    // requested, and by then all four are indexed.
    public final void registerDefinitions(@NotNull Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // The factory object is only stored in the definition; its invoke does not run until
        // something asks the scope for ApiRepository.
        RepoSingletonFactory1 repoSingletonFactory1 = RepoSingletonFactory1.INSTANCE;

        // Singleton ApiRepository
        BeanDefinition apiRepoDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApiRepository.class), null, repoSingletonFactory1, Kind.Singleton, CollectionsKt.emptyList());
        // The four singletons go through indexSingle and then the createdAtStart check. The
        // ViewModel definitions below use indexFactory and have no such check.
        SingleInstanceFactory single = indexSingle(apiRepoDef, module);
        // This check is repeated after each indexSingle call. When createdAtStart is false, the
        // definition is only wrapped in KoinDefinition.
        if (module.get_createdAtStart()) {
            // For the module built in ViewModelModuleKt this branch is skipped, because that
            // module is created with createdAtStart false. A module created with true would
            // instead have each singleton set aside for eager creation when Koin starts.
            module.prepareForCreationAtStart(single);
        }
        // The new KoinDefinition is never stored, so anything it does must happen in its constructor.
        new KoinDefinition<>(module, single);

        NetworkConfigSingletonFactory networkConfigSingletonFactory = NetworkConfigSingletonFactory.INSTANCE;
        // The null third argument means no named qualifier. That is why lookups by class alone,
        // such as the get(..., null, null) in ApiClientSingletonFactory, find this definition.
        BeanDefinition networkConfigDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkConfig.class), null, networkConfigSingletonFactory, Kind.Singleton, CollectionsKt.emptyList());
        // NetworkConfig needs nothing from the scope, so it can be created whenever ApiClient is
        // first resolved.
        SingleInstanceFactory single2 = indexSingle(networkConfigDef, module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(single2);
        }
        new KoinDefinition<>(module, single2);

        // Singleton ApiClient
        ApiClientSingletonFactory apiClientSingletonFactory = ApiClientSingletonFactory.INSTANCE;
        // An empty secondary-type list means only ApiClient itself is indexed; a request for a
        // supertype or interface of ApiClient would not match this definition.
        BeanDefinition apiDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApiClient.class), null, apiClientSingletonFactory, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory single3 = indexSingle(apiDef, module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(single3);
        }
        // The result is discarded, as in the other three singleton blocks; registration has
        // already happened in indexSingle.
        new KoinDefinition<>(module, single3);

        // Singleton AppData
        UtilsSingletonFactory utilsSingletonFactory = UtilsSingletonFactory.INSTANCE;
        // AppData has no link to the other three singletons. HomeViewModel, PlayerViewModel,
        // MultiScreenViewModel and LiveTvViewModel all receive this same instance.
        BeanDefinition appDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(com.galvalio.purpleneu.utils.AppData.class), null, utilsSingletonFactory, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory single4 = indexSingle(appDef, module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(single4);
        }
        // After this line all four singleton types are indexed, so any later view model factory
        // can resolve them once the module is loaded.
        new KoinDefinition<>(module, single4);

        // ---- ViewModels ----

        // CategoryViewModel
        Kind kind1 = Kind.Factory;
        // From here on, each definition goes through indexFactory, so every request builds a new
        // view model while the singletons passed into it stay shared.
        RepoViewModelFactory8 repoViewModelFactory8 = RepoViewModelFactory8.INSTANCE;
        // Placing the view model definitions in the root scope, beside the singletons, lets their
        // factories resolve ApiRepository and AppData from the scope Koin hands them.
        BeanDefinition categoryViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryViewModel.class), null, repoViewModelFactory8, kind1, CollectionsKt.emptyList());
        // indexFactory runs first, so the definition is already on the module's index when the
        // KoinDefinition wrapper is made around it.
        new KoinDefinition<>(module, indexFactory(categoryViewModelDef, module));

        // DashboardViewModel
        Kind kind4 = Kind.Factory;
        RepoViewModelFactory9 repoViewModelFactory9 = RepoViewModelFactory9.INSTANCE;
        // Dashboard, Guide and the other repository-backed view models each resolve ApiRepository,
        // so all of them share the one instance built by RepoSingletonFactory1.
        BeanDefinition dashboardViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null, repoViewModelFactory9, kind4, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(dashboardViewModelDef, module));

        // GuideViewModel
        Kind kind3 = Kind.Factory;
        RepoViewModelFactory10 repoViewModelFactory10 = RepoViewModelFactory10.INSTANCE;
        BeanDefinition guideViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GuideViewModel.class), null, repoViewModelFactory10, kind3, CollectionsKt.emptyList());
        // Requesting GuideViewModel before anything else triggers the full singleton chain:
        // NetworkConfig, then ApiClient, then ApiRepository, then the view model itself.
        new KoinDefinition<>(module, indexFactory(guideViewModelDef, module));

        // HomeViewModel (needs AppData, ApiRepository)
        Kind kind5 = Kind.Factory;
        UtilsRepoViewModelFactory utilsRepoViewModelFactory = UtilsRepoViewModelFactory.INSTANCE;
        // HomeViewModel's factory is the only one here that resolves two dependencies, AppData
        // first and ApiRepository second, matching its constructor's argument order.
        BeanDefinition homeViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, utilsRepoViewModelFactory, kind5, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(homeViewModelDef, module));

        // LiveTvViewModel (needs AppData)
        Kind kind9 = Kind.Factory;
        UtilsViewModelFactory3 utilsViewModelFactory3 = UtilsViewModelFactory3.INSTANCE;
        BeanDefinition liveTvViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LiveTvViewModel.class), null, utilsViewModelFactory3, kind9, CollectionsKt.emptyList());
        // LiveTvViewModel needs only AppData, so resolving it never creates the network
        // singletons.
        new KoinDefinition<>(module, indexFactory(liveTvViewModelDef, module));

        // CategoryViewModel2 reuses kind1, so it also gets Kind.Factory. Unlike CategoryViewModel,
        // its factory passes no arguments.
        NoArgViewModelFactory1 noArgViewModelFactory1 = NoArgViewModelFactory1.INSTANCE;
        BeanDefinition categoryViewModelDef2 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryViewModel2.class), null, noArgViewModelFactory1, kind1, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(categoryViewModelDef2, module));

        // SettingsViewModel
        Kind kind2 = Kind.Factory;
        NoArgViewModelFactory2 noArgViewModelFactory2 = NoArgViewModelFactory2.INSTANCE;
        // Settings, Search, Series, Movies and MovieDetails, as well as HomeRow and Splash further
        // down, use factories that build without resolving anything, so these entries never touch
        // the singletons.
        BeanDefinition settingsViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, noArgViewModelFactory2, kind2, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(settingsViewModelDef, module));

        // SearchViewModel
        Kind kind6 = Kind.Factory;
        NoArgViewModelFactory3 noArgViewModelFactory3 = NoArgViewModelFactory3.INSTANCE;
        BeanDefinition searchViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, noArgViewModelFactory3, kind6, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(searchViewModelDef, module));

        // SeriesViewModel
        Kind kind8 = Kind.Factory;
        NoArgViewModelFactory4 noArgViewModelFactory4 = NoArgViewModelFactory4.INSTANCE;
        BeanDefinition seriesViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SeriesViewModel.class), null, noArgViewModelFactory4, kind8, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(seriesViewModelDef, module));

        // MoviesViewModel
        Kind kind7 = Kind.Factory;
        NoArgViewModelFactory5 noArgViewModelFactory5 = NoArgViewModelFactory5.INSTANCE;
        BeanDefinition moviesViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MoviesViewModel.class), null, noArgViewModelFactory5, kind7, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(moviesViewModelDef, module));

        // MovieDetailsViewModel
        Kind kind10 = Kind.Factory;
        NoArgViewModelFactory6 noArgViewModelFactory6 = NoArgViewModelFactory6.INSTANCE;
        BeanDefinition movieDetailsViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MovieDetailsViewModel.class), null, noArgViewModelFactory6, kind10, CollectionsKt.emptyList());
        // As with the other no-argument view models, each lookup gives a new MovieDetailsViewModel
        // with no state shared through Koin.
        new KoinDefinition<>(module, indexFactory(movieDetailsViewModelDef, module));

        // PlayerViewModel (needs AppData)
        Kind kind11 = Kind.Factory;
        UtilsViewModelFactory1 utilsViewModelFactory1 = UtilsViewModelFactory1.INSTANCE;
        // PlayerViewModel resolves AppData, so its first request also runs UtilsSingletonFactory
        // if AppData has not been built yet.
        BeanDefinition playerViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, utilsViewModelFactory1, kind11, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(playerViewModelDef, module));

        // ChannelListViewModel (needs ApiRepository)
        Kind kind12 = Kind.Factory;
        RepoViewModelFactory1 repoViewModelFactory1 = RepoViewModelFactory1.INSTANCE;
        // ChannelList and Epg resolve ApiRepository; whichever repository-backed view model is
        // requested first pays for building NetworkConfig, ApiClient and ApiRepository.
        BeanDefinition channelListViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChannelListViewModel.class), null, repoViewModelFactory1, kind12, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(channelListViewModelDef, module));

        // EpgViewModel (needs ApiRepository)
        Kind kind13 = Kind.Factory;
        RepoViewModelFactory2 repoViewModelFactory2 = RepoViewModelFactory2.INSTANCE;
        BeanDefinition epgViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EpgViewModel.class), null, repoViewModelFactory2, kind13, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(epgViewModelDef, module));

        // HomeRowViewModel (No dependencies)
        Kind kind39 = Kind.Factory;
        // Like every kindN local in this method, kind39 holds Kind.Factory. The suffixes carry no
        // meaning and do not follow registration order.
        NoArgViewModelFactory7 noArgViewModelFactory7 = NoArgViewModelFactory7.INSTANCE;
        BeanDefinition homeRowViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeRowViewModel.class), null, noArgViewModelFactory7, kind39, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(homeRowViewModelDef, module));

        // MultiScreenViewModel (needs AppData)
        Kind kind14 = Kind.Factory;
        UtilsViewModelFactory2 utilsViewModelFactory2 = UtilsViewModelFactory2.INSTANCE;
        // MultiScreenViewModel receives the same AppData as PlayerViewModel and LiveTvViewModel,
        // so changes one makes to it are visible to the others.
        BeanDefinition multiScreenViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MultiScreenViewModel.class), null, utilsViewModelFactory2, kind14, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(multiScreenViewModelDef, module));

        // ProfileViewModel (needs ApiRepository)
        Kind kind15 = Kind.Factory;
        RepoViewModelFactory3 repoViewModelFactory3 = RepoViewModelFactory3.INSTANCE;
        BeanDefinition profileViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, repoViewModelFactory3, kind15, CollectionsKt.emptyList());
        // Profile, Recording, Login, Subscription and Download follow the same pattern: one
        // factory object each, each resolving the shared ApiRepository.
        new KoinDefinition<>(module, indexFactory(profileViewModelDef, module));

        // RecordingViewModel (needs ApiRepository)
        Kind kind16 = Kind.Factory;
        RepoViewModelFactory4 repoViewModelFactory4 = RepoViewModelFactory4.INSTANCE;
        BeanDefinition recordingViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RecordingViewModel.class), null, repoViewModelFactory4, kind16, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(recordingViewModelDef, module));

        // LoginViewModel (needs ApiRepository)
        Kind kind17 = Kind.Factory;
        RepoViewModelFactory5 repoViewModelFactory5 = RepoViewModelFactory5.INSTANCE;
        BeanDefinition loginViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, repoViewModelFactory5, kind17, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(loginViewModelDef, module));

        // SubscriptionViewModel (needs ApiRepository)
        Kind kind18 = Kind.Factory;
        RepoViewModelFactory6 repoViewModelFactory6 = RepoViewModelFactory6.INSTANCE;
        BeanDefinition subscriptionViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), null, repoViewModelFactory6, kind18, CollectionsKt.emptyList());
        new KoinDefinition<>(module, indexFactory(subscriptionViewModelDef, module));

        // DownloadViewModel (needs ApiRepository)
        Kind kind19 = Kind.Factory;
        RepoViewModelFactory7 repoViewModelFactory7 = RepoViewModelFactory7.INSTANCE;
        BeanDefinition downloadViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DownloadViewModel.class), null, repoViewModelFactory7, kind19, CollectionsKt.emptyList());
        // If ApiRepository's construction throws, every view model registered with a
        // repository-backed factory fails to resolve, while the no-argument ones are unaffected.
        new KoinDefinition<>(module, indexFactory(downloadViewModelDef, module));

        // SplashViewModel (No dependencies)
        Kind kind20 = Kind.Factory;
        NoArgViewModelFactory8 noArgViewModelFactory8 = NoArgViewModelFactory8.INSTANCE;
        BeanDefinition splashViewModelDef = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, noArgViewModelFactory8, kind20, CollectionsKt.emptyList());
        // Adding a view model means writing a factory object and a block like this one, with its
        // own class passed to getOrCreateKotlinClass.
        new KoinDefinition<>(module, indexFactory(splashViewModelDef, module));
    }

    // Module.single and Module.factory are inline functions with a reified type, which Java can't
    // call: these do their two steps, wrapping the definition in its instance factory and indexing
    // it under its class.
    private static SingleInstanceFactory indexSingle(BeanDefinition definition, Module module) {
        // The single-instance wrapper keeps the first object its definition produces and returns
        // that object on later requests in the same container.
        SingleInstanceFactory factory = new SingleInstanceFactory<>(definition);
        // Indexing under the primary type is what lets the factory objects' Scope.get(KClass,
        // null, null) calls find this entry.
        module.indexPrimaryType(factory);
        // Returned so the caller can apply the createdAtStart step and build the KoinDefinition
        // around it.
        return factory;
    }

    private static FactoryInstanceFactory indexFactory(BeanDefinition definition, Module module) {
        // A factory wrapper calls its definition on every request and keeps nothing, which is why
        // two lookups of the same view model yield different objects.
        FactoryInstanceFactory factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        // The caller only wraps this in a KoinDefinition; there is no eager-creation step for
        // factory definitions.
        return factory;
    }

    // Declared on the raw Function1 type, so the argument arrives as Object and the result leaves
    // as Object.
    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Module fails this cast with ClassCastException before any
        // definition is registered.
        registerDefinitions((Module) obj);
        // Registration reports no result, and Unit.INSTANCE is returned on every call.
        return Unit.INSTANCE;
    }
}
