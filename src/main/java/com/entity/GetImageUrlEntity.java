/*
 * Plain holder for a picture upload's answer, read through getList().getImgUrl(). It has no logic
 * and does not check or default anything.
 */
package com.entity;

import java.util.List;

/** The upload's answer: list.imgUrl holds one URL per posted picture, in order. */
public class GetImageUrlEntity {

    public ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        public List<String> imgUrl;

        public List<String> getImgUrl() {
            return imgUrl;
        }
    }
}
