/*
 * Binds home-page section entries into list rows and sends taps on them to the matching screen.
 * The constructor receives a section type string and the whole section; convert picks one binder
 * per row from that type. Per-item binders fill a row from its own entry. The carousel, scroll,
 * activity_row and activity_three binders draw the whole section once at position 0 from
 * datasBeen. Every click path ends in initClick or getActivitySet, which choose a destination from
 * the entry's href_model and, for most models, from href_type.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.MyApplication;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityCategoryProduct;
import com.activity.ActivityCompanyNew;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityInformations;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityMyTopUp;
import com.activity.ActivityMywallet;
import com.activity.ActivityProductDetail;
import com.activity.ActivityTimelimit;
import com.activity.ActivityWeb;
import com.common.ClassUtils;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.UserUntil;
import com.custom.ImageCycleViewHome2;
import com.custom.Loger;
import com.custom.MarqueeViewHome;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.view.TextViewPrice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.unionapp.fbs.R;

/**
 * Each adapter instance serves one section. The same type string and section object are used for
 * every row it binds.
 */
public class HomeNewItemAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> {

    /**
     * Compared against the constants below on every convert call. A type that matches none of them
     * leaves the row unbound.
     */
    private String mType;
    private Context mContext;
    /**
     * The constructor casts the context to Activity, so creating this adapter with any other kind
     * of Context throws ClassCastException.
     */
    private Activity mActivity;

    //    轮播
    private static final String CAROUSEL = "carousel";
    //    new_width表格
    private static final String TABLE_COLUMN = "news_column";
    //    new_height表格
    private static final String TABLE_ROW = "table_row";
    //    广告单个数据
    private static final String PAGE = "page";
    //    广告滚动数据
    private static final String SCROLL = "scroll";
    //表格一行两个
    private static final String TABLE = "table";
    //    专题单个数据
    private static final String THEME = "theme";
    //    产品单个行
    private static final String PRODUCT_ROW = "product_row";
    /**
     * These two types draw a fixed group of two or three promotion blocks from the section list,
     * not one block per entry.
     */
    private static final String ACTIVITY_THREE = "activity_three";
    private static final String ACTIVITY_ROW = "activity_row";
    /**
     * The full section whose entries this adapter binds. The group binders index into its list
     * directly, so they can reach entries other than the row's own item.
     */
    private HomeNewEntity.ListBean.SectionBean datasBeen;

    public HomeNewItemAdapter(Context context, int layoutResId, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data, String type, HomeNewEntity.ListBean.SectionBean datasBeen) {
        super(context, layoutResId, data);
        this.mType = type;
        this.mContext = context;
        mActivity = (Activity) context;
        this.datasBeen = datasBeen;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item, int position) {
        // The chain uses equals on mType, so a null type throws here on the first bind.
        if (mType.equals(TABLE_COLUMN)) {
            initTableColumn(helper, item);
        } else if (mType.equals(TABLE_ROW)) {
            initTableRow(helper, item);
        } else if (mType.equals(PAGE)) {
            initPage(helper, item);
        } else if (mType.equals(SCROLL)) {
            initScroll(helper, position, item);
        } else if (mType.equals(TABLE)) {
            initTable(helper, item);
        } else if (mType.equals(CAROUSEL)) {
            initCarousel(helper, position);
        } else if (mType.equals(THEME)) {
            initTheme(helper, item);
        } else if (mType.equals(PRODUCT_ROW)) {
            initProductROW(helper, item);
        } else if (mType.equals(ACTIVITY_THREE)) {
            initActivityThree(helper, position);
        } else if (mType.equals(ACTIVITY_ROW)) {
            initActivityRow(helper, position);
        }
    }

