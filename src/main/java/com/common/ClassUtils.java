/*
 * Routes a carousel tap through HomeNewItemAdapter's click rules by building a throwaway adapter.
 */
package com.common;

import android.content.Context;

import com.adapter.homeadapter.HomeNewItemAdapter;
import com.entity.HomeNewEntity;

public class ClassUtils {

    /** Opens what the tapped carousel picture names, by the home items' own rules. */
    public static void ivCarouselClick(Context context, HomeNewEntity.ListBean.SectionBean section, int position) {
        // Layout 0 is never inflated here; the adapter serves only for initClick on the item at
        // position.
        new HomeNewItemAdapter(context, 0, section.getSection_datas(), section.getSection_type(), section)
                .initClick(section.getSection_datas().get(position));
    }
}
