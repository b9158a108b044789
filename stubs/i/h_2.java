// Stand-in for AndroidX AppCompat's AppCompatActivity (obfuscated name i.h_2).
package i;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class h_2 extends FragmentActivity {

    /** The toolbar becomes the activity's action bar, so the options menu shows in it. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
