/*
 * Builds and immediately shows a full-width guide dialog, sized to its content, as soon as the
 * presenter is constructed. setShowDialog inflates the layout, sizes and positions the dialog
 * window, and shows it. No method exposes the dialog, so nothing here dismisses it; the user
 * closes it, for example by touching outside it.
 */
package com.zalmevan.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.unionapp.fbs.R;

public class GuideDialogShopBackPresenter {
	
	private ViewGroup dialogView = null; 
	
	private Context mContext;
	private Activity mActivity;
	private Dialog mDialog;
	
	public GuideDialogShopBackPresenter(Context mContext){
		this.mContext = mContext;
		// The cast throws ClassCastException unless the context is an Activity; the activity
		// supplies the window manager used for positioning.
		this.mActivity = (Activity) mContext;
		setShowDialog();
	}
	private void setShowDialog(){
		dialogView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_guide_shop_back_item, null);  
		mDialog = new Dialog(mActivity, R.style.transparentFrameWindowStyle); 
		mDialog.setContentView(dialogView, new WindowManager.LayoutParams(  
		                WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));  
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes(); 
		   //设置显示位置  
		wl.x = 0;  
		// The y offset is the full display height in pixels, for example 1920 on a 1920-pixel-tall
		// screen.
		wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();  
		   //设置宽度  
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;  
		wl.height =  WindowManager.LayoutParams.WRAP_CONTENT;  
		mDialog.onWindowAttributesChanged(wl);  
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
	}
}
