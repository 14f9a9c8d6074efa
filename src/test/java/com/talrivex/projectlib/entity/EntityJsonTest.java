/*
 * The entity classes' static parsers turn server JSON into typed objects and lists. These tests
 * check nested children, number-to-string ids, sex and room-type code mappings, skipping of
 * non-object array entries, and null results for empty or invalid input.
 */
package com.talrivex.projectlib.entity;

import android.app.Application;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntityJsonTest {

    @Test
    public void goodsNotesAndExtendParseIntoListsSkippingNonObjects() throws Exception {
        // The bare 5 between the two objects is skipped, leaving 2 notes in order.
        List<GoodsNotes> notes = GoodsNotes.getInfoList(new JSONArray(
                "[{\"use_rule\":\"one per visit\",\"expiry_date\":\"2030-01-01\"}, 5, {\"available_time\":\"9-18\"}]"));
        assertEquals(2, notes.size());
        assertEquals("one per visit", notes.get(0).getUse_rule());
        assertEquals("9-18", notes.get(1).getAvailable_time());

        // One extend object nests a notes object and three arrays, each parsed into its own typed
        // list.
        List<GoodsExtend> extend = GoodsExtend.getInfoList(new JSONArray("[{\"notice\":\"n\","
                + "\"notes_to_buy\":{\"use_rule\":\"r\"},"
                + "\"nearby_goods\":[{\"Id\":12,\"Name\":\"Deep clean\",\"Price\":99.5}],"
                + "\"comments\":[{\"Id\":3,\"Content\":\"good\"}],\"albums\":[{}]}]"));
        GoodsExtend info = extend.get(0);
        assertEquals("r", info.getNotes_to_buy().getUse_rule());
        // A numeric Id 12 is read back as the string "12".
        assertEquals("12", info.getNearby_goods().get(0).getId());
        assertEquals("Deep clean", info.getNearby_goods().get(0).getName());
        assertEquals("good", info.getComments().get(0).getContent());
        // An empty object in albums still counts as one entry.
        assertEquals(1, info.getAlbums().size());
    }

    @Test
    public void userAndAddressReadServerKeys() {
        User user = User.objectFromData("{\"Id\":5,\"Phone\":\"13800000000\",\"NickName\":\"Li\",\"Sex\":2,"
                + "\"LevelId\":\"3\",\"RMB\":10.5,\"Bounty\":2,\"Point\":40}");
        // The numeric Id 5 comes back as the string "5".
        assertEquals("5", user.getId());
        // Sex code 2 maps to 女, name 男 maps to code 1, and code 0 maps to an empty string.
        assertEquals("女", User.formatSexCodeToSexName(user.getSex()));
        // 10.5 RMB + 2 bounty = 12.5.
        assertEquals(12.5, user.getRMB() + user.getBounty(), 0.001);
        assertEquals(1, User.formatSexNameToSexCode("男"));
        assertEquals("", User.formatSexCodeToSexName(0));

        List<UserAddress> list = UserAddress.arrayFromData("[{\"Id\":9,\"Contact\":\"Wang\",\"Sex\":\"女士\","
                + "\"IsDefault\":true,\"RoomType\":2,\"RoomTypeName\":\"复式\",\"Size\":80}]");
        assertEquals("9", list.get(0).getId());
        assertTrue(list.get(0).isIsDefault());
        // The name 复式 maps back to code 2, the same code the server sent in RoomType.
        assertEquals(list.get(0).getRoomType(), UserAddress.roomTypeDataToCode(list.get(0).getRoomTypeName()));
        // An unknown room-type name maps to 0.
        assertEquals(0, UserAddress.roomTypeDataToCode("loft"));
        // Empty or non-JSON input yields null instead of an exception.
        assertNull(UserAddress.objectFromData(""));
        assertNull(UserAddress.objectFromData("not json"));
    }
}
