// Stand-in for Play services measurement's AppMeasurementDynamiteService; its l gives the service client.
package com.google.android.gms.measurement.internal;

import l4.p5_2;

public class AppMeasurementDynamiteService {
    public final Scion l;

    public AppMeasurementDynamiteService(p5_2 client) {
        this.l = new Scion(client);
    }

    public static class Scion {
        public final p5_2 client;

        public Scion(p5_2 client) {
            this.client = client;
        }

        public p5_2 x() {
            return client;
        }
    }
}
