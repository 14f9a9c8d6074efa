/*
 * Holds a module listing parsed from JSON as a three-level tree. The top level carries four
 * strings and a ModultItem list; each ModultItemBean has a Title and a Children list; each
 * ChildrenBean is one entry with goods, category, template, display and click settings. Gson
 * builds the whole tree in one objectFromData call by following the generic List types of the
 * fields. Each nested class also has its own factories for parsing a single level. The class does
 * not extend BaseEntity, so only the fields declared here are read.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IndexModuleInfo {

    private String Tel400;
    private String AboutUs;
    private String AboutVideoImg;
    private String AboutVideoUrl;
    /**
     * An absent or null ModultItem key leaves this list null rather than empty, so code that loops
     * over it must check for null first.
     */
    private List<ModultItemBean> ModultItem;

    /**
     * A null or empty input string returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static IndexModuleInfo objectFromData(String str) {

        return new Gson().fromJson(str, IndexModuleInfo.class);
    }

    /**
     * For [{"Tel400":"x"},{}] the result has two entries, the second with every field null because
     * it gave no keys.
     */
    public static List<IndexModuleInfo> arrayFromData(String str) {

        Type listType = new TypeToken<ArrayList<IndexModuleInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getTel400() {
        return Tel400;
    }

    public void setTel400(String tel400) {
        Tel400 = tel400;
    }

    public String getAboutUs() {
        return AboutUs;
    }

    public void setAboutUs(String AboutUs) {
        this.AboutUs = AboutUs;
    }

    public String getAboutVideoImg() {
        return AboutVideoImg;
    }

    public void setAboutVideoImg(String aboutVideoImg) {
        AboutVideoImg = aboutVideoImg;
    }

    public String getAboutVideoUrl() {
        return AboutVideoUrl;
    }

    public void setAboutVideoUrl(String aboutVideoUrl) {
        AboutVideoUrl = aboutVideoUrl;
    }

    public List<ModultItemBean> getModultItem() {
        return ModultItem;
    }

    public void setModultItem(List<ModultItemBean> ModultItem) {
        this.ModultItem = ModultItem;
    }

    /**
     * Static nested so Gson can create it without an enclosing IndexModuleInfo; ChildrenBean is
     * static one level down for the same reason.
     */
    public static class ModultItemBean {

        private String Title;
        private List<ChildrenBean> Children;

        public static ModultItemBean objectFromData(String str) {

            return new Gson().fromJson(str, ModultItemBean.class);
        }

        /**
         * For example, [{"Title":"A","Children":[]}] yields one ModultItemBean with Title "A" and
         * an empty Children list. Leaving out "Children" would leave that list null instead.
         */
        public static List<ModultItemBean> arrayFromData(String str) {

            Type listType = new TypeToken<ArrayList<ModultItemBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public void setChildren(List<ChildrenBean> Children) {
            this.Children = Children;
        }

        /**
         * Gson fills this class by field name, so accessor names do not affect parsing:
         * isShop/setShop still read and write the field keyed "IsShop", beside the isIs...
         * accessors of the other flags.
         */
        public static class ChildrenBean {

            private String ImgUrl;
            private String Subtitle;
            private String ClickActionText;
            private String CategoryTitle;
            /**
             * Ids and flags are primitives, so an entry with no Id reads as 0 and an entry with no
             * IsShow reads as false.
             */
            private int Id;
            private String Title;
            private int CategoryId;
            private int TemplateId;
            private int Sort;
            /**
             * ClickAction holds the int from JSON and ClickActionText a separate string. This
             * class keeps them side by side and does not map one to the other.
             */
            private int ClickAction;
            private boolean IsClick;
            private String Tag;
            private boolean IsShow;
            private boolean IsShop;
            private String AppHomeImg;
            /**
             * PriceRange and UnitText are strings taken from the JSON as they are; no price value
             * is computed here.
             */
            private String PriceRange;
            private String UnitText;
            /**
             * GoodsId is a separate int from Id, each read from its own key, and both default to 0
             * when missing.
             */
            private int GoodsId;
            private boolean IsOnlinePay;

            public String getPriceRange() {
                return PriceRange;
            }

            public void setPriceRange(String priceRange) {
                PriceRange = priceRange;
            }

            public String getUnitText() {
                return UnitText;
            }

            public void setUnitText(String unitText) {
                UnitText = unitText;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int goodsId) {
                GoodsId = goodsId;
            }

            public boolean isIsOnlinePay() {
                return IsOnlinePay;
            }

            public void setIsOnlinePay(boolean onlinePay) {
                IsOnlinePay = onlinePay;
            }

            public static ChildrenBean objectFromData(String str) {

                return new Gson().fromJson(str, ChildrenBean.class);
            }

            public static List<ChildrenBean> arrayFromData(String str) {

                // The empty braces create an anonymous TypeToken subclass, so ChildrenBean
                // survives type erasure and each element is built as a ChildrenBean rather than a
                // map.
                Type listType = new TypeToken<ArrayList<ChildrenBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public String getSubtitle() {
                return Subtitle;
            }

            public void setSubtitle(String Subtitle) {
                this.Subtitle = Subtitle;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getClickActionText() {
                return ClickActionText;
            }

            public void setClickActionText(String ClickActionText) {
                this.ClickActionText = ClickActionText;
            }

            public String getCategoryTitle() {
                return CategoryTitle;
            }

            public void setCategoryTitle(String CategoryTitle) {
                this.CategoryTitle = CategoryTitle;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int CategoryId) {
                this.CategoryId = CategoryId;
            }

            public int getTemplateId() {
                return TemplateId;
            }

            public void setTemplateId(int TemplateId) {
                this.TemplateId = TemplateId;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getClickAction() {
                return ClickAction;
            }

            public void setClickAction(int ClickAction) {
                this.ClickAction = ClickAction;
            }

            public boolean isIsClick() {
                return IsClick;
            }

            public void setIsClick(boolean IsClick) {
                this.IsClick = IsClick;
            }

            public String getTag() {
                return Tag;
            }

            public void setTag(String Tag) {
                this.Tag = Tag;
            }

            public boolean isIsShow() {
                return IsShow;
            }

            public void setIsShow(boolean IsShow) {
                this.IsShow = IsShow;
            }

            public boolean isShop() {
                return IsShop;
            }

            public void setShop(boolean shop) {
                IsShop = shop;
            }

            public String getAppHomeImg() {
                return AppHomeImg;
            }

            public void setAppHomeImg(String appHomeImg) {
                AppHomeImg = appHomeImg;
            }
        }
    }
}
