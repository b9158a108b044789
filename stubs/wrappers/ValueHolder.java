// Stand-in for Play Core's ReviewManager (value = its app.review.ReviewServiceBinding).
package wrappers;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
