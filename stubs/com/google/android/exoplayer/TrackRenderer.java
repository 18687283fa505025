// Stand-in for ExoPlayer 1, which no registry here serves: only what ReproductorExo uses.
// It plays no sound, opens no network connection and decodes nothing.
package com.google.android.exoplayer;

public abstract class TrackRenderer {

    /** Set when the player stops: a released renderer and its source cannot be prepared again. */
    boolean released;
}
