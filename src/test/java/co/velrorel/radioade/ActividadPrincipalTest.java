/*
 * Robolectric test that saves two news summaries, starts ActividadPrincipal and checks that the
 * list shows them newest first. It then destroys the activity while the stream is still loading
 * and checks that the button is back on play and the spinner is hidden.
 */
package co.velrorel.radioade;

import static co.velrorel.radioade.Persistencia.ResumenNoticiasDataSourceTest.noticia;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import co.velrorel.radioade.Persistencia.ResumenNoticiasDataSource;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActividadPrincipalTest {

    @Test
    public void muestraLasNoticiasGuardadasYDetieneElReproductorAlDestruirse() {
        // Days 1 and 3 are saved in that order, so the expected rows, 3 then 1, check the
        // newest-first order rather than the insertion order.
        new ResumenNoticiasDataSource(RuntimeEnvironment.getApplication())
                .guardar(new ArrayList<>(Arrays.asList(noticia(1), noticia(3))));

        ActivityController<ActividadPrincipal> controlador =
                Robolectric.buildActivity(ActividadPrincipal.class).setup();
        ActividadPrincipal actividad = controlador.get();
        ListView lista = actividad.findViewById(R.id.lista_noticias);
        assertEquals(2, lista.getAdapter().getCount());
        ResumenNoticiaAdapterTest.assertFila(lista.getAdapter().getView(0, null, lista), 3);
        ResumenNoticiaAdapterTest.assertFila(lista.getAdapter().getView(1, null, lista), 1);

        // Se destruye mientras la transmisión carga
        ImageButton playPause = actividad.findViewById(R.id.play_pause);
        // The main looper is not idled after this click, so the player is still loading when the
        // activity is paused, stopped and destroyed.
        playPause.performClick();
        controlador.pause().stop().destroy();

        assertEquals(View.VISIBLE, playPause.getVisibility());
        // getCreatedFromResId tells which drawable resource the button is showing.
        assertEquals(R.drawable.play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, actividad.findViewById(R.id.loading_spinner).getVisibility());
    }
}
