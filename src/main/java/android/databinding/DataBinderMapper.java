/*
 * Maps a layout id to a new binding object for the two known layouts by comparing it against each
 * in turn. Every other layout, the multi-view form, tag lookup and id naming yield null or 0.
 */
package android.databinding;

import android.view.View;

import org.unionapp.fbs.R;
import org.unionapp.fbs.databinding.ActivityImageViewTextBinding;
import org.unionapp.fbs.databinding.ActivityImageWebpreviewBinding;

/**
 * Joins each bound layout to its binding class, as the Android build's generated mapper would.
 */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Only the two listed layouts produce a binding; any other id falls through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_image_view_text) {
            return new ActivityImageViewTextBinding(component, view);
        }
        if (layoutId == R.layout.activity_image_webpreview) {
            return new ActivityImageWebpreviewBinding(component, view);
        }
        return null;
    }

    /**
     * Returns null for every layout when the root is a set of views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns 0 for every tag, so no tag resolves to a layout.
     */
    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
