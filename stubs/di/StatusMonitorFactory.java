// Stand-in for a Dagger factory without dependencies (Play Core asset packs).
package di;

import inject.ValueProvider;

public final class StatusMonitorFactory {
    public static final ValueProvider<StatusMonitor> INSTANCE = StatusMonitor::new;
}
