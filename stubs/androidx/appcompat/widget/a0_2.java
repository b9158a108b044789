// Stand-in for an AndroidX AppCompat internal view type (obfuscated name a0_2), only passed along by the ads dispatcher.
package androidx.appcompat.widget;

public class a0_2 {
}
