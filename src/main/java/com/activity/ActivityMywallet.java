package com.activity;

import com.base.BaseActivity;

/** A plain screen that the app opens. */
public class ActivityMywallet extends BaseActivity {
}
