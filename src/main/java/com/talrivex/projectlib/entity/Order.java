/*
 * Holds one order record parsed from JSON by Gson, together with a nested list of ServiceUsersBean
 * entries for the people attached to it. objectFromData and arrayFromData turn a JSON object or
 * array string into instances. Gson fills the private fields directly by reflection and matches
 * each JSON key to a field name exactly, so these capitalized names are the wire format. Every
 * other method reads or writes one field, with no validation and no link between fields, so a code
 * and its display text (Status and StatusText, for example) agree only if the JSON or the caller
 * keeps them in step. Keys missing from the JSON leave Java defaults: 0, false or null.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson also reads the non-static, non-transient fields declared in BaseEntity from the same JSON
 * object as the fields declared here.
 */
public class Order extends BaseEntity {
    public String getTechnicianAppraisal() {
        return TechnicianAppraisal;
    }

    public void setTechnicianAppraisal(String technicianAppraisal) {
        TechnicianAppraisal = technicianAppraisal;
    }

    /**
     * AppraisalState holds the numeric state and AppraisalStateText its text; neither setter
     * touches the other field.
     */
    private int AppraisalState;
    /**
     * Stored as sent; nothing here ties it to ServiceUsers.size(), so a count of 2 sent alongside
     * a three-element list is kept as 2.
     */
    private int ServiceUserCount;
    private String AppraisalStateText;
    /**
     * Order-level appraisal text; each ServiceUsersBean has its own TechnicianAppraisal field, and
     * the two are read and set independently.
     */
    private String TechnicianAppraisal;

    /**
     * Returns the stored array itself, so writing into an element changes this order's data.
     */
    public String[] getSeckillUserIds() {
        return SeckillUserIds;
    }

    public void setSeckillUserIds(String[] seckillUserIds) {
        SeckillUserIds = seckillUserIds;
    }

    /**
     * Read from a JSON array through Gson's String adapter, so a numeric element such as 17
     * arrives as the text "17".
     */
    private String[] SeckillUserIds;

    private int CategoryId;
    private String CategoryTitle;
    private String SerialNumber;
    private int UserId;
    private int CouponId;
    /**
     * Money amounts are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004; nothing here
     * derives Payable from TotalMoney and CouponMoney.
     */
    private double CouponMoney;
    private double Payable;
    private double TotalMoney;
    /**
     * Parsed as an int: JSON 3.0 is accepted as 3, but 3.5 makes Gson throw JsonSyntaxException
     * and the whole parse fails.
     */
    private int Status;
    private String StatusText;
    private String BuyerRemark;
    private int PayChannelId;
    private String PayChannelText;
    private String ChannelNumber;
    /**
     * Times are kept as raw strings and never parsed here, so their format is whatever the JSON
     * carries and comparing them compares text.
     */
    private String PaySuccessTime;
    private String Address;
    private String ReservationTime;
    private String ServiceStartTime;
    private String ServiceEndTime;
    private String RefundTime;
    private int Duration;
    private String Remark;
    /**
     * Gson takes JSON true or false, and a quoted "true" as well; a number such as 1 makes the
     * parse throw JsonSyntaxException.
     */
    private boolean IsShop;
    private String IsShopText;
    private int Point;
    private boolean IsLoop;
    private String IsRandomText;

    public String getIsShopText() {
        return IsShopText;
    }

    public void setIsShopText(String isShopText) {
        IsShopText = isShopText;
    }

    public String getIsRandomText() {
        return IsRandomText;
    }

    public void setIsRandomText(String isRandomText) {
        IsRandomText = isRandomText;
    }

    private String CreateTime;
    private int MemberLevel;
    private String IsCheckoutText;
    private boolean IsCheckout;
    private String CheckoutTime;
    private String ExpectHour;
    /**
     * Paired only by name with IsRandomText above; setting one never updates the other.
     */
    private boolean IsRandom;
    /**
     * Null when the key is absent; otherwise Gson reads the declared generic type and builds an
     * ArrayList of ServiceUsersBean elements.
     */
    private java.util.List<ServiceUsersBean> ServiceUsers;
    private boolean IsBlancePay;

