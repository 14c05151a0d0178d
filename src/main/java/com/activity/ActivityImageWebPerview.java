/*
 * Shows a swipeable full-screen gallery of image URLs from the "list" extra. It opens at the
 * "position" extra and keeps a "current/total" label in step with the pager. Each page is a
 * PhotoView filled by LoadImage. Tapping a photo closes the screen, and long-pressing opens an
 * AlertView menu whose entries depend on the "flag" extra. The menu's clicks come back to
 * onItemClick, which maps the entry index to an action for the same flag, usually on the pager's
 * current item.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.unionapp.fbs.R;
import org.unionapp.fbs.databinding.ActivityImageWebpreviewBinding;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Description :图片浏览页面
 */
public class ActivityImageWebPerview extends BaseActivity implements OnItemClickListener {
    private ActivityImageWebpreviewBinding binding;
    /**
     * Image URLs; they give the adapter its page count and the label its total.
     */
    private ArrayList<String> list;
    private List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Selects the long-press menu: "flag", "flagtwo" or "flagthree". Any other value shows no menu
     * and ignores clicks.
     */
    private String mFlag = "";
    private String company_id = "";
    private String name = "";
    private MyVpAdapter adapter;
    /**
     * Index of the page to open first, defaulting to 0 when the extra is absent.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_webpreview);
        bitmapList.clear();
        initBar();
        initClick();
    }

    private void initBar() {
        //设置状态栏
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        Intent intent = getIntent();
        list = intent.getStringArrayListExtra("list");
        mFlag = intent.getStringExtra("flag");
        company_id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");

        position = intent.getIntExtra("position", 0);

        Log("图片url" + list.toString());

        binding.tvImgPostion.setText("1/" + list.size());
        // Puts a 30-pixel gap between neighbouring pages while swiping.
        binding.imagePreview.setPageMargin(30);
        adapter = new MyVpAdapter();
        binding.imagePreview.setAdapter(adapter);
        // Called after setAdapter so the pager has pages to jump to.
        binding.imagePreview.setCurrentItem(position);
        // The label is 1-based: position 2 in a list of 5 URLs shows "3/5".
        binding.tvImgPostion.setText((position + 1) + "/" + list.size());
    }

    private void initClick() {

        binding.imagePreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the 0-based page index into the 1-based number shown in the label.
                int p = position + 1;
                int all = list.size();
                binding.tvImgPostion.setText(p + "/" + all);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 底部菜单的点击事件
     *
     *
     * @param position
     */
    @Override
    public void onItemClick(Object o, int position) {
        // Click indices follow the order of the item arrays that initData builds for the same
        // flag.
        if (mFlag.equals("flag")) {
            if (position == 0) {
                //分享
                Toast(position + "0");
            } else if (position == 1) {
                //保存图片
                CommonUntil.savePicture(context, list.get(binding.imagePreview.getCurrentItem()));
            }
        } else if (mFlag.equals("flagtwo")) {
            /**
             * 0保存图片；1添加图片到朋友圈
             */
            if (position == 0) {
                CommonUntil.savePicture(context, list.get(binding.imagePreview.getCurrentItem()));
            }
            if (position == 1) {
                // Without a login, choosing this entry does nothing.
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    ArrayList<String> templist = new ArrayList<>();
                    // The publish screen gets a one-element list holding only the URL of the
                    // current page.
                    templist.add(list.get(binding.imagePreview.getCurrentItem()));
                    bundle.putStringArrayList("list", templist);
                    StartActivity(ActivityFriendCiclePublish.class, bundle);
                }
            }

        } else if (mFlag.equals("flagthree")) {
            if (position == 0) {
                //保存图片
                CommonUntil.savePicture(context, list.get(binding.imagePreview.getCurrentItem()));


            }
        }
    }

    /**
     * Runs on a long press of a photo; this activity is both the menu's context and its click
     * listener.
     */
    private void initData() {
        if (mFlag.equals("flag")) {
            new AlertView(null, null, null, new String[]{"分享这篇资讯", "保存图片"}, null, new String[]{"取消"}, this, AlertView.Style.Alert, this).show();
        } else if (mFlag.equals("flagtwo")) {
            new AlertView(null, null, null, new String[]{"保存图片", "分享到行业圈"}, null, new String[]{"取消"}, this, AlertView.Style.Alert, this).show();
        } else if (mFlag.equals("flagthree")) {
            new AlertView(null, null, null, new String[]{"保存图片"}, null, new String[]{"取消"}, this, AlertView.Style.Alert, this).show();
        }
    }

    /**
     * Pages are built from the list field, with one inflated layout per URL.
     */
    private class MyVpAdapter extends PagerAdapter {

        /**
         * Number of pages still to be reported as changed after notifyDataSetChanged.
         */
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // Records the page count before notifying, so getItemPosition can mark that many pages
            // for rebuilding.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                // Returning POSITION_NONE makes the pager drop and recreate the page. With 3 pages
                // the first three calls do so, and later calls fall back to the default.
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            // Inflated without a parent; the view is attached by container.addView below.
            View view =getLayoutInflater().inflate(R.layout.imagevew_listview_item,null);

            PhotoView photoView = view.findViewById(R.id.img_photo_view);
            ProgressBar pb = view.findViewById(R.id.pb);
            LoadImage(photoView,list.get(position));
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A single tap anywhere on the photo closes the gallery.
                    finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    initData();
                    // Returning true consumes the long press, so no further long-click handling
                    // follows the menu.
                    return true;
                }
            });
            container.addView(view);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }


}
