/*
 * Holds one contact-directory entry as string fields that all start as empty strings, except type,
 * which starts as "0". It also offers two static helpers that build display text. isPhoneInfoEmpty
 * joins the entry's mobile, tel, shortNumber and fax into one "|"-separated line, and drops the
 * mobile of a type "1" entry unless it matches the logged-in number. getHidePhone masks a number
 * after its first three characters. Neither helper changes the entry it reads.
 */
package com.talrivex.projectlib.entity;

import android.text.TextUtils;

public class Item extends BaseEntity {

    private String postition = ""; // 职业
    private String phone = ""; // 手机
    private String roomnumber = "";
    private String tel = ""; // 电话
    private String groupName = ""; // 联系人群组
    private String fax = ""; // 传真
    private String groupId = "";
    private String shortNumber = "";
    /**
     * Compared against "1" in isPhoneInfoEmpty; any other value, including this default, keeps the
     * mobile number in the joined text.
     */
    private String type = "0";
    private String email = "";// 邮件
    private String bookId = "";
    private String bookName = "";
    private String imgUrl = "";
    private String contactOther = "";
    private String bookManagerPhone = "";

    public String getBookManagerPhone() {
        return bookManagerPhone;
    }

    public void setBookManagerPhone(String bookManagerPhone) {
        this.bookManagerPhone = bookManagerPhone;
    }

    /**
     * @return the bookId
     */
    public String getBookId() {
        return bookId;
    }

    /**
     * @param bookId the bookId to set
     */
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * @return the bookName
     */
    public String getBookName() {
        return bookName;
    }

    /**
     * @param bookName the bookName to set
     */
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the shortNumber
     */
    public String getShortNumber() {
        return shortNumber;
    }

    /**
     * @param shortNumber the shortNumber to set
     */
    public void setShortNumber(String shortNumber) {
        this.shortNumber = shortNumber;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getContactOther() {
        return contactOther;
    }

    public void setContactOther(String contactOther) {
        this.contactOther = contactOther;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getPostition() {
        return postition;
    }

    public void setPostition(String postition) {
        this.postition = postition;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * @return the imgUrl
     */
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * @param imgUrl the imgUrl to set
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Builds the joined text in a fixed order: mobile, then tel with "(办公室)" added, then
     * shortNumber with "(电话)" added, then fax with "(传真)" added. A part is skipped when it is null
     * or blank after trim, but a kept part is appended untrimmed. Example: type "0", phone
     * "13800000000", tel "010-1234", shortNumber "" and fax "010-5678" give
     * "13800000000|010-1234(办公室)|010-5678(传真)". All parts blank gives "". getType() must not be
     * null, and phone_login must not be null when the type is "1".
     */
    public static String isPhoneInfoEmpty(Item item, String phone_login) {
        String telStr = "";
        String phone = item.getPhone();
        // For a type "1" entry the mobile is kept only when it equals phone_login exactly;
        // otherwise it is blanked here and the blank check below drops it.
        if (item.getType().equals("1")) {
            if (!phone_login.equals(phone)) {// 个人通讯的手机是否是本机
                phone = "";
            }
        }
        if (phone != null && !"".equals(phone.trim())) {
            telStr += phone;
        }
        String contact_tel = item.getTel();

        if (contact_tel != null && !"".equals(contact_tel.trim())) {

            // The separator goes in only when text already precedes it, so the result never starts
            // with "|"; the same check repeats for shortNumber and fax.
            String splipStr = "|";
            if (TextUtils.isEmpty(telStr)) {
                splipStr = "";
            }
            telStr = telStr + splipStr + contact_tel + "(办公室)";
        }
        String contact_hometel = item.getShortNumber();

        if (contact_hometel != null && !"".equals(contact_hometel.trim())) {
            String splipStr = "|";
            if (TextUtils.isEmpty(telStr)) {
                splipStr = "";
            }
            telStr = telStr + splipStr + contact_hometel + "(电话)";
        }
        String contact_fax = item.getFax();

        if (contact_fax != null && !"".equals(contact_fax.trim())) {
            String splipStr = "|";
            if (TextUtils.isEmpty(telStr)) {
                splipStr = "";
            }
            telStr = telStr + splipStr + contact_fax + "(传真)";
        }
        return telStr;
    }

    /**
     * Keeps the first three characters and adds one "*" for each remaining character, so the
     * length stays the same: "13812345678" (11 characters) becomes "138" followed by 8 stars. A
     * value of three or fewer characters is returned unmasked, and null or empty input gives "".
     */
    public static String getHidePhone(String phone) {
        String strShow = "";
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() > 3) {
                strShow = phone.substring(0, 3);
                for (int i = 3; i < phone.length(); i++) {
                    strShow += "*";
                }
            } else {
                strShow = phone;
            }
        }
        return strShow;
    }
}
