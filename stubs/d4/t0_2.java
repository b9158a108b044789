// Stand-in for Play services measurement's result listener; it records the value it is given.
package d4;

public class t0_2 {
    public String value;

    public void onResult(String value) {
        this.value = value;
    }
}
