// Stand-in for Play Core's request-extras builder: the library version for a module.
package com.google.android.play.core.review.internal;

import android.os.Bundle;

public final class RequestExtras {
    public static Bundle forModule(String module) {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 11004);
        bundle.putInt("playcore." + module + ".version.code", 11004);
        return bundle;
    }
}
