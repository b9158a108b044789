// Stand-in for Play services ads' InitializationStatus, the type of j0_2.g handed to OnInitializationCompleteListener (x3.cs0 implements it).
package com.google.android.gms.ads.initialization;

/**
 * It declares no methods, unlike Play services' interface, which has getAdapterStatusMap().
 */
public interface InitializationStatus {
}
