// Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener (obfuscated name z2.b_2).
package z2;

import v2.InitializationStatus;

public interface b_2 {
    void a(InitializationStatus status);
}
