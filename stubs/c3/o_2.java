// Stand-in for the Mobile Ads SDK's task runnable: runs the task on the executor that took it.
package c3;

import com.google.android.gms.internal.ads.y1_2;

import x3.km0;

public class o_2 implements Runnable {
    public final y1_2 task;

    public o_2(km0 owner, y1_2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
