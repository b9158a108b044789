// Stand-in for AndroidX AppCompat's AppCompatActivity.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * No Theme.AppCompat is needed here, unlike AppCompat, which throws without one.
 */
public class AppCompatActivity extends FragmentActivity {

    /** The toolbar becomes the activity's action bar, so the options menu shows in it. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
