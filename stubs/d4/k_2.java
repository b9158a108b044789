// Stand-in for the evaluator's "null" value.
package d4;

public final class k_2 implements m_2 {
    public String zzc() {
        return "null";
    }

    public Double zzd() {
        return 0.0;
    }

    public Boolean zze() {
        return false;
    }

    // Every instance is the same value.
    @Override
    public boolean equals(Object other) {
        return other instanceof k_2;
    }

    @Override
    public int hashCode() {
        return k_2.class.hashCode();
    }
}
