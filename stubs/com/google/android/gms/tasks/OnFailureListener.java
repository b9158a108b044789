// Stand-in for Play services Tasks' OnFailureListener (also obfuscated o4.g_2).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
