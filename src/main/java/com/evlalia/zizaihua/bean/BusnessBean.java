/*
 * Holds a three-level tree read through getters only. Each level has an id and a name, and every
 * level but the last has a list of the next. The fields have no setters, so they stay null unless
 * filled from outside.
 */
package com.evlalia.zizaihua.bean;

import java.util.List;

/**
 * Business areas: each city under business holds its districts (child), each district its
 * business circles (sun).
 */
public class BusnessBean {

    /**
     * Null unless filled; nothing here replaces a null list with an empty one.
     */
    private List<BusinessBean> business;

    public List<BusinessBean> getBusiness() {
        return business;
    }

    /**
     * A city.
     */
    public static class BusinessBean {
        private String bus_id;
        private String bus_name;
        /**
         * Districts of this city; like every list in the tree, null when never filled.
         */
        private List<ChildBean> child;

        public String getBus_id() {
            return bus_id;
        }

        public String getBus_name() {
            return bus_name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * A district of the city.
         */
        public static class ChildBean {
            private String bus_id;
            private String bus_name;
            private List<SunBean> sun;

            public String getBus_id() {
                return bus_id;
            }

            public String getBus_name() {
                return bus_name;
            }

            public List<SunBean> getSun() {
                return sun;
            }

            /**
             * A business circle of the district; bus_fid is the district's bus_id.
             */
            public static class SunBean {
                private String bus_id;
                private String bus_name;
                /**
                 * Links a circle back to its district, so a circle found alone can be matched to
                 * the ChildBean whose bus_id equals this value.
                 */
                private String bus_fid;

                public String getBus_id() {
                    return bus_id;
                }

                public String getBus_name() {
                    return bus_name;
                }

                public String getBus_fid() {
                    return bus_fid;
                }
            }
        }
    }
}
