package set_gps.akgsoluations.com.LocalDB;

import android.content.ContentValues;
import android.content.Context;

import set_gps.akgsoluations.com.Object.Msg;

/**
 * Writes chat messages into the table "msg" of DH.
 */
public class DMsg {

    DH dh;

    public DMsg(Context context) {
        dh = new DH(context);
    }

    public long addPost(Msg msg) {
        ContentValues values = new ContentValues();
        values.put(DH.D_M_C_Msg_Id, msg.msg_id);
        values.put(DH.D_M_C_Description, msg.description);
        values.put(DH.D_M_C_Creat_At, msg.creat_at);
        values.put(DH.D_M_C_Status_Id, msg.status_id);
        values.put(DH.D_M_C_UserIcon, msg.user_icon);
        values.put(DH.D_M_C_Author, msg.author);
        values.put(DH.D_M_C_Type, msg.type);
        values.put(DH.D_M_C_AuthorId, msg.author_id);
        values.put(DH.D_M_C_IsRead, msg.is_read);
        values.put(DH.D_M_C_IsSend, msg.is_send);
        return dh.getWritableDatabase().insert(DH.D_M_TABLE, null, values);
    }
}
