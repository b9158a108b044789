// Stand-in for Play Core's request-extras builder (obfuscated name w5.b_2): the library version for a module.
package w5;

import android.os.Bundle;

public final class b_2 {
    public static Bundle a(String module) {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 11004);
        bundle.putInt("playcore." + module + ".version.code", 11004);
        return bundle;
    }
}
