// Stand-in for Play services maps' RoundCap (obfuscated name j4.m_2).
package j4;

public final class m_2 {
}
