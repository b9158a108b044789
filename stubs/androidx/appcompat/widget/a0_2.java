// Stand-in for an AndroidX AppCompat internal view type, only passed along by the ads dispatcher.
package androidx.appcompat.widget;

public class a0_2 {
}
