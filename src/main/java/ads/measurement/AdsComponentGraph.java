/*
 * Builds a fixed graph of Provider2 objects in its constructor from an AppModule, a ServiceModule,
 * a context module and two holders, then serves a few top-level objects from it. Each listener
 * family follows the same path. Single ListenerPair providers and collection providers, some read
 * from ServiceModule and some built here over executor, ad-request, parser, loader or cache
 * inputs, are merged by a SetFactoryBuilder into a set provider that an emitter factory wraps.
 * Those emitters then join the network, loader, session and log providers in larger factories such
 * as RendererFactory, CoreFactory and AdDelegateFactory. One EventCache per graph is shared by the
 * cache-based listeners, and eventSession() reuses the stored module and holders.
 */
package ads.measurement;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

/** Wires together the providers of one ad component; most of them are cached singletons. */
public final class AdsComponentGraph extends ComponentBase {
  public final AppModule module;
  /**
   * Kept so eventSession() can ask ServiceModule.logWriterModule for a log writer on each call;
   * every other ServiceModule provider is read once in the constructor through static accessors.
   */
  public final ServiceModule serviceModule;
  /**
   * One cache per graph, handed to the cache-based source, inflater and view listener factories so
   * those three families work on the same EventCache instance.
   */
  public final EventCache eventCache;
  /**
   * Read directly by eventSession() for its AdHelper; in the constructor the same holder also
   * backs StoreViewFactory, AdHelperFactory and LoadTaskFactory.
   */
  public final ContextHolder appContext;
  /**
   * Read directly by eventSession() for its log reader; the constructor also feeds it to the
   * timing JSON, ad slot, schedule JSON, clock listener, log reader and render handle factories.
   */
  public final ConfigHolder configStore;
  /**
   * Session source shared by RequestFactory and LoaderFactory, so request and loader are built on
   * the same wrapped session provider.
   */
  public final Provider2<Session> sessionProvider;
  /**
   * Plain factory over the context module, not wrapped in Providers.singleton; it is the most
   * widely shared input, reaching signals, storage, requests, views, data, locale, core, session
   * events, rendering and consent.
   */
  public final Provider2<com.google.android.gms.internal.ads.vl> networkProvider;
  public final Provider2<JSONObject> timingProvider;
  /**
   * Combines network and timing JSON, and feeds AdSlotFactory, whose output in turn reaches the
   * schedule JSON, the clock, the stream controller and AdDelegateFactory.
   */
  public final Provider2<AdTiming> adTimingProvider;
  public final Provider2<AdSlot> adSlotProvider;
  /**
   * Schedule JSON shared by SignalFactory and by the three loader-backed listener factories for
   * sources, storage and session events.
   */
  public final Provider2<JSONObject> scheduleProvider;
  public final Provider2<Signal> signalProvider;
  public final Provider2<com.google.android.gms.internal.ads.mg_2> intervalProvider;
  public final Provider2<Request> requestProvider;
  /**
   * Loader shared by those same three loader-backed factories and by RendererFactory; it needs the
   * session, interval and request providers, so it is assigned after them.
   */
  public final Provider2<Loader> loaderProvider;
  public final Provider2<Set<ListenerPair<SourceListener>>> responseProvider;
  /**
   * Declared as a raw Provider2; it is consumed only together with eventCache, by the cache-based
   * source and inflater listener factories.
   */
  public final Provider2 storageProvider;
  public final Provider2<ListenerPair<SourceListener>> cacheSourceProvider;
  public final Provider2<Set<ListenerPair<SourceListener>>> sourceSet;
  /**
   * Source emitter built over sourceSet; CoreFactory is its consumer.
   */
  public final Provider2<SourceEmitter> sourcesProvider;
  /**
   * One ListenerExecutor shared by each executor-backed listener factory (click, impression,
   * storage, stream, counter, view and layout) and by CoreFactory.
   */
  public final Provider2<ListenerExecutor> executorProvider;
  public final Provider2<ListenerPair<ClickListener>> fetchProvider;
  public final Provider2<SignalBundle> providerWrapper;
  public final Provider2<com.google.android.gms.internal.ads.yl> tokenProvider;
  public final Provider2<Subscription> subscriptionProvider;
  public final Provider2<View> storeProvider;
  /**
   * Request builder shared by the ad-request listener factories of five families: click,
   * impression, storage, inflater and layout.
   */
  public final Provider2<AdRequestBuilder> adRequestBuilderProvider;
  public final Provider2<ListenerPair<ClickListener>> clickProvider;
  public final Provider2<Set<ListenerPair<ClickListener>>> clickSourceSet;
  /**
   * Click emitter passed to both consent factories; it is also the only input of ViewCacheFactory.
   */
  public final Provider2<ClickEmitter> eventsProvider;
  /**
   * This view source and the response parser in the next field are passed together, with the
   * direct executor, to the parser-backed listener factories of the impression, storage, theme
   * store and menu families.
   */
  public final Provider2<ViewSource> viewProvider;
  public final Provider2<ResponseParser> responseParserProvider;
  public final Provider2<ListenerPair<ImpressionListener>> bannerProvider;
  public final Provider2<ListenerPair<ImpressionListener>> sdkProvider;
  public final Provider2<ListenerPair<ImpressionListener>> impressionProvider;
  public final Provider2<Set<ListenerPair<ImpressionListener>>> impressionSourceSet;
  /**
   * Impression emitter shared by RendererFactory and both consent factories.
   */
  public final Provider2<ImpressionEmitter> adEventProvider;
  public final Provider2<Set<ListenerPair<StorageListener>>> dispatchProvider;
  public final Provider2<ListenerPair<StorageListener>> recorderProvider;
  public final Provider2<ListenerPair<StorageListener>> pingProvider;
  public final Provider2<ListenerPair<StreamListener>> logProvider;
  public final Provider2<UiHandle> uiProvider;
  public final Provider2<ListenerPair<StreamListener>> signalsProvider;
  public final Provider2<Set<ListenerPair<StreamListener>>> streamSet;
  public final Provider2<com.google.android.gms.internal.ads.tg_2> reporterProvider;
  public final Provider2<ListenerPair<StorageListener>> cookieProvider;
  public final Provider2<ListenerPair<StorageListener>> fileProvider;
  public final Provider2<AdHelper> helperProvider;
  public final Provider2<Clock> clockProvider;
  public final Provider2<ListenerPair<StorageListener>> storageHelper;
  public final Provider2<Set<ListenerPair<StorageListener>>> storageSourceSet;
  /**
   * Storage emitter, consumed by RendererFactory.
   */
  public final Provider2<StorageEmitter> cacheStoreProvider;
  public final Provider2<DataListener> dataProvider;
  public final Provider2<ListenerPair<DataListener>> dataCacheProvider;
  public final Provider2<Set<ListenerPair<DataListener>>> dataSourceSet;
  public final Provider2<DataEmitter> dataSetProvider;
  public final Provider2<ListenerPair<CounterListener>> counterProvider;
  public final Provider2<Set<ListenerPair<CounterListener>>> counterSourceSet;
  /**
   * Counter emitter, consumed by RendererFactory and ConsentReporterFactory.
   */
  public final Provider2<CounterEmitter> counterSetProvider;
  public final Provider2<ListenerPair<InflaterListener>> inflaterProvider;
  public final Provider2<ListenerPair<InflaterListener>> inflaterFactory;
  public final Provider2<Set<ListenerPair<InflaterListener>>> inflaterSourceSet;
  /**
   * Inflater emitter, consumed by CoreFactory.
   */
  public final Provider2<InflaterEmitter> inflaterSetProvider;
  public final Provider2<ViewCache> viewCacheProvider;
  public final Provider2<ListenerPair<views.ViewListener>> viewFactory;
  public final Provider2<ListenerPair<views.ViewListener>> viewBuilder;
  public final Provider2<Set<ListenerPair<views.ViewListener>>> viewSourceSet;
  /**
   * Built by ViewEmitterFactory over viewSourceSet and passed to both consent factories.
   */
  public final Provider2<ViewEmitter> themeProvider;
  public final Provider2<Set<ListenerPair<themes.ThemeEvents.Listener>>> themeSourceSet;
  public final Provider2<ThemeEmitter> themeSetProvider;
  public final Provider2<ListenerPair<ThemeStoreListener>> themeStoreProvider;
  public final Provider2<Set<ListenerPair<ThemeStoreListener>>> themeSourceSet2;
  public final Provider2<ThemeStoreEmitter> themeFactory;
  public final Provider2<ListenerPair<LayoutListener>> layoutProvider;
  public final Provider2<ListenerPair<LayoutListener>> layoutCacheProvider;
  public final Provider2<Set<ListenerPair<LayoutListener>>> layoutSourceSet;
  /**
   * Not wrapped in Providers.singleton; its only consumer is MenuEmitterFactory.
   */
  public final Provider2<LayoutEmitter> layoutSetProvider;
  public final Provider2<ListenerPair<MenuListener>> menuProvider;
  public final Provider2<Set<ListenerPair<MenuListener>>> menuSourceSet;
  public final Provider2<MenuEmitter> menuFactory;
  public final Provider2<String> localeProvider;
  public final Provider2<LocaleResolver> localeResolver;
  public final Provider2<Set<ListenerPair<LocaleListener>>> localeSourceSet;
  public final Provider2<LocaleEmitter> localeSetProvider;
  /**
   * Not wrapped; it collects the signal bundle, network, source and inflater emitters, core
   * config, locale resolver and emitter, and the listener executor, and it feeds
   * AdDelegateFactory.
   */
  public final Provider2<Core> coreProvider;
  public final Provider2<com.google.android.gms.internal.ads.kh> logReaderProvider;
  public final Provider2<LogSink> logWriterProvider;
  public final Provider2<Set<ListenerPair<SessionEventListener>>> sessionEventProvider;
  public final Provider2<Set<ListenerPair<SessionEventListener>>> sessionSourceSet;
  /**
   * Session event emitter on the service executor; its only consumer is RendererFactory.
   */
  public final Provider2<SessionEventEmitter> sessionStoreProvider;
  public final Provider2<Renderer> renderProvider;
  /**
   * Pairs RendererFactory's output with the config holder and is shared by StreamFactory and
   * AdDelegateFactory.
   */
  public final Provider2<RenderHandle> renderFactory;
  public final Provider2<Signal> viewRenderProvider;
  /**
   * Shared by StreamFactory and AdLoadHandlerFactory, so the stream path and the ad load handler
   * are built on one view render set provider.
   */
  public final Provider2<ViewRenderSet> viewRenderSetProvider;
  public final Provider2<com.google.android.gms.internal.ads.ah_2> streamProvider;
  public final Provider2<com.google.android.gms.internal.ads.bh_2> streamFactory;
  public final Provider2<com.google.android.gms.internal.ads.yg_2> streamHelper;
  public final Provider2<StreamSource> streamSourceProvider;
  /**
   * Not wrapped in Providers.singleton; consumed by AdEventTrackerFactory and AdDelegateFactory.
   */
  public final Provider2<StreamController> streamController;
  /**
   * Declared as a plain Provider2 but holds the DelegatingProvider created in the constructor; its
   * target is bound by DelegatingProvider.setDelegate as the constructor's last delegate step.
   */
  public final Provider2<AdDelegate> delegateProvider;
  public final Provider2<com.google.android.gms.internal.ads.hh_2> requestProvider2;
  public final Provider2<com.google.android.gms.internal.ads.gh_2> responseProvider2;
  public final Provider2<com.google.android.gms.internal.ads.ih_2> errorProvider;
  public final Provider2<com.google.android.gms.internal.ads.fh_2> errorHandlerProvider;
  /**
   * Ad event tracker; eventSession() receives it through Providers.lazy rather than through a
   * direct get().
   */
  public final Provider2<AdEventTracker> eventProvider;
  public final Provider2<LoadTask> loadProvider;
  public final Provider2<ConsentHandler> consentProvider;
  /**
   * Built by ConsentStoreFactory from the service executor and network; its only consumer is
   * AdLoadHandlerFactory.
   */
  public final Provider2<SessionEventEmitter> consentStoreProvider;
  public final Provider2<AdLoadHandler> adMobProvider;
  public final Provider2<ConsentReporter> consentFactoryProvider;

