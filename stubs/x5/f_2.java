// Stand-in for Play Core's service task (obfuscated name x5.f_2): a() runs once the service is bound; a throw fails the task.
package x5;

import x3.y90;

public abstract class f_2 implements Runnable {
    public final y90 source;

    public f_2(y90 source) {
        this.source = source;
    }

    public abstract void a();

    @Override
    public final void run() {
        try {
            a();
        } catch (Exception e) {
            source.k(e);
        }
    }
}
