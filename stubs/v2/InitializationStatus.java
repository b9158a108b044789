// Stand-in for Play services ads' InitializationStatus, the type of j0_2.g handed to z2.b_2 (x3.cs0 implements it).
package v2;

public interface InitializationStatus {
}
