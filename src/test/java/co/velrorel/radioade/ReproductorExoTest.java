/*
 * Robolectric tests that drive ReproductorExo through the play/pause button of a set-up
 * ActividadPrincipal and check the icon and the spinner. They cover a start, pause, resume and
 * close cycle, starting again after a playback error, and the toast shown when there is no active
 * network.
 */
package co.velrorel.radioade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.exoplayer.ExoPlaybackException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReproductorExoTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity that has run
     * onCreate, with its own player already bound to these views.
     */
    private final ActivityController<ActividadPrincipal> controlador =
            Robolectric.buildActivity(ActividadPrincipal.class).setup();
    private final ActividadPrincipal actividad = controlador.get();
    private final ImageButton playPause = actividad.findViewById(R.id.play_pause);
    private final ProgressBar loadingSpinner = actividad.findViewById(R.id.loading_spinner);

    private void assertBoton(int icono, int visibilidadSpinner) {
        assertEquals(icono, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, playPause.getVisibility());
        assertEquals(visibilidadSpinner, loadingSpinner.getVisibility());
    }

    @Test
    public void iniciaPausaReanudaYDetieneLaTransmision() {
        assertBoton(R.drawable.play, View.GONE);

        playPause.performClick();
        // While the stream loads, the button is INVISIBLE, so it keeps its layout space, and the
        // spinner is showing.
        assertEquals(View.INVISIBLE, playPause.getVisibility());
        assertEquals(View.VISIBLE, loadingSpinner.getVisibility());

        // Idling the main looper runs the work posted to it; only after that is the pause icon
        // expected, with the spinner INVISIBLE rather than GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertBoton(R.drawable.pause, View.INVISIBLE);

        // Pause and resume are expected to switch the icon right after each click, with no idling
        // of the looper.
        playPause.performClick();
        assertBoton(R.drawable.play, View.INVISIBLE);
        playPause.performClick();
        assertBoton(R.drawable.pause, View.INVISIBLE);

        // La actividad llama a cerrarReproductor() al destruirse
        controlador.pause().stop().destroy();
        assertBoton(R.drawable.play, View.GONE);
    }

    @Test
    public void unErrorDeLaTransmisionDejaVolverAIniciarla() {
        // Mismas vistas que la actividad; el reproductor del test recibe el error
        ReproductorExo reproductor = new ReproductorExo(playPause, loadingSpinner, actividad);
        playPause.performClick();
        // After the error the button is back on play with the spinner GONE. A new click followed
        // by an idle reaches pause again, so the error does not leave the player stuck.
        reproductor.onPlayerError(new ExoPlaybackException());
        assertBoton(R.drawable.play, View.GONE);

        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertBoton(R.drawable.pause, View.INVISIBLE);
    }

    @Test
    public void sinConexionMuestraElAvisoYNoInicia() {
        ConnectivityManager gestorConexion = (ConnectivityManager)
                actividad.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the click followed by an idle is expected to show the
        // no_conection toast and leave the button on play with the spinner GONE.
        shadowOf(gestorConexion).setActiveNetworkInfo(null);

        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(actividad.getString(R.string.no_conection), ShadowToast.getTextOfLatestToast());
        assertBoton(R.drawable.play, View.GONE);
    }
}
