package set_gps.akgsoluations.com.LocalDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local SQLite store for chat messages, kept in a single table named "msg".
 */
public class DH extends SQLiteOpenHelper {
    public static String TAG="DataBase";
    public static final String DB_NAME="akgchat.db";
    /**
     * onCreate runs only when the database file does not exist yet. Installed copies keep their
     * old schema unless this number rises and onUpgrade changes the table.
     */
    public static final int DB_VERSION=1;
    public static final String D_M_C_Id="_id";
    public static final String D_M_C_Msg_Id= "msg_id";
    public static final String D_M_C_Description="description";
    public static final String D_M_C_Creat_At="creat_at";
    public static final String D_M_C_Status_Id="status_id";
    public static final String D_M_C_UserIcon="user_icon";
    public static final String D_M_C_Author="author";
    public static final String D_M_C_Type="type";
    public static final String D_M_C_IsRead="is_read";
    public static final String D_M_C_IsSend="is_send";
    public static final String D_M_C_AuthorId = "author_id";

    public static final String D_M_TABLE="msg";


    public DH(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // The placeholders follow the argument order, so author_id comes before is_read and
        // is_send. The columns are _id int primary key, msg_id int, description text, creat_at
        // TIMESTAMP, status_id int, user_icon text, author text, type int, author_id int, is_read
        // int and is_send int. Adding a column needs both a placeholder and an argument in the
        // same position.
        String CREATE_q =
                String.format("Create table %s (%s int primary key,%s int ,%s text,%s TIMESTAMP,%s int,%s text,%s text,%s int,%s int,%s int,%s int)",D_M_TABLE,
                                        D_M_C_Id,
                                        D_M_C_Msg_Id,
                                        D_M_C_Description,
                                        D_M_C_Creat_At,
                                        D_M_C_Status_Id,
                                        D_M_C_UserIcon,
                                        D_M_C_Author,
                                        D_M_C_Type,
                                        D_M_C_AuthorId ,
                                        D_M_C_IsRead,
                                        D_M_C_IsSend);
        db.execSQL(CREATE_q);

    }

}
