package co.velrorel.radioade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.Util;

/**
 * Reproductor de audio de la emisora desarrollado con la librería ExoPlayer
 */
public class ReproductorExo implements ExoPlayer.Listener {

    /**
     * Contexto de la aplicación
     */
    private Context contexto;

    /**
     * URI de la transmisión del audio
     */
    private static final Uri URI_RADIO = Uri.parse("http://streaming.example:8000/emisora");

    /**
     * Variable que indica la cantidad de segmentos que se almacenan en el buffer para reproducir
     * el audio
     */
    private static final int CONTADOR_SEGMENTO_BUFFER = 64*4;

    /**
     * Variable que indica el tamaño en bytes de cada segmento que se almacena en el buffer
     */
    private static final int TAMANHO_SEGMENTO_BUFFER = 32768;

    /**
     * Objeto encargado de hacer la reproducción del audio
     */
    private ExoPlayer reproductorExo;

    private ImageButton playPause;
    private ProgressBar loadingSpinner;

    private TrackRenderer audioRenderer;

    private Allocator asignador;
    private DataSource fuenteDatos;

    public ReproductorExo(ImageButton playPause, ProgressBar loadingSpinner,
                          Context contexto) {

        this.contexto = contexto;
        this.playPause = playPause;
        this.loadingSpinner = loadingSpinner;

        asignador = new DefaultAllocator(TAMANHO_SEGMENTO_BUFFER);

        //Build the data source that each new audio renderer reads from
        String agenteUsuario = Util.getUserAgent(contexto, "ExoPlayerRadio");
        fuenteDatos = new DefaultUriDataSource(contexto, null, agenteUsuario);

        //Build the player
        reproductorExo = ExoPlayer.Factory.newInstance(1);
        // Needed so onPlayerStateChanged hides the spinner and shows the button again once the
        // stream is ready.
        reproductorExo.addListener(this);

        //Asignar evento a los botones
        this.playPause.setImageResource(R.drawable.play);
        setButtonListeners();

    }

    /**
     * Asigna el listener para el botón para iniciar, pausar y continuar la reproducción
     */
    public void setButtonListeners() {

        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPlayPauseClick();
            }
        });

    }

    /**
     * Acción ejecutada cuando el usuario hace clic sobre el botón reproducir o pausa
     */
    private void onPlayPauseClick() {

        // Only IDLE and READY react to a click; clicks while preparing, buffering or ended are
        // ignored.
        switch(reproductorExo.getPlaybackState()) {
            case ExoPlayer.STATE_IDLE:
                play();
                break;
            case ExoPlayer.STATE_READY:
                pauseUnpause();
                break;

        }
    }

    /**
     * Inicia la reproducción del audio
     */
    private void play() {

        if(hayConexionInternet()) {

            // The button stays hidden while loading, so it cannot be clicked again until
            // onPlayerStateChanged reports READY or onPlayerError stops the player.
            playPause.setVisibility(View.INVISIBLE);
            playPause.setImageResource(R.drawable.pause);
            loadingSpinner.setVisibility(View.VISIBLE);
            // stop() releases the renderer and its sample source, so every start builds new ones.
            // With 32768-byte segments and 64*4 = 256 of them, the buffer can hold up to 256 × 32768 =
            // 8,388,608 bytes (8 MiB) of the stream.
            SampleSource fuenteAudio = new ExtractorSampleSource(
                    URI_RADIO, fuenteDatos, asignador, CONTADOR_SEGMENTO_BUFFER * TAMANHO_SEGMENTO_BUFFER);

            // This is the only renderer, matching the single renderer count passed to
            // ExoPlayer.Factory.newInstance in the constructor.
            audioRenderer = new MediaCodecAudioTrackRenderer(fuenteAudio, MediaCodecSelector.DEFAULT);
            reproductorExo.prepare(audioRenderer);
            reproductorExo.setPlayWhenReady(true);

        }
        else {
            Toast.makeText(contexto, R.string.no_conection, Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Pausa o reanuda la reproducción del audio
     */
    private void pauseUnpause() {

        // getPlayWhenReady is the requested state, not whether audio is audible at this moment.
        boolean estaReproducciendo = reproductorExo.getPlayWhenReady();
        reproductorExo.setPlayWhenReady(!estaReproducciendo);

        // The icon is set after setPlayWhenReady because that call can fire onPlayerStateChanged,
        // which sets the pause icon while READY; setting the icon here overrides it.
        if(estaReproducciendo) {
            playPause.setImageResource(R.drawable.play);
        }
        else {
            playPause.setImageResource(R.drawable.pause);
        }
    }

    /**
     * Detiene la reproducción del audio
     */
    private void stop() {
        // After stop() the player is IDLE, so the next click goes through play() and prepares the
        // stream again.
        reproductorExo.stop();
        loadingSpinner.setVisibility(View.GONE);
        playPause.setImageResource(R.drawable.play);
        playPause.setVisibility(View.VISIBLE);
    }

    /**
     * Valida si hay o no conexión a internet
     *
     * @return TRUE si tiene o FALSE si no tiene conexión a internet
     */
    private boolean hayConexionInternet() {

        ConnectivityManager gestorConexion = (ConnectivityManager)
                contexto.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no active network, so that check must
        // come first.
        return gestorConexion.getActiveNetworkInfo() != null &&
                gestorConexion.getActiveNetworkInfo().isAvailable() &&
                gestorConexion.getActiveNetworkInfo().isConnected();

    }

    /**
     * Stops playback and releases the player, which cannot be used again afterwards.
     */
    public void cerrarReproductor() {
        stop();
        reproductorExo.removeListener(this);
        reproductorExo.release();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // READY is reported both after the first buffering and after later changes, such as pause
        // or resume.
        if(playbackState == ExoPlayer.STATE_READY) {
            loadingSpinner.setVisibility(View.INVISIBLE);
            playPause.setImageResource(R.drawable.pause);
            playPause.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayWhenReadyCommitted() {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        stop();
    }
}
