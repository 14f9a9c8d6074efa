/*
 * Holds a two-part record parsed from JSON: a TotalBean of counts and scores under the key
 * "Total", and an AboutBean of text, contact and Virtual-prefixed figures under "About". Parsing
 * the outer record fills both nested beans in one Gson pass. Each nested class also has its own
 * objectFromData and arrayFromData, so either part can be parsed alone. A missing section stays
 * null, so getTotal or getAbout can return null.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HsbmAboutInfo extends BaseEntity {

    /**
     * The field names Total and About are the JSON keys; renaming either stops that section from
     * being parsed, without any error.
     */
    private TotalBean Total;
    private AboutBean About;

    public static HsbmAboutInfo objectFromData(String str) {

        return new Gson().fromJson(str, HsbmAboutInfo.class);
    }

    public static List<HsbmAboutInfo> arrayFromData(String str) {

        Type listType = new TypeToken<ArrayList<HsbmAboutInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public TotalBean getTotal() {
        return Total;
    }

    public void setTotal(TotalBean Total) {
        this.Total = Total;
    }

    public AboutBean getAbout() {
        return About;
    }

    public void setAbout(AboutBean About) {
        this.About = About;
    }

    /**
     * Declared static so Gson can create it through its no-argument constructor. A non-static
     * inner class would need an enclosing HsbmAboutInfo instance, which Gson does not supply.
     */
    public static class TotalBean {

        /**
         * Counts are ints and scores are doubles, so a missing key leaves 0 or 0.0,
         * indistinguishable from a real zero.
         */
        private int GoodsCount;
        private int HotGoodsCount;
        private int ConcernNum;
        private double QualityScore;
        private double AttitudeScore;
        private double MatchScore;

        /**
         * Parses just the Total section. For example, {"GoodsCount":3,"QualityScore":4.5} gives
         * GoodsCount 3, QualityScore 4.5 and every other field 0.
         */
        public static TotalBean objectFromData(String str) {

            return new Gson().fromJson(str, TotalBean.class);
        }

        public static List<TotalBean> arrayFromData(String str) {

            Type listType = new TypeToken<ArrayList<TotalBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getGoodsCount() {
            return GoodsCount;
        }

        public void setGoodsCount(int GoodsCount) {
            this.GoodsCount = GoodsCount;
        }

        public int getHotGoodsCount() {
            return HotGoodsCount;
        }

        public void setHotGoodsCount(int HotGoodsCount) {
            this.HotGoodsCount = HotGoodsCount;
        }

        public int getConcernNum() {
            return ConcernNum;
        }

        public void setConcernNum(int ConcernNum) {
            this.ConcernNum = ConcernNum;
        }

        public double getQualityScore() {
            return QualityScore;
        }

        public void setQualityScore(double QualityScore) {
            this.QualityScore = QualityScore;
        }

        public double getAttitudeScore() {
            return AttitudeScore;
        }

        public void setAttitudeScore(double AttitudeScore) {
            this.AttitudeScore = AttitudeScore;
        }

        public double getMatchScore() {
            return MatchScore;
        }

        public void setMatchScore(double MatchScore) {
            this.MatchScore = MatchScore;
        }
    }

    /**
     * Static for the same reason as TotalBean. Its Virtual-prefixed scores sit beside TotalBean's
     * scores of the same base names, but neither class combines or compares the two sets.
     */
    public static class AboutBean {

        private String Summary;
        private String ImgUrl;
        private String RichText;
        /**
         * Tel is kept as text, so leading zeros or separators in the JSON value survive.
         */
        private String Tel;
        private int VirtualConcernNum;
        private double VirtualQualityScore;
        private double VirtualAttitudeScore;
        private double VirtualMatchScore;
        private String CooperateDesc;

        public String getCooperateDesc() {
            return CooperateDesc;
        }

        public void setCooperateDesc(String cooperateDesc) {
            CooperateDesc = cooperateDesc;
        }
        public static AboutBean objectFromData(String str) {

            return new Gson().fromJson(str, AboutBean.class);
        }

        public static List<AboutBean> arrayFromData(String str) {

            // The anonymous TypeToken subclass carries AboutBean as the element type; without it
            // Gson would return generic maps instead of AboutBean objects.
            Type listType = new TypeToken<ArrayList<AboutBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getRichText() {
            return RichText;
        }

        public void setRichText(String RichText) {
            this.RichText = RichText;
        }

        public int getVirtualConcernNum() {
            return VirtualConcernNum;
        }

        public void setVirtualConcernNum(int VirtualConcernNum) {
            this.VirtualConcernNum = VirtualConcernNum;
        }

        public double getVirtualQualityScore() {
            return VirtualQualityScore;
        }

        public void setVirtualQualityScore(double VirtualQualityScore) {
            this.VirtualQualityScore = VirtualQualityScore;
        }

        public double getVirtualAttitudeScore() {
            return VirtualAttitudeScore;
        }

        public void setVirtualAttitudeScore(double VirtualAttitudeScore) {
            this.VirtualAttitudeScore = VirtualAttitudeScore;
        }

        public double getVirtualMatchScore() {
            return VirtualMatchScore;
        }

        public void setVirtualMatchScore(double VirtualMatchScore) {
            this.VirtualMatchScore = VirtualMatchScore;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }
    }
}
