/*
 * Full-screen guide page shown before picture editing. onCreate makes the window draw edge to edge
 * and hides the status bar, then binds the image_known button to onViewClicked. On a tap it checks
 * the FLAG_FIRST_IN_PIC_EDIT cache flag. Only while that flag is false does it set the flag,
 * forward its incoming extras to PictureEditActivity and close itself. Once the flag is true, taps
 * do nothing.
 */
package cn.milalia.jj_print.ui.picture;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.utils.CacheUtils;

public class PicGuideActivity extends BaseAppActivity {


    /**
     * Lets content lay out under a transparent status bar. On API 28 and later it also extends
     * into the display cutout along the short edges.
     */
    private   void setInit() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Writing the attributes back makes the window apply the changed cutout mode.
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set here before setContentView, so the first layout pass already uses
        // the full-screen window.
        setInit();
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pic_guide);
        // Connects the image_known click to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.image_known)
    public void onViewClicked() {
        boolean flag = CacheUtils.FLAG_FIRST_IN_PIC_EDIT.getValue(ixvodorApplication);
        // Forwarding happens only while the flag is false. Because the flag is set before starting
        // the editor, a second tap or a later visit with the flag already true does nothing.
        if(!flag){
            CacheUtils.FLAG_FIRST_IN_PIC_EDIT.putValue(true,ixvodorApplication);
            // Each extra is copied under the same key. A missing boolean becomes false, a missing
            // int becomes 0 and a missing string becomes null, so the editor always receives every
            // key.
            Intent intent = new Intent(this,PictureEditActivity.class);
            intent.putExtra("path",getIntent().getStringExtra("path"));
            intent.putExtra("colorPath",getIntent().getStringExtra("colorPath"));
            intent.putExtra("drawBgPath",getIntent().getStringExtra("drawBgPath"));
            intent.putExtra("color",getIntent().getBooleanExtra("color",false));
            intent.putExtra("blur",getIntent().getIntExtra("blur",0));
            intent.putExtra("blockSize",getIntent().getIntExtra("blockSize",0));
            intent.putExtra("red",getIntent().getBooleanExtra("red",false));
            intent.putExtra("blue",getIntent().getBooleanExtra("blue",false));
            intent.putExtra("allColor",getIntent().getBooleanExtra("allColor",false));
            startActivity(intent);
            // Closing the guide keeps it out of the back stack behind the editor.
            finish();
        }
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

    @Override
    public String setUMengTag() {
        // No analytics tag for this screen.
        return null;
    }
}
