package co.velrorel.radioade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Clase para adaptar el diseño del resumen de las noticias al lista view
 */
public class ResumenNoticiaAdapter extends ArrayAdapter<ResumenNoticia> {

    /**
     * Contexto de la aplicación
     */
    private Context contexto;

    /**
     * Id del diseño a utilizar
     */
    private int layoutDetalleNoticia;

    /**
     * Lista de noticias para mostrar
     */
    private List<ResumenNoticia> resumenNoticias;

    /**
     * Constructor
     *
     * @param contexto Contexto de la aplicación
     * @param layoutDetalleNoticia Id del diseño a utilizar
     * @param resumenNoticias Lista de noticias para mostrar
     */
    public ResumenNoticiaAdapter(Context contexto, int layoutDetalleNoticia, List<ResumenNoticia> resumenNoticias) {
        // The same list is passed to ArrayAdapter, so getCount and the items read here come from
        // one list.
        super(contexto, layoutDetalleNoticia, resumenNoticias);

        this.contexto = contexto;
        this.layoutDetalleNoticia = layoutDetalleNoticia;
        this.resumenNoticias = resumenNoticias;
    }

    /**
     * para cada noticia se instancia un elemento de la vista y se le asignan sus valores
     *
     * @param position Posición de la noticia en la colección de noticias
     * @param convertView Vista del elemento
     * @param parent Elemento padre en el que se muestra el elemento
     * @return View con los datos de la noticia en la vista
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // ListView passes back an earlier row as convertView; a new row is inflated only when
        // there is none to reuse.
        View vistaSolicitada = convertView;

        if(vistaSolicitada == null) {
            LayoutInflater inflater = (LayoutInflater) contexto.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout_ attributes on the XML root are not applied.
            vistaSolicitada = inflater.inflate(layoutDetalleNoticia, null);
        }

        ResumenNoticia resumenNoticia = resumenNoticias.get(position);

        if(resumenNoticia != null) {
            TextView txtTituloNoticia = vistaSolicitada.findViewById(R.id.titulo_noticia);
            TextView txtDescripcionNoticia = vistaSolicitada.findViewById(R.id.descripcion_noticia);

            // Either TextView may be missing from the layout; the other is still filled.
            if(txtTituloNoticia != null) {
                txtTituloNoticia.setText(resumenNoticia.getTitulo());
            }

            if(txtDescripcionNoticia != null) {
                txtDescripcionNoticia.setText(resumenNoticia.getDescripcion());
            }
        }

        return vistaSolicitada;
    }
}