    /**
     * Order-level score, separate from the OrderScore field inside each ServiceUsersBean.
     */
    private int OrderScore;

    public int getOrderScore() {
        return OrderScore;
    }

    public void setOrderScore(int orderScore) {
        OrderScore = orderScore;
    }

    /**
     * The accessor names drop the "Is" prefix, but Gson binds the key to the field name
     * IsBlancePay, so renaming these methods leaves parsing unchanged while renaming the field
     * changes the expected key.
     */
    public boolean isBlancePay() {
        return IsBlancePay;
    }

    public void setBlancePay(boolean blancePay) {
        IsBlancePay = blancePay;
    }

    /**
     * Builds a new Gson on every call. A null argument yields null, malformed JSON throws
     * JsonSyntaxException, and keys with no matching field are ignored.
     */
    public static Order objectFromData(String str) {
        return new Gson().fromJson(str, Order.class);
    }

    public static List<Order> arrayFromData(String str) {
        // The anonymous TypeToken subclass keeps the generic argument ArrayList<Order> at runtime;
        // a plain List.class would lose it to erasure, and Gson would then fill the list with maps
        // instead of Order objects.
        Type listType = new TypeToken<ArrayList<Order>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public String getStatusText() {
        return StatusText;
    }

    /**
     * Sets only the text; Status keeps its old value, so a caller changing one must change both.
     */
    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public String getPayChannelText() {
        return PayChannelText;
    }

    public void setPayChannelText(String payChannelText) {
        PayChannelText = payChannelText;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    /**
     * Goods fields hold a single item flattened into the order, so one Order object carries at
     * most one goods entry.
     */
    private int GoodsId;
    private String GoodsName;
    private String GoodsSubtitle;
    private String GoodsSummary;
    private String GoodsImgUrl;
    /**
     * A string, unlike the double amounts above; a JSON number such as 19.90 is stored as the
     * literal text "19.90", and arithmetic needs an explicit parse.
     */
    private String GoodsPrice;
    private String GoodsUnit;
    private int GoodsAmount;
    private int GoodsSpecId;
    private String GoodsSpecTitle;

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsSubtitle() {
        return GoodsSubtitle;
    }

    public void setGoodsSubtitle(String GoodsSubtitle) {
        this.GoodsSubtitle = GoodsSubtitle;
    }

    public String getGoodsSummary() {
        return GoodsSummary;
    }

    public void setGoodsSummary(String GoodsSummary) {
        this.GoodsSummary = GoodsSummary;
    }

    public String getGoodsImgUrl() {
        return GoodsImgUrl;
    }

    public void setGoodsImgUrl(String GoodsImgUrl) {
        this.GoodsImgUrl = GoodsImgUrl;
    }

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(String GoodsPrice) {
        this.GoodsPrice = GoodsPrice;
    }

    public String getGoodsUnit() {
        return GoodsUnit;
    }

    public void setGoodsUnit(String GoodsUnit) {
        this.GoodsUnit = GoodsUnit;
    }

    public int getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(int GoodsAmount) {
        this.GoodsAmount = GoodsAmount;
    }

    public int getGoodsSpecId() {
        return GoodsSpecId;
    }

    public void setGoodsSpecId(int GoodsSpecId) {
        this.GoodsSpecId = GoodsSpecId;
    }

    public String getGoodsSpecTitle() {
        return GoodsSpecTitle;
    }

    public void setGoodsSpecTitle(String GoodsSpecTitle) {
        this.GoodsSpecTitle = GoodsSpecTitle;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getCategoryTitle() {
        return CategoryTitle;
    }

    public void setCategoryTitle(String CategoryTitle) {
        this.CategoryTitle = CategoryTitle;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int CouponId) {
        this.CouponId = CouponId;
    }

    public double getCouponMoney() {
        return CouponMoney;
    }

    public void setCouponMoney(double CouponMoney) {
        this.CouponMoney = CouponMoney;
    }

    /**
     * Gson also accepts a quoted number such as "12.5" here; non-numeric text throws
     * JsonSyntaxException.
     */
    public double getPayable() {
        return Payable;
    }

    public void setPayable(double Payable) {
        this.Payable = Payable;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getBuyerRemark() {
        return BuyerRemark;
    }

    public void setBuyerRemark(String BuyerRemark) {
        this.BuyerRemark = BuyerRemark;
    }

    public int getPayChannelId() {
        return PayChannelId;
    }

    public void setPayChannelId(int PayChannelId) {
        this.PayChannelId = PayChannelId;
    }

    public String getChannelNumber() {
        return ChannelNumber;
    }

    public void setChannelNumber(String ChannelNumber) {
        this.ChannelNumber = ChannelNumber;
    }

    public String getPaySuccessTime() {
        return PaySuccessTime;
    }

    public void setPaySuccessTime(String PaySuccessTime) {
        this.PaySuccessTime = PaySuccessTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getReservationTime() {
        return ReservationTime;
    }

    public void setReservationTime(String reservationTime) {
        ReservationTime = reservationTime;
    }

    public String getServiceStartTime() {
        return ServiceStartTime;
    }

    public void setServiceStartTime(String ServiceStartTime) {
        this.ServiceStartTime = ServiceStartTime;
    }

    public String getServiceEndTime() {
        return ServiceEndTime;
    }

    public void setServiceEndTime(String ServiceEndTime) {
        this.ServiceEndTime = ServiceEndTime;
    }

    public String getRefundTime() {
        return RefundTime;
    }

    public void setRefundTime(String RefundTime) {
        this.RefundTime = RefundTime;
    }

    public int getServiceUserCount() {
        return ServiceUserCount;
    }

    public void setServiceUserCount(int ServiceUserCount) {
        this.ServiceUserCount = ServiceUserCount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isIsShop() {
        return IsShop;
    }

    public void setIsShop(boolean IsShop) {
        this.IsShop = IsShop;
    }

    public int getPoint() {
        return Point;
    }


    public void setPoint(int Point) {
        this.Point = Point;
    }

    public boolean isIsLoop() {
        return IsLoop;
    }

    public void setIsLoop(boolean IsLoop) {
        this.IsLoop = IsLoop;
    }

    public int getAppraisalState() {
        return AppraisalState;
    }

    public void setAppraisalState(int AppraisalState) {
        this.AppraisalState = AppraisalState;
    }

    public boolean isIsRandom() {
        return IsRandom;
    }

    public void setIsRandom(boolean IsRandom) {
        this.IsRandom = IsRandom;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Returns the stored list itself, null if the JSON had no ServiceUsers key, so callers must
     * check for null and any change made through it shows up on this order.
     */
    public java.util.List<ServiceUsersBean> getServiceUsers() {
        return ServiceUsers;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setServiceUsers(List<ServiceUsersBean> ServiceUsers) {
        this.ServiceUsers = ServiceUsers;
    }


    public int getMemberLevel() {
        return MemberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        MemberLevel = memberLevel;
    }

    public String getIsCheckoutText() {
        return IsCheckoutText;
    }

    public void setIsCheckoutText(String isCheckoutText) {
        IsCheckoutText = isCheckoutText;
    }

    public String getAppraisalStateText() {
        return AppraisalStateText;
    }

    public void setAppraisalStateText(String appraisalStateText) {
        AppraisalStateText = appraisalStateText;
    }

    public boolean isIsCheckout() {
        return IsCheckout;
    }

    public void setIsCheckout(boolean isCheckout) {
        IsCheckout = isCheckout;
    }

    public String getCheckoutTime() {
        return CheckoutTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        CheckoutTime = checkoutTime;
    }

    public String getExpectHour() {
        return ExpectHour;
    }

    public void setExpectHour(String expectHour) {
        ExpectHour = expectHour;
    }

    private String Tags;

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    /**
     * Static, so Gson can create it without an enclosing Order instance, and it can go through
     * Java serialization independently of Order.
     */
    public static class ServiceUsersBean  implements Serializable{
        private int OrderId;
        private int UserId;
        private String UserName;
        /**
         * One field reached through two accessor pairs, isIsLeader/setIsLeader and
         * isLeader/setLeader; either setter overwrites the value the other getter returns.
         */
        private boolean IsLeader;
        private String Content;
        /**
         * Score is a double, while OrderScore and MemberScore below are ints and reject fractional
         * JSON values such as 4.5.
         */
        private double Score;
        private String Avatar;
        private int Sex;
        private String SexName;
        private int Age;
        private String Phone;

        private String Birthday;

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String birthday) {
            Birthday = birthday;
        }

        /**
         * Same parsing contract as Order.objectFromData: null input gives null, and malformed JSON
         * throws JsonSyntaxException.
         */
        public static ServiceUsersBean objectFromData(String str) {
            return new Gson().fromJson(str, ServiceUsersBean.class);
        }

        public static List<ServiceUsersBean> arrayFromData(String str) {
            // The TypeToken subclass carries ArrayList<ServiceUsersBean> past erasure so each
            // element is built as this class.
            Type listType = new TypeToken<ArrayList<ServiceUsersBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int sex) {
            Sex = sex;
        }

        public String getSexName() {
            return SexName;
        }

        public void setSexName(String sexName) {
            SexName = sexName;
        }

        /**
         * Level and AuditStatus are codes with text counterparts LevelText and AuditStatusText,
         * each pair set independently.
         */
        private String Slide;
        private String Declaration;
        private int Level;
        private int AuditStatus;
        private String LevelText;
        private String AuditStatusText;
        private int OrderScore;
        private int PieceworkCount;
        private int MemberScore;
        private String MemberAppraisalDate;
        /**
         * Kept as a string, so Gson stores the value as text exactly as it appears in the JSON.
         */
        private String IdentityNumber;

        public String getIdentityNumber() {
            return IdentityNumber;
        }

        public void setIdentityNumber(String identityNumber) {
            IdentityNumber = identityNumber;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public boolean isIsLeader() {
            return IsLeader;
        }

        public void setIsLeader(boolean IsLeader) {
            this.IsLeader = IsLeader;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }


        public int getAge() {
            return Age;
        }

        public void setAge(int age) {
            Age = age;
        }

        public String getSlide() {
            return Slide;
        }

        public void setSlide(String slide) {
            Slide = slide;
        }

        public String getDeclaration() {
            return Declaration;
        }

        public void setDeclaration(String declaration) {
            Declaration = declaration;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            AuditStatus = auditStatus;
        }

        public String getLevelText() {
            return LevelText;
        }

        public void setLevelText(String levelText) {
            LevelText = levelText;
        }

        public String getAuditStatusText() {
            return AuditStatusText;
        }

        public void setAuditStatusText(String auditStatusText) {
            AuditStatusText = auditStatusText;
        }

        /**
         * Shares the IsLeader field with isIsLeader above.
         */
        public boolean isLeader() {
            return IsLeader;
        }

        public void setLeader(boolean leader) {
            IsLeader = leader;
        }

        public int getOrderScore() {
            return OrderScore;
        }

        public void setOrderScore(int orderScore) {
            OrderScore = orderScore;
        }

        public int getPieceworkCount() {
            return PieceworkCount;
        }

        public void setPieceworkCount(int pieceworkCount) {
            PieceworkCount = pieceworkCount;
        }

        public int getMemberScore() {
            return MemberScore;
        }

        public void setMemberScore(int memberScore) {
            MemberScore = memberScore;
        }

        public String getMemberAppraisalDate() {
            return MemberAppraisalDate;
        }

        public void setMemberAppraisalDate(String MemberAppraisalDate) {
            this.MemberAppraisalDate = MemberAppraisalDate;
        }

        /**
         * Per-person appraisal text, unrelated to Order's own TechnicianAppraisal.
         */
        private String TechnicianAppraisal;

        public String getTechnicianAppraisal() {
            return TechnicianAppraisal;
        }

        public void setTechnicianAppraisal(String technicianAppraisal) {
            TechnicianAppraisal = technicianAppraisal;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        /**
         * Returned as stored, with no formatting or checks applied here.
         */
        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }
    }
}
