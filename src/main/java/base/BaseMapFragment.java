/*
 * A Fragment subclass with no behaviour of its own. It declares two host interfaces: one through
 * which the host supplies the map, and one through which the host is told that favourites changed.
 */
package base;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;

// Base of the map screens, whose views live in the host activity's layout.
public class BaseMapFragment extends Fragment {

    // The host activity owns the one map.
    public interface HostListener {
        GoogleMap getMap();
    }

    // The host rebuilds its favourite stops menu.
    public interface HostCallbacks {
        void onFavoritesChanged();
    }
}
