/*
 * Builds AppComponent from a ContextModule around the Robolectric application and checks its
 * providers. The string provider yields the package name, and every public ValueProvider field
 * returns a non-null value and the same instance on each get(). The providers held by StoreRunner
 * and StoreUpdater in their deps arrays must hand back the same ServiceClient and coordinator as
 * the component's own providers.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import inject.ValueProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void buildsProvidersWithLateBoundOnesSet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = new AppComponent(new ContextModule(context));
        assertEquals(context.getPackageName(), component.stringProvider.get());
        // getFields lists only public fields, inherited ones included, so a provider kept in a
        // non-public field is never checked here.
        for (java.lang.reflect.Field field : AppComponent.class.getFields()) {
            if (ValueProvider.class.isAssignableFrom(field.getType())) {
                ValueProvider<?> provider = (ValueProvider<?>) field.get(component);
                assertNotNull(field.getName(), provider.get());
                assertSame(field.getName(), provider.get(), provider.get());
            }
        }
        // The StoreRunner, built before the late providers were set, reaches the one ServiceClient.
        StoreRunner runner = component.storeRunnerProvider.get();
        assertSame(component.serviceClientProvider.get(), runner.deps[1].get());
        StoreUpdater updater = component.storeUpdaterProvider.get();
        assertSame(component.coordinatorProvider.get(), updater.deps[2].get());
    }
}
