// Stand-in for a Dagger module giving the app context (Play Core asset packs).
package di;

import android.content.Context;

public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
