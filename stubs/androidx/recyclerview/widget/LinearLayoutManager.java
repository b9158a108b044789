// Stand-in for AndroidX LinearLayoutManager: RecyclerView lays its rows out vertically anyway.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