  /**
   * Assigns the fields in dependency order: a final field must be definitely assigned before a
   * later line reads it through this, so moving a factory above one of its inputs stops the class
   * from compiling. The one cycle, between AdDelegate and its request, response, error and event
   * providers, is closed through delegateProvider.
   */
  public AdsComponentGraph(AppModule appModuleParam, ServiceModule serviceModuleParam, ContextModule contextModuleParam, ContextHolder contextHolderParam, ConfigHolder configHolderParam, ProviderModule providerModuleParam) {
    this.module = appModuleParam;
    this.serviceModule = serviceModuleParam;
    // Created here rather than injected, so each graph owns its own cache.
    this.eventCache = new EventCache();
    this.appContext = contextHolderParam;
    this.configStore = configHolderParam;
    this.sessionProvider = Providers.singleton(new SessionFactory(AppModule.sessionSourceProvider(appModuleParam)));
    this.networkProvider = new NetworkFactory(contextModuleParam);
    this.timingProvider = new TimingJsonFactory(configHolderParam);
    // Wrapped in Providers.singleton while its two inputs, network and timing JSON, are bare
    // factories; this mix of wrapped and bare providers recurs throughout the constructor.
    this.adTimingProvider = Providers.singleton(new AdTimingFactory(this.networkProvider, this.timingProvider));
    this.adSlotProvider = new AdSlotFactory(configHolderParam, this.adTimingProvider);
    this.scheduleProvider = Providers.singleton(new ScheduleJsonFactory(configHolderParam, this.adSlotProvider));
    // Signals combine network, AppModule's signal config, schedule JSON and
    // SignalOptionsFactory.instance(); ViewRenderFactory further down reuses the same signal
    // config and options source.
    this.signalProvider = Providers.singleton(new SignalFactory(this.networkProvider, AppModule.signalConfigProvider(appModuleParam), this.scheduleProvider, SignalOptionsFactory.instance()));
    this.intervalProvider = Providers.singleton(new IntervalFactory(ServiceModule.contextProvider(serviceModuleParam), this.signalProvider));
    this.requestProvider = Providers.singleton(new RequestFactory(this.signalProvider, this.sessionProvider, SharedExecutorFactory.instance()));
    // Besides session, interval and request, the loader takes AppModule's background executor and
    // loader config; that loader config reappears in LogSinkFactory, RendererFactory and
    // ViewRenderSetFactory.
    this.loaderProvider = Providers.singleton(new LoaderFactory(this.sessionProvider, this.intervalProvider, AppModule.backgroundExecutorProvider(appModuleParam), this.requestProvider, AppModule.loaderConfigProvider(appModuleParam)));
    // First of three loader-backed factories (sources here, then storage and session events) that
    // each take the loader, the direct executor and schedule JSON, and each add a whole collection
    // to their set.
    this.responseProvider = Providers.singleton(new LoaderSourceListenersFactory(this.loaderProvider, DirectExecutorFactory.instance(), this.scheduleProvider));
    // Storage runs on ServiceModule's service executor, which also backs the session event
    // emitter, the renderer, the view render set and the consent store.
    this.storageProvider = Providers.singleton(new StorageFactory(ServiceModule.serviceExecutorProvider(serviceModuleParam), this.networkProvider, AppModule.storageConfigProvider(appModuleParam)));
    this.cacheSourceProvider = Providers.singleton(new CacheSourceListenerFactory(this.eventCache, this.storageProvider));
    // builder(1, 3) matches the one addProvider and three addCollectionProvider calls that follow;
    // every builder in this constructor pairs its two arguments with those counts in that order,
    // so adding or removing a contributor means keeping the matching number in step.
    SetFactoryBuilder sourceSetBuilder = SetFactoryBuilderProvider.builder(1, 3);
    sourceSetBuilder.addCollectionProvider(ServiceModule.sourceListenersProvider(serviceModuleParam));
    sourceSetBuilder.addCollectionProvider(ServiceModule.extraSourceListenersProvider(serviceModuleParam));
    sourceSetBuilder.addCollectionProvider(this.responseProvider);
    sourceSetBuilder.addProvider(this.cacheSourceProvider);
    this.sourceSet = sourceSetBuilder.build();
    this.sourcesProvider = Providers.singleton(new SourceEmitterFactory(this.sourceSet));
    this.executorProvider = Providers.singleton(ListenerExecutorFactory.instance());
    // Executor-backed listeners pair executorProvider with AppModule's background executor, unlike
    // the ad-request and parser-backed ones, which use DirectExecutorFactory.instance().
    this.fetchProvider = Providers.singleton(new ExecutorClickListenerFactory(this.executorProvider, AppModule.backgroundExecutorProvider(appModuleParam)));
    this.providerWrapper = new SignalBundleFactory(contextModuleParam);
    this.tokenProvider = new TokenFactory(contextModuleParam);
    this.subscriptionProvider = Providers.singleton(new SubscriptionFactory(AppModule.subscriptionConfigProvider(appModuleParam), AppModule.dataConfigProvider(appModuleParam), this.networkProvider, this.tokenProvider));
    this.storeProvider = new StoreViewFactory(contextHolderParam);
    // Twelve inputs come from both modules, the direct and background executors, the signal
    // bundle, network, subscription and store view; it has to precede the five ad-request listener
    // factories that read it.
    this.adRequestBuilderProvider = Providers.singleton(new AdRequestBuilderFactory(ServiceModule.contextProvider(serviceModuleParam), DirectExecutorFactory.instance(), AppModule.backgroundExecutorProvider(appModuleParam), AppModule.requestConfigProvider(appModuleParam), this.providerWrapper, this.networkProvider, ServiceModule.requestBuilderConfigProvider(serviceModuleParam), this.subscriptionProvider, this.storeProvider, AppModule.adRequestConfigProvider(appModuleParam), ServiceModule.requestBuilderExtrasProvider(serviceModuleParam), AppModule.builderConfigProvider(appModuleParam)));
    this.clickProvider = new AdRequestClickListenerFactory(this.adRequestBuilderProvider, DirectExecutorFactory.instance());
    // Five click contributors: three single pairs (one from ServiceModule, then fetch and
    // ad-request) and two ServiceModule collections, matching builder(3, 2).
    SetFactoryBuilder clickSetBuilder = SetFactoryBuilderProvider.builder(3, 2);
    clickSetBuilder.addProvider(ServiceModule.clickListenerProvider(serviceModuleParam));
    clickSetBuilder.addCollectionProvider(ServiceModule.clickListenersProvider(serviceModuleParam));
    clickSetBuilder.addCollectionProvider(ServiceModule.extraClickListenersProvider(serviceModuleParam));
    clickSetBuilder.addProvider(this.fetchProvider);
    clickSetBuilder.addProvider(this.clickProvider);
    this.clickSourceSet = clickSetBuilder.build();
    this.eventsProvider = Providers.singleton(new ClickEmitterFactory(this.clickSourceSet));
    // View source and response parser share ServiceModule's context, AppModule's view and
    // subscription configs, the signal bundle and network; the view source adds view extras, and
    // the parser adds parser config and parser context.
    this.viewProvider = Providers.singleton(new ViewSourceFactory(ServiceModule.contextProvider(serviceModuleParam), AppModule.viewConfigProvider(appModuleParam), AppModule.viewExtrasProvider(appModuleParam), this.providerWrapper, this.networkProvider, AppModule.subscriptionConfigProvider(appModuleParam)));
    this.responseParserProvider = Providers.singleton(new ResponseParserFactory(ServiceModule.contextProvider(serviceModuleParam), AppModule.viewConfigProvider(appModuleParam), this.providerWrapper, this.networkProvider, AppModule.subscriptionConfigProvider(appModuleParam), AppModule.parserConfigProvider(appModuleParam), ServiceModule.parserContextProvider(serviceModuleParam)));
    // Parser-backed listener built from view source, direct executor and response parser; the same
    // three inputs build the storage, theme store and menu listeners.
    this.bannerProvider = Providers.singleton(new ParserImpressionListenerFactory(this.viewProvider, DirectExecutorFactory.instance(), this.responseParserProvider));
    this.sdkProvider = Providers.singleton(new ExecutorImpressionListenerFactory(this.executorProvider, AppModule.backgroundExecutorProvider(appModuleParam)));
    this.impressionProvider = new AdRequestImpressionListenerFactory(this.adRequestBuilderProvider, DirectExecutorFactory.instance());
    // builder(5, 2): five single pairs (two from ServiceModule, then banner, sdk and ad-request)
    // and two ServiceModule collections.
    SetFactoryBuilder impressionSetBuilder = SetFactoryBuilderProvider.builder(5, 2);
    impressionSetBuilder.addProvider(ServiceModule.impressionListenerProvider(serviceModuleParam));
    impressionSetBuilder.addProvider(ServiceModule.extraImpressionListenerProvider(serviceModuleParam));
    impressionSetBuilder.addCollectionProvider(ServiceModule.impressionListenersProvider(serviceModuleParam));
    impressionSetBuilder.addCollectionProvider(ServiceModule.extraImpressionListenersProvider(serviceModuleParam));
    impressionSetBuilder.addProvider(this.bannerProvider);
    impressionSetBuilder.addProvider(this.sdkProvider);
    impressionSetBuilder.addProvider(this.impressionProvider);
    this.impressionSourceSet = impressionSetBuilder.build();
    this.adEventProvider = Providers.singleton(new ImpressionEmitterFactory(this.impressionSourceSet));
    this.dispatchProvider = Providers.singleton(new LoaderStorageListenersFactory(this.loaderProvider, DirectExecutorFactory.instance(), this.scheduleProvider));
    this.recorderProvider = Providers.singleton(new ParserStorageListenerFactory(this.viewProvider, DirectExecutorFactory.instance(), this.responseParserProvider));
    this.pingProvider = Providers.singleton(new ExecutorStorageListenerFactory(this.executorProvider, AppModule.backgroundExecutorProvider(appModuleParam)));
    // The stream family's local contributors are this executor-backed pair and the UI-backed
    // signalsProvider; the same UI handle is also handed to AdDelegateFactory.
    this.logProvider = Providers.singleton(new ExecutorStreamListenerFactory(this.executorProvider, AppModule.backgroundExecutorProvider(appModuleParam)));
    this.uiProvider = Providers.singleton(UiHandleFactory.instance());
    this.signalsProvider = new UiStreamListenerFactory(this.uiProvider, DirectExecutorFactory.instance());
    SetFactoryBuilder streamSetBuilder = SetFactoryBuilderProvider.builder(2, 1);
    streamSetBuilder.addCollectionProvider(ServiceModule.streamListenersProvider(serviceModuleParam));
    streamSetBuilder.addProvider(this.logProvider);
    streamSetBuilder.addProvider(this.signalsProvider);
    this.streamSet = streamSetBuilder.build();
    // Stream reporter wraps streamSet with the network; ReporterStorageListenerFactory turns it
    // into one contributor of the storage set, so the stream listeners reach storage through this
    // reporter.
    this.reporterProvider = Providers.singleton(new StreamReporterFactory(this.streamSet, this.networkProvider));
    this.cookieProvider = new ReporterStorageListenerFactory(this.reporterProvider, DirectExecutorFactory.instance());
    this.fileProvider = new AdRequestStorageListenerFactory(this.adRequestBuilderProvider, DirectExecutorFactory.instance());
    this.helperProvider = new AdHelperFactory(contextHolderParam);
    // Clock combines AdHelper and ad slot; ClockStorageListenerFactory then adds the config holder
    // to make a storage listener.
    this.clockProvider = Providers.singleton(new ClockFactory(this.helperProvider, this.adSlotProvider));
    this.storageHelper = new ClockStorageListenerFactory(configHolderParam, this.clockProvider);
    // builder(7, 3) is the largest set: seven single pairs (two from ServiceModule, then recorder,
    // ping, cookie, file and clock helper) and three collections (two from ServiceModule plus the
    // loader-backed dispatchProvider).
    SetFactoryBuilder storageSetBuilder = SetFactoryBuilderProvider.builder(7, 3);
    storageSetBuilder.addProvider(ServiceModule.storageListenerProvider(serviceModuleParam));
    storageSetBuilder.addProvider(ServiceModule.extraStorageListenerProvider(serviceModuleParam));
    storageSetBuilder.addCollectionProvider(ServiceModule.storageListenersProvider(serviceModuleParam));
    storageSetBuilder.addCollectionProvider(ServiceModule.extraStorageListenersProvider(serviceModuleParam));
    storageSetBuilder.addCollectionProvider(this.dispatchProvider);
    storageSetBuilder.addProvider(this.recorderProvider);
    storageSetBuilder.addProvider(this.pingProvider);
    storageSetBuilder.addProvider(this.cookieProvider);
    storageSetBuilder.addProvider(this.fileProvider);
    storageSetBuilder.addProvider(this.storageHelper);
    this.storageSourceSet = storageSetBuilder.build();
    this.cacheStoreProvider = Providers.singleton(new StorageEmitterFactory(this.storageSourceSet));
    // Data listener over network and AppModule's data config, which also reaches
    // SubscriptionFactory and RendererFactory.
    this.dataProvider = Providers.singleton(new DataListenerFactory(this.networkProvider, AppModule.dataConfigProvider(appModuleParam)));
    this.dataCacheProvider = new DataListenerPairFactory(this.dataProvider, DirectExecutorFactory.instance());
    SetFactoryBuilder dataSetBuilder = SetFactoryBuilderProvider.builder(1, 1);
    dataSetBuilder.addCollectionProvider(ServiceModule.dataListenersProvider(serviceModuleParam));
    dataSetBuilder.addProvider(this.dataCacheProvider);
    this.dataSourceSet = dataSetBuilder.build();
    this.dataSetProvider = Providers.singleton(new DataEmitterFactory(this.dataSourceSet));
    this.counterProvider = Providers.singleton(new ExecutorCounterListenerFactory(this.executorProvider, AppModule.backgroundExecutorProvider(appModuleParam)));
    SetFactoryBuilder counterSetBuilder = SetFactoryBuilderProvider.builder(1, 1);
    counterSetBuilder.addCollectionProvider(ServiceModule.counterListenersProvider(serviceModuleParam));
    counterSetBuilder.addProvider(this.counterProvider);
    this.counterSourceSet = counterSetBuilder.build();
    this.counterSetProvider = Providers.singleton(new CounterEmitterFactory(this.counterSourceSet));
    // Takes the same eventCache and storageProvider as cacheSourceProvider, so the source and
    // inflater families share one cache and one storage provider.
    this.inflaterProvider = Providers.singleton(new CacheInflaterListenerFactory(this.eventCache, this.storageProvider));
    this.inflaterFactory = new AdRequestInflaterListenerFactory(this.adRequestBuilderProvider, DirectExecutorFactory.instance());
    // builder(6, 3): four single pairs from ServiceModule (primary, secondary, extra, additional)
    // plus the cache and ad-request pairs built here, and three ServiceModule collections.
    SetFactoryBuilder inflaterSetBuilder = SetFactoryBuilderProvider.builder(6, 3);
    inflaterSetBuilder.addProvider(ServiceModule.primaryInflaterListenerProvider(serviceModuleParam));
    inflaterSetBuilder.addProvider(ServiceModule.secondaryInflaterListenerProvider(serviceModuleParam));
    inflaterSetBuilder.addProvider(ServiceModule.extraInflaterListenerProvider(serviceModuleParam));
    inflaterSetBuilder.addCollectionProvider(ServiceModule.inflaterListenersProvider(serviceModuleParam));
    inflaterSetBuilder.addCollectionProvider(ServiceModule.secondaryInflaterListenersProvider(serviceModuleParam));
    inflaterSetBuilder.addCollectionProvider(ServiceModule.extraInflaterListenersProvider(serviceModuleParam));
    inflaterSetBuilder.addProvider(ServiceModule.additionalInflaterListenerProvider(serviceModuleParam));
    inflaterSetBuilder.addProvider(this.inflaterProvider);
    inflaterSetBuilder.addProvider(this.inflaterFactory);
    this.inflaterSourceSet = inflaterSetBuilder.build();
    this.inflaterSetProvider = Providers.singleton(new InflaterEmitterFactory(this.inflaterSourceSet));
    // View cache is built from the click emitter alone and, together with eventCache, forms the
    // cache-backed view listener.
    this.viewCacheProvider = Providers.singleton(new ViewCacheFactory(this.eventsProvider));
    this.viewFactory = new CacheViewListenerFactory(this.eventCache, this.viewCacheProvider);
    this.viewBuilder = Providers.singleton(new ExecutorViewListenerFactory(this.executorProvider, AppModule.backgroundExecutorProvider(appModuleParam)));
    SetFactoryBuilder viewSetBuilder = SetFactoryBuilderProvider.builder(2, 1);
    viewSetBuilder.addCollectionProvider(ServiceModule.viewListenersProvider(serviceModuleParam));
    viewSetBuilder.addProvider(this.viewFactory);
    viewSetBuilder.addProvider(this.viewBuilder);
    this.viewSourceSet = viewSetBuilder.build();
    this.themeProvider = Providers.singleton(new ViewEmitterFactory(this.viewSourceSet));
    // builder(0, 1): the theme set has no local contributors, only ServiceModule's collection.
    SetFactoryBuilder themeSetBuilder = SetFactoryBuilderProvider.builder(0, 1);
    themeSetBuilder.addCollectionProvider(ServiceModule.themeListenersProvider(serviceModuleParam));
    this.themeSourceSet = themeSetBuilder.build();
    this.themeSetProvider = Providers.singleton(new ThemeEmitterFactory(this.themeSourceSet));
    this.themeStoreProvider = Providers.singleton(new ParserThemeStoreListenerFactory(this.viewProvider, DirectExecutorFactory.instance(), this.responseParserProvider));
    // builder(1, 0): one parser-backed pair and no collections; the menu set below has the same
    // shape.
    SetFactoryBuilder themeStoreSetBuilder = SetFactoryBuilderProvider.builder(1, 0);
    themeStoreSetBuilder.addProvider(this.themeStoreProvider);
    this.themeSourceSet2 = themeStoreSetBuilder.build();
    this.themeFactory = Providers.singleton(new ThemeStoreEmitterFactory(this.themeSourceSet2));
    this.layoutProvider = Providers.singleton(new ExecutorLayoutListenerFactory(this.executorProvider, AppModule.backgroundExecutorProvider(appModuleParam)));
    this.layoutCacheProvider = new AdRequestLayoutListenerFactory(this.adRequestBuilderProvider, DirectExecutorFactory.instance());
    SetFactoryBuilder layoutSetBuilder = SetFactoryBuilderProvider.builder(2, 1);
    layoutSetBuilder.addCollectionProvider(ServiceModule.layoutListenersProvider(serviceModuleParam));
    layoutSetBuilder.addProvider(this.layoutProvider);
    layoutSetBuilder.addProvider(this.layoutCacheProvider);
    this.layoutSourceSet = layoutSetBuilder.build();
    this.layoutSetProvider = new LayoutEmitterFactory(this.layoutSourceSet);
    this.menuProvider = Providers.singleton(new ParserMenuListenerFactory(this.viewProvider, DirectExecutorFactory.instance(), this.responseParserProvider));
    SetFactoryBuilder menuSetBuilder = SetFactoryBuilderProvider.builder(1, 0);
    menuSetBuilder.addProvider(this.menuProvider);
    this.menuSourceSet = menuSetBuilder.build();
    // Menu emitter takes the layout emitter provider itself, not a set, along with the menu set,
    // the direct executor and AppModule's request config.
    this.menuFactory = Providers.singleton(new MenuEmitterFactory(this.layoutSetProvider, this.menuSourceSet, DirectExecutorFactory.instance(), AppModule.requestConfigProvider(appModuleParam)));
    // Locale string from the context module, shared by the locale resolver and the three
    // delegate-backed request, response and error factories.
    this.localeProvider = new LocaleFactory(contextModuleParam);
    this.localeResolver = new LocaleResolverFactory(this.networkProvider, this.localeProvider, ServiceModule.localeConfigProvider(serviceModuleParam), this.tokenProvider);
    // builder(1, 1): here the collection is added before the single pair, yet the arguments still
    // give the single count first.
    SetFactoryBuilder localeSetBuilder = SetFactoryBuilderProvider.builder(1, 1);
    localeSetBuilder.addCollectionProvider(ServiceModule.localeListenersProvider(serviceModuleParam));
    localeSetBuilder.addProvider(ServiceModule.localeListenerProvider(serviceModuleParam));
    this.localeSourceSet = localeSetBuilder.build();
    this.localeSetProvider = new LocaleEmitterFactory(this.localeSourceSet);
    this.coreProvider = new CoreFactory(this.providerWrapper, this.networkProvider, this.sourcesProvider, this.inflaterSetProvider, ServiceModule.coreConfigProvider(serviceModuleParam), this.localeResolver, this.executorProvider, this.localeSetProvider);
    this.logReaderProvider = new LogReaderFactory(configHolderParam);
    // Log sink reads through logReaderProvider, the same reader RendererFactory and both stream
    // factories use; eventSession() instead takes its reader from configStore directly.
    this.logWriterProvider = Providers.singleton(new LogSinkFactory(this.logReaderProvider, AppModule.loaderConfigProvider(appModuleParam)));
    this.sessionEventProvider = Providers.singleton(new LoaderSessionEventListenersFactory(this.loaderProvider, DirectExecutorFactory.instance(), this.scheduleProvider));
    SetFactoryBuilder sessionEventSetBuilder = SetFactoryBuilderProvider.builder(0, 2);
    sessionEventSetBuilder.addCollectionProvider(ServiceModule.sessionEventListenersProvider(serviceModuleParam));
    sessionEventSetBuilder.addCollectionProvider(this.sessionEventProvider);
    this.sessionSourceSet = sessionEventSetBuilder.build();
    this.sessionStoreProvider = Providers.singleton(new SessionEventEmitterFactory(ServiceModule.serviceExecutorProvider(serviceModuleParam), this.sessionSourceSet, this.networkProvider));
    // Renderer takes seventeen inputs and must come after every provider it names, among them the
    // storage, impression, counter and session event emitters, the loader, the log sink, network
    // and timing JSON.
    this.renderProvider = Providers.singleton(new RendererFactory(ServiceModule.serviceExecutorProvider(serviceModuleParam), ServiceModule.renderConfigProvider(serviceModuleParam), this.timingProvider, this.logReaderProvider, this.helperProvider, AppModule.adRequestConfigProvider(appModuleParam), this.cacheStoreProvider, this.adEventProvider, this.counterSetProvider, this.networkProvider, AppModule.signalConfigProvider(appModuleParam), ServiceModule.renderContextProvider(serviceModuleParam), this.loaderProvider, this.logWriterProvider, AppModule.loaderConfigProvider(appModuleParam), this.sessionStoreProvider, AppModule.dataConfigProvider(appModuleParam)));
    this.renderFactory = new RenderHandleFactory(configHolderParam, this.renderProvider);
    // A second Signal provider, separate from signalProvider, built only from signal config and
    // options, without network or schedule JSON.
    this.viewRenderProvider = Providers.singleton(new ViewRenderFactory(AppModule.signalConfigProvider(appModuleParam), SignalOptionsFactory.instance()));
    this.viewRenderSetProvider = Providers.singleton(new ViewRenderSetFactory(this.viewRenderProvider, AppModule.backgroundExecutorProvider(appModuleParam), ServiceModule.serviceExecutorProvider(serviceModuleParam), AppModule.loaderConfigProvider(appModuleParam)));
    // Combines ServiceModule's stream config, the log reader, the view render set and the render
    // handle; StreamAdapterFactory below uses only the first two.
    this.streamProvider = new StreamFactory(ServiceModule.streamConfigProvider(serviceModuleParam), this.logReaderProvider, this.viewRenderSetProvider, this.renderFactory);
    this.streamFactory = new StreamAdapterFactory(ServiceModule.streamConfigProvider(serviceModuleParam), this.logReaderProvider);
    this.streamHelper = new StreamHelperFactory(this.helperProvider);
    this.streamSourceProvider = Providers.singleton(new StreamSourceFactory(this.streamHelper));
    // Pulls in both stream factories, the stream source, ad slot, AdHelper, render context and
    // controller config, plus the background and direct executors.
    this.streamController = new StreamControllerFactory(ServiceModule.controllerConfigProvider(serviceModuleParam), ServiceModule.renderContextProvider(serviceModuleParam), this.adSlotProvider, this.helperProvider, this.streamProvider, this.streamFactory, AppModule.backgroundExecutorProvider(appModuleParam), DirectExecutorFactory.instance(), this.streamSourceProvider);
    // Created unbound so that the request, response, error and event factories below can take it
    // as an input before AdDelegateFactory, which needs those four, exists.
    this.delegateProvider = new DelegatingProvider<>();
    this.requestProvider2 = Providers.singleton(new DelegateRequestFactory(this.localeProvider, this.delegateProvider, this.helperProvider));
    this.responseProvider2 = Providers.singleton(new DelegateResponseFactory(this.localeProvider, this.delegateProvider, this.helperProvider));
    this.errorProvider = Providers.singleton(new DelegateErrorFactory(this.localeProvider, this.delegateProvider, this.helperProvider));
    this.errorHandlerProvider = Providers.singleton(new DelegateErrorHandlerFactory(this.delegateProvider, this.helperProvider));
    // Event tracker joins context, AdHelper, stream controller and the still-unbound delegate; it
    // is one of the providers AdDelegateFactory then receives.
    this.eventProvider = Providers.singleton(new AdEventTrackerFactory(ServiceModule.contextProvider(serviceModuleParam), this.helperProvider, this.streamController, this.delegateProvider));
    this.loadProvider = new LoadTaskFactory(contextHolderParam, ServiceModule.contextProvider(serviceModuleParam), ServiceModule.renderContextProvider(serviceModuleParam));
    // The delegate is bound last because the providers above already depend on it.
    DelegatingProvider.setDelegate(this.delegateProvider, Providers.singleton(new AdDelegateFactory(this.coreProvider, AppModule.backgroundExecutorProvider(appModuleParam), this.helperProvider, this.renderFactory, this.streamController, this.adSlotProvider, ServiceModule.renderConfigProvider(serviceModuleParam), this.requestProvider2, this.responseProvider2, this.errorProvider, this.errorHandlerProvider, this.eventProvider, this.loadProvider, AppModule.adRequestConfigProvider(appModuleParam), AppModule.signalConfigProvider(appModuleParam), ServiceModule.contextProvider(serviceModuleParam), this.streamSourceProvider, this.uiProvider, AppModule.delegateConfigProvider(appModuleParam))));
    // Consent handler and reporter share the impression and click emitters, consent config and
    // extras, and themeProvider; the handler adds network and token, and the reporter adds the
    // counter emitter.
    this.consentProvider = Providers.singleton(new ConsentHandlerFactory(this.adEventProvider, this.eventsProvider, ServiceModule.consentConfigProvider(serviceModuleParam), this.themeProvider, ServiceModule.consentExtrasProvider(serviceModuleParam), this.networkProvider, this.tokenProvider));
    this.consentStoreProvider = Providers.singleton(new ConsentStoreFactory(ServiceModule.serviceExecutorProvider(serviceModuleParam), this.networkProvider));
    // Needs the consent store assigned on the line above, so these two lines must keep their
    // order.
    this.adMobProvider = Providers.singleton(new AdLoadHandlerFactory(AppModule.backgroundExecutorProvider(appModuleParam), this.viewRenderSetProvider, this.consentStoreProvider));
    this.consentFactoryProvider = Providers.singleton(new ConsentReporterFactory(this.adEventProvider, this.eventsProvider, ServiceModule.consentConfigProvider(serviceModuleParam), this.themeProvider, ServiceModule.consentExtrasProvider(serviceModuleParam), this.counterSetProvider));
  }

