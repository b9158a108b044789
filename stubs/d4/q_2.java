// Stand-in for the evaluator's "undefined" value.
package d4;

public final class q_2 implements m_2 {
    public String zzc() {
        return "undefined";
    }

    public Double zzd() {
        return Double.NaN;
    }

    public Boolean zze() {
        return false;
    }

    // Every instance is the same value.
    @Override
    public boolean equals(Object other) {
        return other instanceof q_2;
    }

    @Override
    public int hashCode() {
        return q_2.class.hashCode();
    }
}
