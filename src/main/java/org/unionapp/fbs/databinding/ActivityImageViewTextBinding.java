/*
 * Holds direct references to the editor screen's views. The constructor looks each one up once by
 * id from the inflated root. Because the class extends LayoutBinding, it has no variables and its
 * binding steps do nothing, so the screen reads and writes these views itself.
 */
package org.unionapp.fbs.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toolbar;

import org.unionapp.fbs.R;

import jp.wasabeef.richeditor.RichEditor;

/** The views of activity_image_view_text, as the Android build would bind them. */
public class ActivityImageViewTextBinding extends LayoutBinding {

    public final Toolbar toolbar;
    /**
     * The rich-text editor view. The editor tests watch the scripts that this view sends to its
     * page.
     */
    public final RichEditor mEditor;
    public final RadioButton rb1;
    public final RadioButton rb2;
    public final RadioButton rb3;
    public final CompoundButton toButton;
    public final TextView preview;
    public final ImageView ivImage;
    public final Button btnEdit;

    /**
     * Each lookup returns null when the layout has no view with that id. If a view in the layout
     * has a type other than the field's type, a ClassCastException is thrown here during
     * construction.
     */
    public ActivityImageViewTextBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        mEditor = root.findViewById(R.id.mEditor);
        rb1 = root.findViewById(R.id.rb1);
        rb2 = root.findViewById(R.id.rb2);
        rb3 = root.findViewById(R.id.rb3);
        toButton = root.findViewById(R.id.toButton);
        preview = root.findViewById(R.id.preview);
        ivImage = root.findViewById(R.id.ivImage);
        btnEdit = root.findViewById(R.id.btnEdit);
    }
}
