/* Stand-in for the social-share service's shared picture. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    /**
     * The bitmap is ignored here, unlike in the library.
     */
    public UMImage(Context context, Bitmap bitmap) {
    }
}