    /**
     * Only the row at position 0 is filled; other positions are left untouched. The section needs
     * at least two entries, since indexes 0 and 1 are read unconditionally.
     */
    private void initActivityRow(BaseViewHolder helper, int position) {
        if (position == 0) {
            LinearLayout llrusp3 = (LinearLayout) helper.getView(R.id.llrusp3);
            llrusp3.setVisibility(View.VISIBLE);
            TextView tv_title1_rusp3 = (TextView) helper.getView(R.id.tv_title1_rusp3);
            TextView tv_title2_rusp3 = (TextView) helper.getView(R.id.tv_title2_rusp3);
            LinearLayout rl_1_rusp3 = (LinearLayout) helper.getView(R.id.rl_1_rusp3);
            LinearLayout rl_2_rusp3 = (LinearLayout) helper.getView(R.id.rl_2_rusp3);
            LinearLayout rl_3_rusp3 = (LinearLayout) helper.getView(R.id.rl_3_rusp3);
            LinearLayout rl_4_rusp3 = (LinearLayout) helper.getView(R.id.rl_4_rusp3);

            TextView tv_desc3_rusp3 = (TextView) helper.getView(R.id.tv_desc3_rusp3);
            TextView tv_desc2_rusp3 = (TextView) helper.getView(R.id.tv_desc2_rusp3);
            TextView tv_desc1_rusp3 = (TextView) helper.getView(R.id.tv_desc1_rusp3);
            ImageView iv_iamge2_rusp3 = (ImageView) helper.getView(R.id.iv_iamge2_rusp3);
            ImageView iv_iamge1_rusp3 = (ImageView) helper.getView(R.id.iv_iamge1_rusp3);
            TextView tv_time2_rusp3 = (TextView) helper.getView(R.id.tv_time2_rusp3);
            TextView tv_time3_rusp3 = (TextView) helper.getView(R.id.tv_time3_rusp3);
            CountdownView tv_time1_rusp3 = (CountdownView) helper.getView(R.id.tv_time1_rusp3);

            // Index 0 always fills the first block and index 1 the second. The visibility of the
            // layouts below depends only on entry 0's href_model.
            tv_title1_rusp3.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp3.setText(datasBeen.getSection_datas().get(1).getTitle());
            if (datasBeen.getSection_datas().get(0).getHref_model().equals("flash_list")) {
                rl_4_rusp3.setVisibility(View.VISIBLE);
                tv_desc1_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
                // Time is in seconds and the countdown takes milliseconds, so 90 becomes 90000.
                // A non-numeric time throws NumberFormatException.
                tv_time1_rusp3.start(Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1000);
            } else {
                // For any model other than flash_list, the first block shows whole days instead of
                // a live countdown.
                rl_3_rusp3.setVisibility(View.VISIBLE);
                // Converts seconds to whole days with integer division. For example, 200000 / 60 /
                // 60 / 24 gives 2, and anything under 86400 shows 0.
                int time1 = (int) (Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) / 60 / 60 / 24);
                tv_time3_rusp3.setText(String.valueOf(time1));
                tv_desc3_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
            }
            tv_desc2_rusp3.setText(datasBeen.getSection_datas().get(1).getSub_title());
            int time2 = (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24);
            tv_time2_rusp3.setText(String.valueOf(time2));


            // An empty image string skips loading. A null one throws here because equals is called
            // on it.
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                MyApplication.okHttpManage.LoadImage(iv_iamge1_rusp3, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                MyApplication.okHttpManage.LoadImage(iv_iamge2_rusp3, datasBeen.getSection_datas().get(1).getImg());

            }


            // Each block passes its fixed index, so a tap on block 1 routes by entry 1's
            // href_model, not by the row's own item.
            rl_1_rusp3.setOnClickListener(v -> getActivitySet(0));
            rl_2_rusp3.setOnClickListener(v -> getActivitySet(1));

        }
    }

    /**
     * Routes a group block tap by href_model. mine_wallet opens the wallet, coupon_receive_list
     * opens coupon claiming with an empty companyid, and every other model opens the time-limited
     * screen. Each branch acts only when UserUntil.isLogin returns true; otherwise nothing is
     * started here.
     */
    private void getActivitySet(int po) {
        if (datasBeen.getSection_datas().get(po).getHref_model().equals("mine_wallet")) {
            if (UserUntil.isLogin(mContext))
                StartActivity(ActivityMywallet.class);
        } else if (datasBeen.getSection_datas().get(po).getHref_model().equals("coupon_receive_list")) {
            if (UserUntil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                StartActivity(ActivityGetCoupon.class, bundle);
            }

        } else {
            if (UserUntil.isLogin(mContext)) {
                StartActivity(ActivityTimelimit.class);
            }
        }
    }


    /**
     * Like initActivityRow but with three blocks, so the section needs at least three entries.
     * Entry 0 always gets the live countdown, whatever its href_model.
     */
    private void initActivityThree(BaseViewHolder helper, int position) {
        if (position == 0) {
            LinearLayout llrusp5 = (LinearLayout) helper.getView(R.id.llrusp5);
            LinearLayout rl_1_rusp5 = (LinearLayout) helper.getView(R.id.rl_1_rusp5);

            RelativeLayout rl_3_rusp5 = (RelativeLayout) helper.getView(R.id.rl_3_rusp5);
            RelativeLayout rl_2_rusp5 = (RelativeLayout) helper.getView(R.id.rl_2_rusp5);
            TextView tv_title1_rusp5 = (TextView) helper.getView(R.id.tv_title1_rusp5);
            TextView tv_title2_rusp5 = (TextView) helper.getView(R.id.tv_title2_rusp5);
            TextView tv_title3_rusp5 = (TextView) helper.getView(R.id.tv_title3_rusp5);

            TextView tv_desc3_rusp5 = (TextView) helper.getView(R.id.tv_desc3_rusp5);
            TextView tv_desc2_rusp5 = (TextView) helper.getView(R.id.tv_desc2_rusp5);
            TextView tv_desc1_rusp5 = (TextView) helper.getView(R.id.tv_desc1_rusp5);


            ImageView iv_iamge3_rusp5 = (ImageView) helper.getView(R.id.iv_iamge3_rusp5);
            ImageView iv_iamge2_rusp5 = (ImageView) helper.getView(R.id.iv_iamge2_rusp5);
            ImageView iv_iamge1_rusp5 = (ImageView) helper.getView(R.id.iv_iamge1_rusp5);

            CountdownView tv_time1_rusp5 = (CountdownView) helper.getView(R.id.tv_time1_rusp5);
            TextView tv_time2_rusp5 = (TextView) helper.getView(R.id.tv_time2_rusp5);
            TextView tv_time3_rusp5 = (TextView) helper.getView(R.id.tv_time3_rusp5);


            llrusp5.setVisibility(View.VISIBLE);
            tv_title1_rusp5.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp5.setText(datasBeen.getSection_datas().get(1).getTitle());
            tv_title3_rusp5.setText(datasBeen.getSection_datas().get(2).getTitle());
            tv_desc1_rusp5.setText(datasBeen.getSection_datas().get(0).getSub_title());
            tv_desc2_rusp5.setText(datasBeen.getSection_datas().get(1).getSub_title());
            tv_desc3_rusp5.setText(datasBeen.getSection_datas().get(2).getSub_title());

            // Entries 1 and 2 show whole days from their seconds value. For example, 90000 seconds
            // becomes 1.
            int time1 = (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24);
            tv_time2_rusp5.setText(String.valueOf(time1));

            int time2 = (int) (Long.valueOf(datasBeen.getSection_datas().get(2).getTime()) / 60 / 60 / 24);
            tv_time3_rusp5.setText(String.valueOf(time2));
            // The countdown takes milliseconds, so 3600 seconds starts at 3600000. A non-numeric
            // time throws NumberFormatException.
            tv_time1_rusp5.start(Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1000);

            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                MyApplication.okHttpManage.LoadImage(iv_iamge1_rusp5, datasBeen.getSection_datas().get(0).getImg());
            }

            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                MyApplication.okHttpManage.LoadImage(iv_iamge2_rusp5, datasBeen.getSection_datas().get(1).getImg());
            }
            if (!datasBeen.getSection_datas().get(2).getImg().equals("")) {
                MyApplication.okHttpManage.LoadImage(iv_iamge3_rusp5, datasBeen.getSection_datas().get(2).getImg());
            }


            // Block indexes 0, 1 and 2 map to entries 0, 1 and 2 for routing through
            // getActivitySet.
            rl_1_rusp5.setOnClickListener(v -> getActivitySet(0));
            rl_2_rusp5.setOnClickListener(v -> getActivitySet(1));
            rl_3_rusp5.setOnClickListener(v -> getActivitySet(2));

        }
    }

    /**
     * 产品单个行
     *
     * @param helper
     * @param item
     */
    private void initProductROW(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Title and price are always set. The image is only requested when a radius is given.
        helper.setText(R.id.tvTitle, item.getTitle());
        TextViewPrice tv = (TextViewPrice) helper.getView(R.id.tvmName);
        tv.setmPrice(item.getPrice());
        // A null or empty radius skips the image load, so a reused row can keep an earlier image.
        // A non-numeric radius throws NumberFormatException.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_iamge), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        // Unlike the table binders, this click is not filtered through CommonUntil.onClick().
        helper.getConvertView().setOnClickListener(v -> {
            initClick(item);
        });
    }


    /**
     * 专题单个数据
     *
     * @param helper
     * @param item
     */
    private void initTheme(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Recharge entries load the image with no size. All others are sized to the full screen
        // width, with a height of half the width minus 6dp. For example, 1080px wide at a 3.0
        // density gives 540 - 18 = 522px.
        if (item.getHref_model().equals("recharge")) {
            MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.iv_image), item.getImg());
        } else {
            MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.iv_image), item.getImg(), CommonUntil.getScreenWidth(mContext),
                    CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        }

        helper.getConvertView().setOnClickListener(v -> {
            initClick(item);
        });
    }


    /**
     * 轮播
     *
     * @param helper
     * @param position
     */
    private void initCarousel(BaseViewHolder helper, int position) {
        // The whole section feeds one carousel at position 0, and any further rows hide their
        // carousel view. An empty section hides it as well.
        ImageCycleViewHome2 ivCarousel = (ImageCycleViewHome2) helper.getView(R.id.ivCarousel);
        if (datasBeen.getSection_datas().size() > 0) {
            if (position == 0) {
                // Each entry becomes a map with "id" from data_id and "image" from img, kept in
                // section order. For example, three entries give a three-map list.
                ArrayList<Map<String, String>> list = new ArrayList<>();
                for (int i = 0; i < datasBeen.getSection_datas().size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", datasBeen.getSection_datas().get(i).getData_id());
                    map.put("image", datasBeen.getSection_datas().get(i).getImg());
                    list.add(map);
                }
                Loger.e(list);
                // The carousel asks mAdCycleViewListener to draw each image and to handle taps, so
                // those callbacks read the same section object.
                ivCarousel.setImageResources(list, mAdCycleViewListener);
            } else {
                ivCarousel.setVisibility(View.GONE);
            }
        } else {
            ivCarousel.setVisibility(View.GONE);
        }

    }

    /**
     * 表格一行两个
     *
     * @param helper
     * @param item
     */
    private void initTable(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Same image rule as the product row: the image is loaded only when a radius is present,
        // and the radius must parse as an integer.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            // The tap is dropped whenever CommonUntil.onClick() returns true; otherwise it goes
            // through the shared router.
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /***
     * 滚动广告数据
     *
     * @param helper
     * @param position
     * @param item
     */
    private void initScroll(BaseViewHolder helper, int position, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Entries become the lines of one marquee bound at position 0. Other positions, or an
        // empty section, hide the llTop layout.
        LinearLayout layout = (LinearLayout) helper.getView(R.id.llTop);
        if (datasBeen.getSection_datas().size() > 0) {
            if (position == 0) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
                // The icon comes from the section's title icon, not from any entry.
                MyApplication.okHttpManage.LoadImage(imageView, datasBeen.getSection_title_icon());
                MarqueeViewHome viewfli = (MarqueeViewHome) helper.getView(R.id.viewfli);
                viewfli.startWithList(datasBeen.getSection_datas());
                viewfli.setOnItemClickListener(s -> {
                    // The marquee reports an index into the section list, so the tapped entry is
                    // looked up by that index rather than taken from item.
                    HomeNewEntity.ListBean.SectionBean.SectionDatasBean tapped = datasBeen.getSection_datas().get(s);
                    // This keeps its own routing. news_detail opens the in-app article when
                    // href_type is "2", or the web view with href otherwise. Every other model
                    // opens the news list.
                    if (tapped.getHref_model().equals("news_detail")) {
                        if (tapped.getHref_type().equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", tapped.getData_id());
                            StartActivity(ActivityInformationsDetails.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", tapped.getHref());
                            StartActivity(ActivityWeb.class, bundle);
                        }
                    } else {
                        StartActivity(ActivityInformations.class);
                    }
                });
            } else {
                layout.setVisibility(View.GONE);
            }

        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * 广告单个数据
     *
     * @param helper
     * @param item
     */
    private void initPage(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getSub_title());
        TextViewPrice view = (TextViewPrice) helper.getView(R.id.tvmPrice);
        view.setmPrice(item.getPrice());
        // The image is loaded as a square of half the screen width minus 6dp per side. For
        // example, a 720px screen at density 2.0 gives 360 - 12 = 348px by 348px.
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.ivImage), item.getImg(), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        View convertView = helper.getConvertView();
        convertView.setOnClickListener(v -> {
            initClick(item);
        });
    }

    /**
     * * new_height表格
     *
     * @param helper
     * @param item
     */
    private void initTableRow(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Same image and click rules as initTable. Only the bound view ids in the row layout
        // differ.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * new_width表格
     *
     * @param helper
     * @param item
     */
    private void initTableColumn(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // The parsed radius is multiplied by 100 before it is passed to the loader. For example,
        // "4" becomes 400, unlike the table and product binders, which pass the radius unchanged.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage), item.getImg(), Integer.valueOf(item.getRadius()) * 100);
        }
        // The time string is shown as given, unlike the group binders, which convert seconds to
        // days.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvStitle, item.getSub_title())
                .setText(R.id.tvTime, item.getTime());
        TextViewPrice mPrice = (TextViewPrice) helper.getView(R.id.tvmPrice);
        mPrice.setmPrice(item.getPrice());
        // Clicks are dropped whenever CommonUntil.onClick() returns true.
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * 点击事件
     */
    public void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // The checks are separate ifs, but each compares the same href_model with a different
        // literal, so at most one branch runs. An unknown model does nothing. A null href_model
        // throws NullPointerException.
        if (item.getHref_model().equals("news_detail")) {
            // href_type "2" opens the in-app screen with data_id. Any other value opens the web
            // view with href.
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        if (item.getHref_model().equals("need_detail")) {
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        if (item.getHref_model().equals("company_home")) {
            // An empty data_id shows a toast and returns before any navigation, and only for
            // company_home. For example, an empty data_id never reaches the href_type check.
            if (item.getData_id().equals("")) {
                CommonUntil.Toast(mContext, "暂无企业");
                return;
            }
            if (item.getHref_type().equals("2")) {//内页
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityCompanyNew.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        if (item.getHref_model().equals("product_detail")) {
            if (item.getHref_type().equals("2")) {//内页
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        // product_list and product_category both open the category product screen with data_id as
        // "cid" plus the title when href_type is "2".
        if (item.getHref_model().equals("product_list")) {
            if (item.getHref_type().equals("2")) {//内页
                Bundle bundle = new Bundle();
                bundle.putString("cid", item.getData_id());
                bundle.putString("title", item.getTitle());
                StartActivity(ActivityCategoryProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        if (item.getHref_model().equals("product_category")) {//产品二级列表
            if (item.getHref_type().equals("2")) {//内页
                Bundle bundle = new Bundle();
                bundle.putString("cid", item.getData_id());
                bundle.putString("title", item.getTitle());
                StartActivity(ActivityCategoryProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        if (item.getHref_model().equals("company_category")) {
            if (item.getHref_type().equals("2")) {//内页
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityCompanyNew.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
        // Recharge ignores href_type and login state and always opens the top-up screen.
        if (item.getHref_model().equals("recharge")) {
            StartActivity(ActivityMyTopUp.class);
        }
        if (item.getHref_model().equals("mine_wallet")) {
            if (UserUntil.isLogin(mContext))
                StartActivity(ActivityMywallet.class);
        }
        // Unlike getActivitySet, this branch starts the coupon screen through
        // okHttpManage.StartActivity with the context, but it still requires a login and passes an
        // empty companyid.
        if (item.getHref_model().equals("coupon_receive_list")) {
            if (UserUntil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                MyApplication.okHttpManage.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }
        }
    }

    /**
     * 轮播
     */
    private ImageCycleViewHome2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome2.ImageCycleViewListener() {

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            Loger.e(imageURL);
            // Called by the carousel once per image it shows, with the URL from the map built in
            // initCarousel.
            LoadImage(imageView, imageURL);
        }

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            // The tap position is handed on with the whole section, so the mapping from position
            // to entry takes place in ClassUtils.ivCarouselClick.
            ClassUtils.ivCarouselClick(mContext, datasBeen, position);
        }

    };
}
