package com.activity;

import com.base.BaseActivity;

/** A screen that the home page or the previews open; its content is not part of this app yet. */
public class ActivityTimelimit extends BaseActivity {
}
