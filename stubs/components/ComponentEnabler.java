// Stand-in for Play Core's component enabler (enables PlayCoreDialogWrapperActivity before a review).
package components;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    public static void setState(PackageManager packageManager, ComponentName component, int newState) {
        packageManager.setComponentEnabledSetting(component, newState, PackageManager.DONT_KILL_APP);
    }
}
