/*
 * Builds the application's object graph once from a ContextModule and keeps one provider per
 * service type. Each provider is a factory over other providers, so nothing is created until
 * someone calls it, and the caching wrapper then reuses that first instance. The constructor must
 * wire providers in dependency order, because each factory captures the provider objects that
 * exist when it is built. Two cycles, one through the service client and one through the session
 * coordinator, are closed with empty placeholders that are filled in near the end.
 */
package di;

import android.content.Context;

import assembly.FourDependencyFactory;

import clients.ServiceClientFactory;

import common.SharedService;
import common.SharedServices;

import factories.SingleDependencyFactory;

import inject.CachingProvider;
import inject.LateProvider;
import inject.ValueProvider;

import java.util.concurrent.Executor;

import platform.ContextUtility;

import runtime.RuntimeProvider;

import shared.ContextStringFactory;
import shared.PairFactory;
import shared.StaticProvider;

/**
 * Holds the wired providers as public fields so other code can pull services from the graph; the
 * fields are assigned only by the constructor.
 */
public final class AppComponent {
    public ValueProvider<SessionCoordinator> coordinatorProvider;
    public ValueProvider<StoreVerifier> storeVerifierProvider;
    public ValueProvider<SharedState> sharedStateProvider;
    public ValueProvider<Context> contextProvider;
    public ValueProvider<CoreStore> coreStoreProvider;
    public ValueProvider<StoreRunner> storeRunnerProvider;
    public ValueProvider<ContextUtility> contextUtilityProvider;
    public ValueProvider<ServiceClient> serviceClientProvider;
    public ValueProvider<Executor> executorProvider2;
    public ValueProvider<Executor> executorProvider;
    public ValueProvider<String> stringProvider;
    public ValueProvider<StatusMonitor> statusMonitorProvider;
    public ValueProvider<ContextStoreAccess> contextStoreAccessProvider;
    public ValueProvider<ClientSync> clientSyncProvider;
    public ValueProvider<RequestDispatcher> dispatcherProvider;
    public ValueProvider<StoreUpdater> storeUpdaterProvider;
    public ValueProvider<StateBinding> stateBindingProvider;
    public ValueProvider<StoreReader> storeReaderProvider;
    public ValueProvider<ComponentManager> componentManagerProvider;
    public ValueProvider<ClientConnector> clientConnectorProvider;
    public ValueProvider<SharedService> sharedServiceProvider;
    public ValueProvider<ContextService> contextServiceProvider;
    public ValueProvider<StoreCleaner> storeCleanerProvider;
    public final ContextModule module;

