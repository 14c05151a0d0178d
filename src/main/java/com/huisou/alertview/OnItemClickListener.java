/*
 * Callback that AlertView calls with itself and the tapped entry's index.
 */
package com.huisou.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
