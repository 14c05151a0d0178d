/* Stand-in for the social-share service's platform names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * The library lists many more platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
