// Stand-in for a receiver of a library's Dagger component; it records the value it is told.
package di;

public class n0_2 {
    public Object value;

    public void a(Object value) {
        this.value = value;
    }
}
