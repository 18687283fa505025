package co.velrorel.radioade.Persistencia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.velrorel.radioade.ComparadorFechaResumenNoticias;
import co.velrorel.radioade.ResumenNoticia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Clase que se encarga de realizar las operaciones de acceso a la base de datos necesarias
 * para guardar las últimas noticias obtenidas del news feed para su consulta cuando no haya
 * conexión a internet
 */
public class ResumenNoticiasDataSource {

    /**
     * Nombre de la tabla que contiene los resumenes de las últimas noticias
     */
    private static final String NOMBRE_TABLA = "ResumenNoticias";

    /**
     * Variable que indica que la columna es de tipo texto en la base de datos
     */
    private static final String TIPO_STRING = "text";

    /**
     * Variable que indica que la columna es de tipo entero en la base de datos
     */
    private static final String TIPO_INTEGER = "integer";

    /**
     * Constantes con los nombres de las columnas de la tabla de resumenes de las noticias
     */
    private interface ColumnasResumenNoticias {
        /**
         * _id follows the Android cursor adapter naming convention for the row key.
         */
        String ID = "_id";
        String TITULO = "titulo";
        String DESCRIPCION = "descripcion";
        String FECHA = "fecha";
        String ENLACE = "enlace";
    }

    /**
     * Variable con la sentencia para crear la tabla de resumenes de las noticias
     */
    public static final String SCRIPT_CREACION =
            "create table " + NOMBRE_TABLA + "("
                    + ColumnasResumenNoticias.ID + " " + TIPO_INTEGER + " primary key autoincrement"+ ","
                    + ColumnasResumenNoticias.TITULO + " " + TIPO_STRING + " not null" + ","
                    + ColumnasResumenNoticias.DESCRIPCION + " " + TIPO_STRING + " not null" + ","
                    + ColumnasResumenNoticias.FECHA + " " + TIPO_INTEGER + " not null" + ","
                    + ColumnasResumenNoticias.ENLACE + " " + TIPO_STRING + " not null"
                    + ")";

    private ResumenNoticiasBdHelper resumenNoticiasBdHelper;
    private SQLiteDatabase baseDatos;

    public ResumenNoticiasDataSource(Context contexto) {
        resumenNoticiasBdHelper = new ResumenNoticiasBdHelper(contexto);
        // The first call creates the database file and runs onCreate; this opens the database on
        // the calling thread.
        baseDatos = resumenNoticiasBdHelper.getWritableDatabase();
    }

    public ArrayList<ResumenNoticia> seleccionarResumenNoticias() {

        ArrayList<ResumenNoticia> resumenNoticias = new ArrayList<>();
        String titulo, descripcion, enlace;
        Date fecha;

        // Returns the nine rows inserted last, newest insertion first. Older rows stay in the
        // table but are never read.
        String consulta = "SELECT " + ColumnasResumenNoticias.TITULO + ", "
                        + ColumnasResumenNoticias.DESCRIPCION + ", "
                        + ColumnasResumenNoticias.FECHA + ", "
                        + ColumnasResumenNoticias.ENLACE + " FROM " + NOMBRE_TABLA + " ORDER BY "
                        + ColumnasResumenNoticias.ID + " DESC LIMIT 9";

        Cursor cursor = baseDatos.rawQuery(consulta, null);

        while(cursor.moveToNext()) {
            titulo = cursor.getString(0);
            descripcion = cursor.getString(1);
            // FECHA holds milliseconds since the epoch, as written by getTime() in guardar.
            fecha = new Date(cursor.getLong(2));
            enlace = cursor.getString(3);
            resumenNoticias.add(new ResumenNoticia(titulo, descripcion, fecha, enlace));
        }

        cursor.close();

        return resumenNoticias;
    }

    public void guardar(ArrayList<ResumenNoticia> resumenNoticias) {
        // A null or empty list does nothing.
        if(resumenNoticias != null && !resumenNoticias.isEmpty()) {
            // Sorts the caller's list in place.
            Collections.sort(resumenNoticias, new ComparadorFechaResumenNoticias());
            // Inserts from the last sorted element to the first. The first element then gets the
            // highest _id and comes first in seleccionarResumenNoticias.
            for(int i = resumenNoticias.size() - 1; i >= 0; i--) {
                guardar(resumenNoticias.get(i));
            }
        }
    }

    /**
     * Every call adds a new row; an item already stored is stored again.
     */
    private void guardar(ResumenNoticia resumenNoticia) {

        ContentValues valores = new ContentValues();
        valores.put(ColumnasResumenNoticias.TITULO, resumenNoticia.getTitulo());
        valores.put(ColumnasResumenNoticias.DESCRIPCION, resumenNoticia.getDescripcion());
        // getFechaPublicacion() must be non-null here.
        valores.put(ColumnasResumenNoticias.FECHA, resumenNoticia.getFechaPublicacion().getTime());
        valores.put(ColumnasResumenNoticias.ENLACE, resumenNoticia.getEnlace());

        // If a not-null column gets null, insert returns -1 and no row is added. The result is not
        // checked.
        baseDatos.insert(NOMBRE_TABLA, null, valores);
    }
}
