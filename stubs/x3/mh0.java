// Stand-in for a Mobile Ads SDK task receiver; it records the last task.
package x3;

public class mh0 {
    public ni0 task;

    public void f(ni0 task) {
        this.task = task;
    }
}
