/*
 * Shows a full-screen animated guide over the status bar and the display cutout. Its OK button
 * records that the guide has been seen, forwards the "entity" extra to CourseEditActivity and
 * closes this screen. View binding goes through ButterKnife.
 */
package cn.milalia.jj_print.ui.templates;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.utils.CacheUtils;

import pl.droidsonroids.gif.GifImageView;

public class CourseGuideActivity extends BaseAppActivity {

    @BindView(R.id.image_bg)
    GifImageView imageBg;

    private  void  setInit(){
        // Draws the layout behind a transparent status bar. From Android P the content also
        // extends into the short-edge cutout area.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){//Android P支持设置刘海区的显示模式
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(attributes);

    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView, and ButterKnife.bind comes after it, because
        // the bound views only exist once the layout is inflated.
        setInit();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_course_guide);
        ButterKnife.bind(this);

    }



    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    @OnClick(R.id.image_ok)
    public void onViewClicked() {
        // The flag is stored before leaving the screen. The extra is passed on unchanged,
        // including when it is absent.
        CacheUtils.FLAG_IS_SHOW_COURSE_GUIDE.putValue(true, ixvodorApplication);
        Intent intent=new Intent(this,CourseEditActivity.class);
        intent.putExtra("entity",getIntent().getSerializableExtra("entity"));
        startActivity(intent);
        finish();

    }
}
