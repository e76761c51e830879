/*
 * Two-level tree of shop categories: each top category has an id, a name and a list of
 * sub-categories, which have only an id and a name.
 */
package com.evlalia.zizaihua.bean;

import java.util.List;

/**
 * Shop categories under merchanttype, each with its sub-categories under child.
 */
public class ShopType {

    private List<MerchanttypeEntity> merchanttype;

    public List<MerchanttypeEntity> getMerchanttype() {
        return merchanttype;
    }

    /**
     * A top-level category; child is null when never filled.
     */
    public static class MerchanttypeEntity {
        private String mer_id;
        private String mer_name;
        private List<ChildEntity> child;

        public String getMer_id() {
            return mer_id;
        }

        public String getMer_name() {
            return mer_name;
        }

        public List<ChildEntity> getChild() {
            return child;
        }

        /**
         * A leaf category with no child list, so the tree is at most two levels deep.
         */
        public static class ChildEntity {
            private String mer_id;
            private String mer_name;

            public String getMer_id() {
                return mer_id;
            }

            public String getMer_name() {
                return mer_name;
            }
        }
    }
}
