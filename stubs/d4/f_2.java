// Stand-in for the evaluator's number value.
package d4;

public final class f_2 implements m_2 {
    public final Double value;

    public f_2(Double value) {
        this.value = value;
    }

    public String zzc() {
        return value == Math.rint(value) && !value.isInfinite() ? Long.toString(value.longValue()) : value.toString();
    }

    public Double zzd() {
        return value;
    }

    public Boolean zze() {
        return !value.isNaN() && value != 0;
    }
}
