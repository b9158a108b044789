// Stand-in for Play services maps' GoogleMapOptions (the layout sets none, so no option is kept).
package com.google.android.gms.maps;

public class GoogleMapOptions {
}
