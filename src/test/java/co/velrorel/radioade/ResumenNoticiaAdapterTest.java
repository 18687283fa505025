/*
 * Robolectric test that ResumenNoticiaAdapter fills each row with its summary's title and
 * description, and that a row passed back as convertView is reused instead of inflated again.
 * ActividadPrincipalTest shares assertFila.
 */
package co.velrorel.radioade;

import static co.velrorel.radioade.Persistencia.ResumenNoticiasDataSourceTest.noticia;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResumenNoticiaAdapterTest {

    @Test
    public void cadaFilaMuestraElTituloYLaDescripcionDeSuNoticia() {
        Context contexto = RuntimeEnvironment.getApplication();
        ResumenNoticiaAdapter adaptador = new ResumenNoticiaAdapter(contexto, R.layout.resumen_noticia,
                Arrays.asList(noticia(1), noticia(2)));
        ListView padre = new ListView(contexto);

        View fila = adaptador.getView(0, null, padre);
        assertFila(fila, 1);
        // La fila reutilizada muestra la segunda noticia
        assertSame(fila, adaptador.getView(1, fila, padre));
        assertFila(fila, 2);
    }

    /**
     * Checks a row's title and description TextViews against the text that noticia(dia) builds for
     * that day.
     */
    static void assertFila(View fila, int dia) {
        assertEquals("Titulo " + dia, ((TextView) fila.findViewById(R.id.titulo_noticia)).getText().toString());
        assertEquals("Descripcion " + dia,
                ((TextView) fila.findViewById(R.id.descripcion_noticia)).getText().toString());
    }
}
