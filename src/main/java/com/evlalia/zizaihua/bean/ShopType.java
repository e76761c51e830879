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

    public void setMerchanttype(List<MerchanttypeEntity> merchanttype) {
        this.merchanttype = merchanttype;
    }

    public static class MerchanttypeEntity {
        private String mer_id;
        private String mer_name;
        private List<ChildEntity> child;

        public String getMer_id() {
            return mer_id;
        }

        public void setMer_id(String mer_id) {
            this.mer_id = mer_id;
        }

        public String getMer_name() {
            return mer_name;
        }

        public void setMer_name(String mer_name) {
            this.mer_name = mer_name;
        }

        public List<ChildEntity> getChild() {
            return child;
        }

        public void setChild(List<ChildEntity> child) {
            this.child = child;
        }

        public static class ChildEntity {
            private String mer_id;
            private String mer_name;

            public String getMer_id() {
                return mer_id;
            }

            public void setMer_id(String mer_id) {
                this.mer_id = mer_id;
            }

            public String getMer_name() {
                return mer_name;
            }

            public void setMer_name(String mer_name) {
                this.mer_name = mer_name;
            }
        }
    }
}
