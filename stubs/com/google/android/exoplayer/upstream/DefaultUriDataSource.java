// Stand-in for ExoPlayer 1, which no registry here serves: only what ReproductorExo uses.
// It plays no sound, opens no network connection and decodes nothing.
package com.google.android.exoplayer.upstream;

import android.content.Context;

public final class DefaultUriDataSource implements DataSource {

    /**
     * @param listener transfer listener; ReproductorExo passes none
     */
    public DefaultUriDataSource(Context context, Object listener, String userAgent) {
    }
}
