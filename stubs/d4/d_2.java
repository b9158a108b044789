// Stand-in for the evaluator's boolean value.
package d4;

public final class d_2 implements m_2 {
    public final Boolean value;

    public d_2(Boolean value) {
        this.value = value;
    }

    public String zzc() {
        return value.toString();
    }

    public Double zzd() {
        return value ? 1.0 : 0.0;
    }

    public Boolean zze() {
        return value;
    }
}
