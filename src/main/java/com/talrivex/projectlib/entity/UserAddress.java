package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A member's service address. The field names are the server's JSON keys; an order carries the
 * same JSON as text in its Address.
 */
public class UserAddress extends BaseEntity {

    /** Room type names in code order: code 1 is "平层", 2 "复式", 3 "别墅". */
    private static final String[] ROOM_TYPE_NAMES = {"平层", "复式", "别墅"};

    private int UserId;
    private String Contact;
    /** The title chosen on the form, "先生" or "女士". */
    private String Sex;
    private String Phone;
    /** Province, city and district. */
    private String Address;
    private String Community;
    private String HouseNumber;
    private boolean IsDefault;
    private int RoomType;
    private String RoomTypeName;
    /** Floor area in square metres. */
    private int Size;
    private String Latitude;
    private String Longitude;

    /**
     * Returns null, instead of throwing, for empty text or text that is not a UserAddress.
     */
    public static UserAddress objectFromData(String str) {
        try {
            return new Gson().fromJson(str, UserAddress.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<UserAddress> arrayFromData(String str) {
        Type listType = new TypeToken<ArrayList<UserAddress>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /** Returns 0 for a name that is not a room type. */
    public static int roomTypeDataToCode(String roomTypeName) {
        for (int i = 0; i < ROOM_TYPE_NAMES.length; i++) {
            if (ROOM_TYPE_NAMES[i].equals(roomTypeName)) {
                return i + 1;
            }
        }
        return 0;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCommunity() {
        return Community;
    }

    public void setCommunity(String community) {
        Community = community;
    }

    public String getHouseNumber() {
        return HouseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        HouseNumber = houseNumber;
    }

    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        RoomTypeName = roomTypeName;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
}
