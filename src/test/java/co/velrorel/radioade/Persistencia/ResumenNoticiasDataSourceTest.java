/*
 * Robolectric tests for ResumenNoticiasDataSource. What guardar stores comes back from
 * seleccionarResumenNoticias newest first with every field intact, only nine summaries remain
 * after several saves, and a null or empty list stores nothing.
 */
package co.velrorel.radioade.Persistencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.velrorel.radioade.ResumenNoticia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResumenNoticiasDataSourceTest {

    private final ResumenNoticiasDataSource fuente =
            new ResumenNoticiasDataSource(RuntimeEnvironment.getApplication());

    /**
     * Builds a summary whose fields all carry the day number and whose date is that many days
     * after the epoch; for example, noticia(2) is dated 172800000 ms.
     */
    public static ResumenNoticia noticia(int dia) {
        return new ResumenNoticia("Titulo " + dia, "Descripcion " + dia,
                new Date(dia * 86400000L), "http://noticias.example/" + dia);
    }

    @Test
    public void devuelveLasNoticiasDeLaMasRecienteALaMasAntiguaIntactas() {
        // Saved as 2, 5, 1, so the expected order 5, 2, 1 differs from the insertion order and
        // only a sort by date produces it.
        fuente.guardar(new ArrayList<>(Arrays.asList(noticia(2), noticia(5), noticia(1))));

        ArrayList<ResumenNoticia> leidas = fuente.seleccionarResumenNoticias();

        assertEquals(3, leidas.size());
        int[] dias = {5, 2, 1};
        for (int i = 0; i < dias.length; i++) {
            ResumenNoticia leida = leidas.get(i);
            assertEquals("Titulo " + dias[i], leida.getTitulo());
            assertEquals("Descripcion " + dias[i], leida.getDescripcion());
            assertEquals(new Date(dias[i] * 86400000L), leida.getFechaPublicacion());
            assertEquals("http://noticias.example/" + dias[i], leida.getEnlace());
        }
    }

    @Test
    public void soloDevuelveLasNueveGuardadasAlFinal() {
        ArrayList<ResumenNoticia> noticias = new ArrayList<>();
        // Twelve summaries, days 12 down to 1, are saved, then day 20 is saved on its own. Of the
        // thirteen, the nine newest are 20 and 12 through 5, so index 1 holds day 12 and index 8
        // holds day 5.
        for (int dia = 12; dia >= 1; dia--) {
            noticias.add(noticia(dia));
        }
        fuente.guardar(noticias);
        fuente.guardar(new ArrayList<>(Arrays.asList(noticia(20))));

        ArrayList<ResumenNoticia> leidas = fuente.seleccionarResumenNoticias();

        assertEquals(9, leidas.size());
        assertEquals("Titulo 20", leidas.get(0).getTitulo());
        assertEquals("Titulo 12", leidas.get(1).getTitulo());
        assertEquals("Titulo 5", leidas.get(8).getTitulo());
    }

    @Test
    public void unaListaNulaOVaciaNoGuardaNada() {
        fuente.guardar(null);
        fuente.guardar(new ArrayList<ResumenNoticia>());

        assertTrue(fuente.seleccionarResumenNoticias().isEmpty());
    }
}
