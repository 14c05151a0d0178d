/*
 * Shows a centered share dialog whose rows send one title, text and link, with the app logo as
 * image, through the Umeng share SDK, hand the industry-circle action to an IInformationsShare
 * callback, or copy the link. initShare stores the share data, builds the dialog and wires every
 * row. The click handlers read the fields when tapped. Umeng results are reported as toasts
 * through umShareListener, and onActivityResult forwards activity results to UMShareAPI.
 */
package com.zalmevan.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.Constant;
import com.zalmevan.view.IInformationsShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.unionapp.fbs.R;

public class InformationsNewDetailsSharePresenter extends BaseActivity{

	private UMImage image = null;
	private Dialog mDialog;
	private String mShareUrl = "";
	private String mShareTitle = "";
	private String mShareContent = "";

	private Context mContext;
	private Activity mActivity;
	
	private IInformationsShare mInformationsShare = null;
	
	/**
	 * With this constructor mInformationsShare stays null. Callers must then pass
	 * showIndustryCircle false so the industry-circle row is hidden, or tapping it throws
	 * NullPointerException.
	 */
	public InformationsNewDetailsSharePresenter(Context context){
		mContext = context;
		// The cast throws ClassCastException when the context is not an Activity; the second
		// constructor does the same.
		mActivity = (Activity) context;
	}
	public InformationsNewDetailsSharePresenter(Context context,IInformationsShare mInformationsShare){
		mContext = context;
		mActivity = (Activity) context;
		this.mInformationsShare = mInformationsShare;
	}
	
	
	/**
	 * 发送分享   分享到各个平台的内容  标题  文字  分享地址均是相同的  额外提供一个针对行业圈的分享 interface
	 * @param ShareUrl
	 */
	@SuppressLint("InflateParams") 
	public void initShare(String ShareTitle,String ShareContent,String ShareUrl,boolean showIndustryCircle)
	{
		this.mShareTitle = ShareTitle;
		this.mShareContent = ShareContent;
		this.mShareUrl = ShareUrl;
		// The logo bitmap is decoded again on each call, and the same image goes with every
		// platform share.
		image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo));
		// Each call creates a new dialog and overwrites mDialog. The listeners below read mDialog
		// and the share fields only when tapped, so a dialog left from an earlier call would
		// dismiss the newest dialog and share the newest data.
		mDialog = new Dialog(mContext);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater li = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = li.inflate(R.layout.item_share, null);
		mDialog.setContentView(view);
		Window dialogWindow = mDialog.getWindow();
		WindowManager m = mActivity.getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高

		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// The width is the display width scaled by Constant.WIDTH and truncated to int. The height
		// keeps its current value.
		p.width = (int) (d.getWidth() * Constant.WIDTH);
		dialogWindow.setGravity(Gravity.CENTER);

		// Notifies the dialog of the changed attributes, then setAttributes applies them to the
		// window.
		mDialog.onWindowAttributesChanged(p);
		dialogWindow.setAttributes(p);

		LinearLayout llWEIXIN = view.findViewById(R.id.llWEIXIN);
		LinearLayout llWEIXIN_CIRCLE = view
				.findViewById(R.id.llWEIXIN_CIRCLE);
		LinearLayout LLQQ = view.findViewById(R.id.LLQQ);
		LinearLayout llQZINE = view.findViewById(R.id.llQZINE);
		LinearLayout llSINA = view.findViewById(R.id.llSINA);
		LinearLayout llCopy = view.findViewById(R.id.llCopy);
		
		// The four third-party platform rows are always hidden. Only industry circle (when
		// showIndustryCircle is true), copy link and cancel can be reached.
		LLQQ.setVisibility(View.GONE);
		llQZINE.setVisibility(View.GONE);
		llWEIXIN.setVisibility(View.GONE);
		llWEIXIN_CIRCLE.setVisibility(View.GONE);
		// The industry-circle action uses the llSINA row, which stays visible only when the caller
		// asks for it.
		if(!showIndustryCircle){
			llSINA.setVisibility(View.GONE);
		}

		Button btnCancel = view.findViewById(R.id.btnCancel);
		// Listeners stay attached even to the hidden rows. Each one appends a trailing space to
		// the title and text, shares them with the stored URL and logo, and dismisses the dialog
		// once share() returns; the outcome is reported through umShareListener.
		llWEIXIN.setOnClickListener((v) -> {
				new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
				.setCallback(umShareListener)
				.withTitle(mShareTitle + " ")
				.withText(mShareContent + " ")
				.withTargetUrl(mShareUrl)
				.withMedia(image).share();
				mDialog.dismiss();
		});

		llWEIXIN_CIRCLE.setOnClickListener((v) -> {
				new ShareAction(mActivity)
				.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
				.setCallback(umShareListener)
				.withTitle(mShareTitle + " ")
				.withText(mShareContent + " ")
				.withTargetUrl(mShareUrl).withMedia(image).share();
				mDialog.dismiss();
		});

		LLQQ.setOnClickListener((v) -> {
				new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ)
				.setCallback(umShareListener)
				.withTitle(mShareTitle + " ")
				.withText(mShareContent + " ")
				.withTargetUrl(mShareUrl).withMedia(image).share();
				mDialog.dismiss();
		});

		llQZINE.setOnClickListener((v) -> {
				new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QZONE)
				.setCallback(umShareListener)
				.withTitle(mShareTitle + " ")
				.withText(mShareContent + " ")
				.withTargetUrl(mShareUrl).withMedia(image).share();
				mDialog.dismiss();
		});

		llSINA.setOnClickListener((v) -> {
				mInformationsShare.shareIndustryCircle();
				mDialog.dismiss();
		});
		
		llCopy.setOnClickListener((v) -> {
				// Copies the URL exactly as given, without the trailing space that the platform
				// shares add, then confirms with a toast.
				CommonUntil.copy(mShareUrl, mContext);
				CommonUntil.Toast(mContext, "复制链接成功！");
				mDialog.dismiss();
		});
		btnCancel.setOnClickListener((v) -> {
				mDialog.dismiss();
		});
		mDialog.show();
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result on to the Umeng share API after the base class has handled it.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		
	}
	/**
	 * Created with each instance, before the constructor body runs, so it exists before any click.
	 * Success and error show a toast through mContext; cancel does nothing.
	 */
	UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			CommonUntil.Toast(mContext, "分享成功啦");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			CommonUntil.Toast(mContext, "分享失败啦");
		}
		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	};
}
