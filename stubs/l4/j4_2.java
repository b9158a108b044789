// Stand-in for Play services measurement's service step: its service takes the app metadata.
package l4;

public class j4_2 {
    public final Service l = new Service();

    public static class Service {
        public k6_2 metadata;

        // Worker-thread check; it holds here.
        public void h() {
        }

        public void i(k6_2 metadata) {
            this.metadata = metadata;
        }
    }
}
