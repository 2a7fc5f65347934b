package set_gps.akgsoluations.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.Spinner;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendsCategoryBodyAndPackageThenCloses() throws Exception {
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        ((Spinner) feedback.findViewById(R.id.fm_add_feedback_category_spineer)).setSelection(1);
        String body = "the map is slow " + UUID.randomUUID();
        ((EditText) feedback.findViewById(R.id.fm_add_feedback_body_content_editText)).setText(body);

        feedback.findViewById(R.id.fm_add_feedback_appbar).performClick();
        Stub.waitUntil(feedback::isFinishing);

        JSONArray kept = Stub.kept().getJSONArray("feedback");
        JSONObject sent = null;
        for (int i = 0; i < kept.length(); i++) {
            if (body.equals(kept.getJSONObject(i).getString("body"))) sent = kept.getJSONObject(i);
        }
        assertEquals(feedback.getResources().getStringArray(R.array.category_array)[1], sent.getString("category"));
        assertEquals("set_gps.akgsoluations.com", sent.getString("package"));
    }

    @Test
    public void emptyBodyShowsItsEmptyAndSendsNothing() {
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        feedback.findViewById(R.id.fm_add_feedback_appbar).performClick();

        assertEquals(feedback.getString(R.string.its_empty), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(feedback.isFinishing());
    }
}
