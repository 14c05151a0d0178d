/*
 * Callback between the share dialog and its screen: one action, with no arguments and no result.
 */
package com.zalmevan.view;

/** What the information's screen does when its share dialog's 行业圈 row is tapped. */
public interface IInformationsShare {
    void shareIndustryCircle();
}
