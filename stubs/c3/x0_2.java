// Stand-in for Play services measurement's app-id call: tells the listener the metadata's app id while the service is connected.
package c3;

import d4.t0_2;

import l4.k6_2;
import l4.p5_2;

public class x0_2 implements Runnable {
    public final p5_2 client;
    public final k6_2 metadata;
    public final t0_2 listener;

    public x0_2(p5_2 client, k6_2 metadata, t0_2 listener) {
        this.client = client;
        this.metadata = metadata;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(client.connected ? metadata.a : null);
    }
}
