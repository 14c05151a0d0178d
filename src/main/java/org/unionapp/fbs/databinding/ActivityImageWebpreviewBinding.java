/*
 * Holds the picture preview screen's toolbar, its position label and its pager, found by id from
 * the root once in the constructor. As a LayoutBinding, it binds nothing itself.
 */
package org.unionapp.fbs.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import org.unionapp.fbs.R;

/** The views of activity_image_webpreview, as the Android build would bind them. */
public class ActivityImageWebpreviewBinding extends LayoutBinding {

    public final Toolbar toolbar;
    /**
     * Keeps the id's spelling from R. The tests read this label as current/total, for example 3/3.
     */
    public final TextView tvImgPostion;
    public final ViewPager imagePreview;

    public ActivityImageWebpreviewBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        tvImgPostion = root.findViewById(R.id.tvImgPostion);
        imagePreview = root.findViewById(R.id.imagePreview);
    }
}
