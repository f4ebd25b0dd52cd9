/*
 * Holds a product-detail response as nested plain objects: the top level wraps one DataBean
 * carrying the detail text, the goods record, a favorites flag, attribute groups, a picture list
 * and related products. Private fields have no setters or constructors, so they can only be filled
 * by reflection, such as JSON mapping by field name; renaming a field would break that mapping.
 */
package com.android.lpty.module.model;

import com.android.lpty.model.ProductModel;

import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailModel {

    /**
     * Stays null unless the input supplies it; getData returns it as is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String detail;
        private GoodsBean goods;
        /**
         * Primitive, so a missing value reads as false.
         */
        private boolean favorites;
        /**
         * These public lists are read directly, not through getters, and stay null when the input
         * lacks them.
         */
        public List<GoodsAttributesBean> goodsAttributes;
        public List<String> goodsPicList;
        public List<ProductModel> productList;

        public String getDetail() {
            return detail;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public boolean isFavorites() {
            return favorites;
        }

        /**
         * Price, days and prospective earnings are kept as strings, so callers must parse them
         * before doing arithmetic.
         */
        public static class GoodsBean {
            /**
             * As ints, id and authorId read as 0 when absent.
             */
            private int id;
            private String name;
            private String price;
            private String authorName;
            private String authorIntro;
            private String authorAvatar;
            private int authorId;
            private String categoryId;
            private String days;
            private String prospectiveEarnings;
            private String state;
            private String thumbPicture;
            /**
             * Both public fields are read directly; endTime reads 0 and isActivity false when
             * absent.
             */
            public long endTime;
            public boolean isActivity;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAuthorIntro() {
                return authorIntro;
            }

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public int getAuthorId() {
                return authorId;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getDays() {
                return days;
            }

            public String getProspectiveEarnings() {
                return prospectiveEarnings;
            }

            public String getState() {
                return state;
            }

            public String getThumbPicture() {
                return thumbPicture;
            }
        }

        /**
         * One named attribute with its list of allowed values, each value wrapped in its own
         * AttributeValuesBean.
         */
        public static class GoodsAttributesBean {
            private String attributeName;
            private List<AttributeValuesBean> attributeValues;

            public String getAttributeName() {
                return attributeName;
            }

            public List<AttributeValuesBean> getAttributeValues() {
                return attributeValues;
            }

            public static class AttributeValuesBean {
                private String attributeValue;

                public String getAttributeValue() {
                    return attributeValue;
                }
            }
        }
    }
}
