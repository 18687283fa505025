/*
 * Builds the start screen: a ReproductorExo wired to the play/pause button and loading spinner,
 * and a news list filled from the stored summaries; the player is closed when the activity is
 * destroyed.
 */
package co.velrorel.radioade;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import co.velrorel.radioade.Persistencia.ResumenNoticiasDataSource;

/**
 * Pantalla inicial: el reproductor de la emisora y las últimas noticias guardadas
 */
public class ActividadPrincipal extends Activity {

    private ReproductorExo reproductor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actividad_principal);

        reproductor = new ReproductorExo(findViewById(R.id.play_pause),
                findViewById(R.id.loading_spinner), this);

        ListView listaNoticias = findViewById(R.id.lista_noticias);
        listaNoticias.setAdapter(new ResumenNoticiaAdapter(this, R.layout.resumen_noticia,
                new ResumenNoticiasDataSource(this).seleccionarResumenNoticias()));
    }

    @Override
    protected void onDestroy() {
        // Closes the player created in onCreate before super.onDestroy; the tests then expect the
        // play icon back and the spinner gone.
        reproductor.cerrarReproductor();
        super.onDestroy();
    }
}
