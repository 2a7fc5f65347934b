package set_gps.akgsoluations.com;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import set_gps.akgsoluations.com.Object.Room;
import set_gps.akgsoluations.com.dummy.DummyContent;

@RunWith(RobolectricTestRunner.class)
public class DummyContentTest {

    @Test
    public void addItemsReplacesTheRoomList() {
        DummyContent.addItems(new ArrayList<>(Arrays.asList(new Room(7, "Drivers", "3"), new Room(9, "Riders", "12"))));
        assertEquals(2, DummyContent.getSizeITEMS());
        DummyContent.DummyItem riders = DummyContent.ITEM_MAP.get("9");
        assertEquals("Riders", riders.room_title);
        assertEquals("12", riders.room_count);
        assertEquals("7", DummyContent.ITEMS.get(0).room_id);

        DummyContent.addItems(new ArrayList<>(Arrays.asList(new Room(4, "Night", "1"))));
        assertEquals(1, DummyContent.getSizeITEMS());
        assertEquals(1, DummyContent.getSizeITEM_MAP());
        assertEquals("Night", DummyContent.ITEM_MAP.get("4").room_title);
    }
}
