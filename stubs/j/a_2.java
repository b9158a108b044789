// Stand-in for AndroidX AppCompat's AppCompatResources (obfuscated name j.a_2).
package j;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    /** getDrawable */
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
