// Stand-in for a Dagger factory of the service client (Play Core asset packs).
package clients;

import di.ServiceClient;

import inject.ValueProvider;

public final class ServiceClientFactory implements ValueProvider<ServiceClient> {
    public final ValueProvider[] deps;

    public ServiceClientFactory(ValueProvider context, ValueProvider stateBinding, ValueProvider clientConnector) {
        this.deps = new ValueProvider[] {context, stateBinding, clientConnector};
    }

    @Override
    public ServiceClient get() {
        return new ServiceClient(deps);
    }
}
