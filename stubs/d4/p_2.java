// Stand-in for the evaluator's string value.
package d4;

public final class p_2 implements m_2 {
    public final String value;

    public p_2(String value) {
        this.value = value;
    }

    public String zzc() {
        return value;
    }

    public Double zzd() {
        if (value.isBlank()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public Boolean zze() {
        return !value.isEmpty();
    }
}
