// Stand-in for a value of the Play services measurement expression evaluator.
package d4;

public interface m_2 {
    m_2 a = new q_2();
    m_2 b = new k_2();

    // As text.
    String zzc();

    // As a number (NaN when it is none).
    Double zzd();

    // As a truth value.
    Boolean zze();
}
