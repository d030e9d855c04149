/*
 * Runs the first-launch guide by placing four local images in an XBanner. Tapping a page either
 * moves to the next page or, on the last page, records the guide as seen under "FirstStartup" and
 * hands off to GuideVideoActiviy. onStop finishes the activity, so leaving it by any route ends it
 * instead of keeping it on the back stack.
 */
package com.solvenia.azffg.ui.guide;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.XBanner;
import com.solvenia.azffg.R;
import com.solvenia.azffg.bean.BannerInfo;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {


    private XBanner xbanner;
    List<BannerInfo> bannerImages;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the status bar is made translucent so the layout draws behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,//透明状态栏
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_guide);
        xbanner = findViewById(R.id.xbanner);
        loadData();
        useBanner();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because the activity finishes on every stop, returning to the app never resumes this
        // guide.
        finish();
    }

    private void useBanner() {
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView image_guide = view.findViewById(R.id.image);

                // Each model is a BannerInfo holding a drawable resource id, which Glide loads
                // into the page's image view.
                Glide.with(GuideActivity.this).load(((BannerInfo) model).getImg()).into(image_guide);

                //xbanner设置图片点击事件
                image_guide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With four images the last position is 3: taps on positions 0 to 2 move
                        // to position+1, and a tap on 3 completes the guide.
                        if (position == bannerImages.size() - 1) {
                            SPUtils.getInstance().put("FirstStartup",true);
                            Intent intent = new Intent(GuideActivity.this, GuideVideoActiviy.class);
                            startActivity(intent);
                            finish();
                        } else {
                            //跳转到下一页
                            xbanner.getViewPager().setCurrentItem(position+1);
                        }

                    }
                });
            }
        });
    }

    private void loadData() {
        // The list is kept in a field because the click handler compares tapped positions against
        // its size.
        bannerImages = new ArrayList<>();
        bannerImages.add(new BannerInfo(R.mipmap.guide_1));
        bannerImages.add(new BannerInfo(R.mipmap.guide_2));
        bannerImages.add(new BannerInfo(R.mipmap.guide_3));
        bannerImages.add(new BannerInfo(R.mipmap.guide_4));
        xbanner.setBannerData(R.layout.item_banner,bannerImages);
    }
}