  @Override
  public final com.google.android.gms.internal.ads.zj externalComponent() {
    throw null;
  }

  @Override
  public final SourceEmitter sourceEmitter() {
    throw null;
  }

  /**
   * Goes through delegateProvider, so it returns whatever the Providers.singleton wrapper bound by
   * setDelegate yields.
   */
  @Override
  public final AdDelegate delegate() {
    return delegateProvider.get();
  }

  @Override
  public final AdFlow flow() {
    throw null;
  }

  /**
   * Builds a new EventSession on every call, unlike the other working accessors, which return
   * get() from a stored provider.
   */
  @Override
  public final EventSession eventSession() {
    // Each call asks the stored ServiceModule for a log writer through create(), and the writer
    // goes through Preconditions.checkNotNull before EventSession receives it.
    LogWriter correctLogWriter = ServiceModule.logWriterModule(serviceModule).create();
    Preconditions.checkNotNull(correctLogWriter);
    // AdHelper and log reader come straight from the two holders, not from helperProvider or
    // logReaderProvider, and each goes through the same null check.
    AdHelper correctLogHelper = appContext.adHelper();
    Preconditions.checkNotNull(correctLogHelper);
    com.google.android.gms.internal.ads.kh correctLogReader = configStore.logReader();
    Preconditions.checkNotNull(correctLogReader);
    // Hands over Providers.lazy(eventProvider) instead of calling get() here.
    LazyValue lazyEventTracker = Providers.lazy(eventProvider);
    return new EventSession(correctLogWriter, correctLogHelper, correctLogReader, lazyEventTracker);
  }

  /**
   * consentHandler(), adLoadHandler() and consentReporter() each call get() on the matching
   * wrapped provider from the constructor.
   */
  @Override
  public final ConsentHandler consentHandler() {
    return consentProvider.get();
  }

  @Override
  public final AdLoadHandler adLoadHandler() {
    return adMobProvider.get();
  }

  @Override
  public final ConsentReporter consentReporter() {
    return consentFactoryProvider.get();
  }

}
