/*
 * Shows a full-screen guide page whose content draws under a transparent status bar and display
 * cutout. Tapping the OK image stores true in the list-guide cache flag, forwards the "entity"
 * extra this activity was started with to ListEditActivity, and closes the guide. ButterKnife
 * binds both image views after the layout is set.
 */
package cn.milalia.jj_print.ui.templates;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.utils.CacheUtils;

public class ListGuideActivity extends BaseAppActivity
{

    @BindView(R.id.image_ok)
    ImageView imageOk;
    @BindView(R.id.image_bg)
    ImageView imageBg;

    /**
     * Lets content extend under the status bar and, on API 28 and later, into short-edge cutouts.
     * The cutout mode is set on the attributes object and only takes effect once it is written
     * back by setAttributes.
     */
    private void setInit() {
        //内容延伸至状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from Android P, so older devices skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(attributes);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setInit();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_list_guide);

        // Must follow setContentView, or the bound image views would not be found.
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

    @Override
    public String setUMengTag() {
        return null;
    }

    @OnClick(R.id.image_ok)
    public void onViewClicked() {
        CacheUtils.FLAG_IS_SHOW_LIST_GUIDE.putValue(true, ixvodorApplication);
        Intent intent = new Intent(this, ListEditActivity.class);
        // Passes the entity through unchanged; if none was supplied, null is forwarded.
        intent.putExtra("entity", getIntent().getSerializableExtra("entity"));
        startActivity(intent);
        // Finishing removes the guide from the back stack, so going back from the edit screen does
        // not return here.
        finish();
    }
}
