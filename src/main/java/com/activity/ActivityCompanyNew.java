/*
 * Opens a plain screen and, after the base setup has stored the context, builds the guide
 * presenter for it.
 */
package com.activity;

import android.os.Bundle;

import com.base.BaseActivity;
import com.zalmevan.presenter.GuideDialogShopBackPresenter;

/** A company's page, opened by "id"; shows the guide when it opens. */
public class ActivityCompanyNew extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is not kept; only its constructor runs here.
        new GuideDialogShopBackPresenter(this);
    }
}
