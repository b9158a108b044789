// Stand-in for a Mobile Ads SDK background task.
package com.google.android.gms.internal.ads;

public interface y1_2 extends Runnable {
}
