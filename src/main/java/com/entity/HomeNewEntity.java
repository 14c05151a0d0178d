/*
 * Plain data tree for the home page answer: list, then its sections, then each section's items.
 * Fields are public, so whatever builds the tree can set them directly. The getters only return
 * the fields. Nothing here converts, checks or defaults a value, so a missing part simply stays
 * null.
 */
package com.entity;

import java.util.List;

/** The home page: list.section holds the sections, each with its type and items. */
public class HomeNewEntity {

    public ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * getSection() returns the stored list itself, so a change made through it also changes this
     * object.
     */
    public static class ListBean {
        public List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        /**
         * One home section: its type string, a title icon value and its items, each kept exactly
         * as received.
         */
        public static class SectionBean {
            public String section_type;
            public String section_title_icon;
            public List<SectionDatasBean> section_datas;

            public String getSection_type() {
                return section_type;
            }

            public String getSection_title_icon() {
                return section_title_icon;
            }

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            /**
             * One item in a section. Every attribute is a String, even values that look numeric
             * such as price, time, radius and data_id, so callers must parse them and handle null
             * or malformed text themselves.
             */
            public static class SectionDatasBean {
                public String title;
                public String sub_title;
                public String img;
                /**
                 * href, href_model and href_type are three separate strings, and no code in this
                 * class relates one to another.
                 */
                public String href;
                public String href_model;
                public String href_type;
                public String data_id;
                public String time;
                public String price;
                public String radius;

                public String getTitle() {
                    return title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public String getImg() {
                    return img;
                }

                public String getHref() {
                    return href;
                }

                public String getHref_model() {
                    return href_model;
                }

                public String getHref_type() {
                    return href_type;
                }

                public String getData_id() {
                    return data_id;
                }

                public String getTime() {
                    return time;
                }

                public String getPrice() {
                    return price;
                }

                public String getRadius() {
                    return radius;
                }
            }
        }
    }
}
