package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Creates the local database schema.
 */
public final class AdDatabaseHelper extends SQLiteOpenHelper {
    public AdDatabaseHelper(final Context context, final String name) {
        super(context, name, null, 1);
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        if (!db.isReadOnly()) {
            db.execSQL(StringFog.decrypt(
                    "",
                    ""
            ));
        }
        db.execSQL(StringFog.decrypt(
                "" +
                        "",
                ""
        ));
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int lastVer, final int ver) {
    }
}
