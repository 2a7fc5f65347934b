package set_gps.akgsoluations.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import set_gps.akgsoluations.com.Service.MainService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsTheChatServiceAndOpensFeedback() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MainService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.open_feedback).performClick();
        assertEquals(Feedback.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
