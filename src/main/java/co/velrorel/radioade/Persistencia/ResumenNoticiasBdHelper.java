/*
 * Opens or creates the news-summary SQLite database, building its table on first creation from the
 * script that the data source class defines.
 */
package co.velrorel.radioade.Persistencia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ResumenNoticiasBdHelper extends SQLiteOpenHelper {

    private static final String NOMBRE_BASE_DATOS = "ResumenNoticias.db";
    private static final int VERSION_BASE_DATOS = 1;

    public ResumenNoticiasBdHelper(Context context) {
        super(context, NOMBRE_BASE_DATOS, null, VERSION_BASE_DATOS);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ResumenNoticiasDataSource.SCRIPT_CREACION);
    }

    /**
     * Leaves the schema untouched, so raising the version number changes no table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
