package com.talrivex.projectlib.entity;

import com.google.gson.Gson;

/**
 * The member who is logged in. The field names are the server's JSON keys.
 */
public class User extends BaseEntity {

    /** Sex names in code order: code 1 is sexData[0], code 2 is sexData[1]; 0 means not set. */
    public static final String[] sexData = {"男", "女"};

    private String Phone;
    private String NickName;
    private String Avatar;
    private String Birthday;
    private int Sex;
    /** "1" normal, "2" gold, "3" diamond member. */
    private String LevelId;
    private double RMB;
    private double Bounty;
    private int Point;

    public static User objectFromData(String str) {
        return new Gson().fromJson(str, User.class);
    }

    /** Returns "" for a code that is not set or unknown. */
    public static String formatSexCodeToSexName(int sexCode) {
        if (sexCode >= 1 && sexCode <= sexData.length) {
            return sexData[sexCode - 1];
        }
        return "";
    }

    /** Returns 0 for a name that is not in sexData. */
    public static int formatSexNameToSexCode(String sexName) {
        for (int i = 0; i < sexData.length; i++) {
            if (sexData[i].equals(sexName)) {
                return i + 1;
            }
        }
        return 0;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getLevelId() {
        return LevelId;
    }

    public double getRMB() {
        return RMB;
    }

    public double getBounty() {
        return Bounty;
    }

    public int getPoint() {
        return Point;
    }
}