    /**
     * Nothing is instantiated here; only factories and wrappers are created, so calling a field's
     * value later is what triggers construction of that object and whatever it depends on.
     */
    public AppComponent(ContextModule module) {

        // Every factory is wrapped in a CachingProvider unless it already is one;
        // LateProviders break the cycles and get their delegate set once further down.
        this.module = module;

        this.contextProvider = new ModuleContextFactory(module);

        // The typed null argument only chooses which constructor overload of the shared factory
        // class is used; the same trick appears on many lines below.
        ValueProvider contextServiceFactory = new SingleDependencyFactory(contextProvider, (char[]) null);
        Object unset = CachingProvider.UNSET;
        if (!(contextServiceFactory instanceof CachingProvider)) {
            contextServiceFactory = new CachingProvider<>(contextServiceFactory);
        }
        this.contextServiceProvider = contextServiceFactory;

        ValueProvider coreStoreFactory = new PairFactory<>(contextProvider, contextServiceFactory, (short[]) null);
        this.coreStoreProvider = !(coreStoreFactory instanceof CachingProvider) ? new CachingProvider<>(coreStoreFactory) : coreStoreFactory;

        ValueProvider sharedStateFactory = SharedStateFactory.INSTANCE;
        if (!(sharedStateFactory instanceof CachingProvider)) {
            sharedStateFactory = new CachingProvider<>(sharedStateFactory);
        }
        this.sharedStateProvider = sharedStateFactory;

        ValueProvider stateBindingFactory = new PairFactory<>(contextProvider, sharedStateFactory, (char[]) null);
        this.stateBindingProvider = !(stateBindingFactory instanceof CachingProvider) ? new CachingProvider<>(stateBindingFactory) : stateBindingFactory;

        ValueProvider stringFactory = new ContextStringFactory(contextProvider);
        this.stringProvider = !(stringFactory instanceof CachingProvider) ? new CachingProvider<>(stringFactory) : stringFactory;

        // The service client cannot be built yet: it needs the client connector, which needs the
        // coordinator, which needs the dispatcher, which needs the service client. This
        // placeholder is passed to every earlier consumer and gets its delegate at the end of the
        // constructor.
        this.serviceClientProvider = new LateProvider<>();

        ValueProvider executorFactory = ExecutorFactory.INSTANCE;
        if (!(executorFactory instanceof CachingProvider)) {
            executorFactory = new CachingProvider<>(executorFactory);
        }
        this.executorProvider = executorFactory;

        // The store runner captures the still-empty service client placeholder; that works as long
        // as nothing asks the runner for its value before the delegate is assigned.
        ValueProvider storeRunnerFactory = new FourDependencyFactory(coreStoreProvider, serviceClientProvider, sharedStateProvider, executorFactory);
        this.storeRunnerProvider = !(storeRunnerFactory instanceof CachingProvider) ? new CachingProvider<>(storeRunnerFactory) : storeRunnerFactory;

        // This is a second cycle breaker: the store updater needs the coordinator, while the
        // coordinator needs the dispatcher, and the dispatcher needs the store updater.
        LateProvider lateCoordinator = (LateProvider) (this.coordinatorProvider = new LateProvider<>());

        ValueProvider storeUpdaterFactory = new FourDependencyFactory(coreStoreProvider, serviceClientProvider, (ValueProvider) lateCoordinator, sharedStateProvider, (byte[]) null);
        this.storeUpdaterProvider = !(storeUpdaterFactory instanceof CachingProvider) ? new CachingProvider<>(storeUpdaterFactory) : storeUpdaterFactory;

        ValueProvider storeReaderFactory = new SingleDependencyFactory(coreStoreProvider, (short[]) null);
        this.storeReaderProvider = !(storeReaderFactory instanceof CachingProvider) ? new CachingProvider<>(storeReaderFactory) : storeReaderFactory;

        ValueProvider storeCleanerFactory = new SingleDependencyFactory(coreStoreProvider, 1);
        this.storeCleanerProvider = !(storeCleanerFactory instanceof CachingProvider) ? new CachingProvider<>(storeCleanerFactory) : storeCleanerFactory;

        StaticProvider sharedServices = SharedServices.PROVIDER;
        ValueProvider sharedServiceFactory;
        // The cast to Object lets the instanceof test compile whatever the static type of the
        // shared provider is.
        if ((Object) sharedServices instanceof CachingProvider) {
            sharedServiceFactory = sharedServices;
        } else {
            sharedServiceFactory = new CachingProvider<>(sharedServices);
        }
        this.sharedServiceProvider = sharedServiceFactory;

        ValueProvider storeVerifierFactory = new SixDependencyFactory(coreStoreProvider, serviceClientProvider, storeRunnerProvider, executorProvider, sharedStateProvider, sharedServiceFactory);
        this.storeVerifierProvider = !(storeVerifierFactory instanceof CachingProvider) ? new CachingProvider<>(storeVerifierFactory) : storeVerifierFactory;

        ValueProvider clientSyncFactory = new PairFactory<>(coreStoreProvider, serviceClientProvider, (int[]) null);
        this.clientSyncProvider = !(clientSyncFactory instanceof CachingProvider) ? new CachingProvider<>(clientSyncFactory) : clientSyncFactory;

        // This provider and the one built next are kept only in locals and are reachable only as
        // inputs to the dispatcher factory.
        SingleDependencyFactory serviceClientDependentFactory = new SingleDependencyFactory(serviceClientProvider, (byte[]) null);
        ValueProvider serviceClientDependent = (Object) serviceClientDependentFactory instanceof CachingProvider ? serviceClientDependentFactory : new CachingProvider<>(serviceClientDependentFactory);

        FourDependencyFactory dispatchDependencyFactory = new FourDependencyFactory(storeRunnerProvider, coreStoreProvider, serviceClientDependent, sharedServiceProvider, (char[]) null);
        ValueProvider dispatchDependency = (Object) dispatchDependencyFactory instanceof CachingProvider ? dispatchDependencyFactory : new CachingProvider<>(dispatchDependencyFactory);

        // The dispatcher sits at the join of both cycles: it reads the service client placeholder
        // and every store helper built above, including the updater that holds the coordinator
        // placeholder.
        ValueProvider dispatcherFactory = new EightDependencyFactory(storeRunnerProvider, serviceClientProvider, storeUpdaterProvider, storeReaderProvider, storeCleanerProvider, storeVerifierProvider, clientSyncProvider, dispatchDependency);
        this.dispatcherProvider = !(dispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(dispatcherFactory) : dispatcherFactory;

        ValueProvider statusMonitorFactory = StatusMonitorFactory.INSTANCE;
        this.statusMonitorProvider = !(statusMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(statusMonitorFactory) : statusMonitorFactory;

        RuntimeProvider secondaryExecutors = SecondaryExecutorFactory.INSTANCE;
        ValueProvider secondaryExecutorFactory;
        if ((Object) secondaryExecutors instanceof CachingProvider) {
            secondaryExecutorFactory = secondaryExecutors;
        } else {
            secondaryExecutorFactory = new CachingProvider<>(secondaryExecutors);
        }
        this.executorProvider2 = secondaryExecutorFactory;

        // The placeholder is read back from the field so that the delegate assigned below lands on
        // the same object that the store updater already holds.
        ValueProvider<SessionCoordinator> pendingCoordinator = this.coordinatorProvider;
        ValueProvider coordinatorFactory = new EightDependencyFactory(contextProvider, storeRunnerProvider, dispatcherProvider, serviceClientProvider, sharedStateProvider, statusMonitorProvider, executorProvider, secondaryExecutorFactory, null);
        if (!(coordinatorFactory instanceof CachingProvider)) {
            coordinatorFactory = new CachingProvider<>(coordinatorFactory);
        }
        LateProvider coordinatorDelegate = (LateProvider) pendingCoordinator;
        // A placeholder may be filled only once; a second assignment, for example from running
        // this wiring twice, throws instead of silently replacing the delegate.
        if (coordinatorDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        coordinatorDelegate.delegate = coordinatorFactory;

        // The client connector reads the coordinator through its now-filled placeholder, so the
        // coordinator must be closed before this line.
        ValueProvider clientConnectorFactory = new SixDependencyFactory(stringProvider, coordinatorProvider, sharedStateProvider, contextProvider, contextServiceProvider, executorProvider, null);
        if (!(clientConnectorFactory instanceof CachingProvider)) {
            clientConnectorFactory = new CachingProvider<>(clientConnectorFactory);
        }
        this.clientConnectorProvider = clientConnectorFactory;

        // Closing this placeholder is the last step that the earlier consumers rely on. From here
        // on, the store runner, updater, verifier, client sync and dispatcher all reach the real
        // cached service client.
        ValueProvider<ServiceClient> pendingServiceClient = this.serviceClientProvider;
        ValueProvider serviceClientFactory = new ServiceClientFactory(contextProvider, stateBindingProvider, clientConnectorFactory);
        if (!(serviceClientFactory instanceof CachingProvider)) {
            serviceClientFactory = new CachingProvider<>(serviceClientFactory);
        }
        LateProvider serviceClientDelegate = (LateProvider) pendingServiceClient;
        if (serviceClientDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        serviceClientDelegate.delegate = serviceClientFactory;

        SingleDependencyFactory contextUtilityFactory = new SingleDependencyFactory(contextProvider, 0);
        ValueProvider contextUtilityWrapper;
        if ((Object) contextUtilityFactory instanceof CachingProvider) {
            contextUtilityWrapper = contextUtilityFactory;
        } else {
            contextUtilityWrapper = new CachingProvider<>(contextUtilityFactory);
        }
        this.contextUtilityProvider = contextUtilityWrapper;

        // The component manager factory takes nine providers, including both former placeholders,
        // so it has to come after both delegates are set.
        ValueProvider componentManagerFactory = new ComponentManagerFactory(coreStoreProvider, serviceClientProvider, coordinatorProvider, contextUtilityWrapper, storeRunnerProvider, sharedStateProvider, statusMonitorProvider, executorProvider, sharedServiceProvider);
        if (!(componentManagerFactory instanceof CachingProvider)) {
            componentManagerFactory = new CachingProvider<>(componentManagerFactory);
        }
        this.componentManagerProvider = componentManagerFactory;

        // Built but not kept.
        new PairFactory<>(componentManagerFactory, contextProvider);

        // The last provider joins the context with the core store; nothing later in the
        // constructor depends on it.
        ValueProvider contextStoreAccessFactory = new PairFactory<>(contextProvider, coreStoreProvider, (byte[]) null);
        this.contextStoreAccessProvider = !(contextStoreAccessFactory instanceof CachingProvider) ? new CachingProvider<>(contextStoreAccessFactory) : contextStoreAccessFactory;

    }
}
