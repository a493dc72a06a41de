/*
 * Shows two switchable file lists, system files and the app's own files, once storage or media
 * permission is granted and the user is logged in. Otherwise it opens the splash or login screen
 * and closes itself. initData asks for permission, and on the first grant initView builds the
 * title-bar buttons and the two fragments, then keeps the ViewPager and the radio group in step
 * with each other. onResume imports a file that another app opened with an ACTION_VIEW intent,
 * reloads the lists and jumps to the own-files page. onNewIntent marks such a relaunch so onResume
 * reloads the list instead of doing a first load.
 */
package cn.milalia.jj_print.ui.docment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.lib.readdoc.bean.FileBean;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.databinding.FileListBinding;
import cn.milalia.jj_print.db.LocalDB;
import cn.milalia.jj_print.db.entity.AppStateEntity;
import cn.milalia.jj_print.ui.SplashActivity;
import cn.milalia.jj_print.ui.docment.adapter.FileParentAdapter;
import cn.milalia.jj_print.ui.docment.fragment.AppFileFragment;
import cn.milalia.jj_print.ui.docment.fragment.SystemFileFragment;
import cn.milalia.jj_print.ui.docment.listener.AppFileListener;
import cn.milalia.jj_print.ui.login.AppLoginActivity;
import cn.milalia.jj_print.ui.web.WebActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.UMengEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.company.lib.base.AppManager;
import com.orhanobut.logger.Logger;
import cn.company.lib.utils.ToastUtils;

public class FileListActivity extends BaseTitleActivity<FileListBinding, BaseViewModel>
        implements AppFileListener {
    private SystemFileFragment systemFileFragment;
    private AppFileFragment appFileFragment;
    private boolean isFromNewIntent = false;//是否为newintent启动
    private boolean isLoadData = false;//是否已加载数据
    /**
     * Set on the first permission grant so initView builds the pages only once, even if the grant
     * callback fires again.
     */
    private boolean isInitData;
    private String[] perms = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    //API 33 及以上使用
    private String[] perms_api33 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES
    };


    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_file_list;
    }

    /**
     * The label text doubles as the mode flag: the cancel string means choose mode is on.
     */
    private TextView mRightTextView;

    private void initView() {
        // A user who is not logged in never reaches the page setup below, so both fragments stay
        // null, and onResume and loadData skip their work.
        if (needLogin()) {
            AppStateEntity entity = LocalDB.getInstance().getAppStateDao().queryStateByKey(CacheUtils.FLAG_FIRST_LAUNCHER.getKey(getApplicationContext()));
            if (entity == null) {
                entity = new AppStateEntity();
            }
            // A stored state of 0 sends the user to the splash screen; any other value opens login
            // with the goHome flag.
            if (entity.getState() == 0) {
                startActivity(SplashActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("goHome", true);
                startActivity(AppLoginActivity.class, bundle);
            }
            // The toast and finish come 300 ms after the next screen was started.
            new Handler().postDelayed(() -> {
                ToastUtils.showShortSafe(R.string.text_no_login);
                finish();
            }, 300);

            return;
        }
        mSimpleTitleBarBuilder.inflateRightView(R.layout.layout_file_list_title_right);
        mSimpleTitleBarBuilder.setRightVisible(true);
        // Merges the search lists of both fragments into the static
        // FileSearchActivity.fileBeanList. The search screen opens only when the merged list is
        // non-empty, but the event is logged either way.
        mSimpleTitleBarBuilder.findViewById(R.id.image_search).setOnClickListener(view -> {
            List<FileBean> fileBeanList = new ArrayList<>();
            if (systemFileFragment.getSearchList() != null && !systemFileFragment.getSearchList().isEmpty()) {
                fileBeanList.addAll(systemFileFragment.getSearchList());
            }
            if (appFileFragment.getSearchList() != null && !appFileFragment.getSearchList().isEmpty()) {
                fileBeanList.addAll(appFileFragment.getSearchList());
            }
            if (!fileBeanList.isEmpty()) {
                Intent intent = new Intent(this, FileSearchActivity.class);
                FileSearchActivity.fileBeanList.addAll(fileBeanList);
                startActivity(intent);

            }
            UMengEvent.onEvent("ANDROID_FILE_PRINT_SEARCH");
        });
        mSimpleTitleBarBuilder.findViewById(R.id.image_help).setOnClickListener(v -> {
            UMengEvent.onEvent("ANDROID_FILE_PRINT_HELP");
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://print-help.example/static/download-app/explain.html");
            bundle.putString("title", getString(R.string.title_file_import_help));
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        mRightTextView = mSimpleTitleBarBuilder.findViewById(R.id.text_guanli);
        mRightTextView.setOnClickListener(view -> {
            // The manage toggle does nothing while the own-files list is empty.
            if (appFileFragment.isEmptyData()) return;
            if (mRightTextView.getText().equals(getString(R.string.dialog_cancel))) {
                appFileFragment.isShowChooseView(false);
                mRightTextView.setText(R.string.text_error_book_right);
            } else {
                appFileFragment.isShowChooseView(true);
                mRightTextView.setText(R.string.dialog_cancel);
            }
        });
        // Index 0 is the system list and index 1 the own-files list; the page and radio listeners
        // below rely on this order.
        appFileFragment = new AppFileFragment();
        appFileFragment.setAppFileListener(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(systemFileFragment = new SystemFileFragment());
        fragments.add(appFileFragment);
        FileParentAdapter adapter = new FileParentAdapter(getSupportFragmentManager(), fragments);
        mChildBinding.viewPagerParent.setAdapter(adapter);
        mChildBinding.viewPagerParent.post(() -> {
            mChildBinding.viewPagerParent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Checking the matching radio button can in turn fire the checked-change
                    // listener below, which sets the same page again.
                    mChildBinding.layoutCenter.check(position == 0 ? R.id.check_left : R.id.check_right);
                    if (position == 1) {
                        UMengEvent.onEvent("ANDROID_FILE_PRINT_CHANGE_TYPE", "自有文件");
                        mRightTextView.setVisibility(View.VISIBLE);
                        if (appFileFragment.isEmptyData()) {
                            mRightTextView.setVisibility(View.GONE);
                        }
                    } else {
                        // Leaving the own-files page turns choose mode off and resets the label,
                        // so returning to it always starts in normal mode.
                        mRightTextView.setVisibility(View.GONE);
                        appFileFragment.isShowChooseView(false);
                        mRightTextView.setText(R.string.text_error_book_right);
                        UMengEvent.onEvent("ANDROID_FILE_PRINT_CHANGE_TYPE", "系统文件");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mChildBinding.layoutCenter.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                switch (checkedId) {
                    case R.id.check_left: {
                        UMengEvent.onEvent("ANDROID_FILE_PRINT_CHANGE_TYPE", "系统文件");
                        mChildBinding.viewPagerParent.setCurrentItem(0);
                        mRightTextView.setVisibility(View.GONE);
                        appFileFragment.isShowChooseView(false);
                        mRightTextView.setText(R.string.text_error_book_right);
                        break;
                    }
                    case R.id.check_right: {
                        UMengEvent.onEvent("ANDROID_FILE_PRINT_CHANGE_TYPE", "自有文件");
                        mChildBinding.viewPagerParent.setCurrentItem(1);
                        mRightTextView.setVisibility(View.VISIBLE);
                        // The manage label stays hidden when there are no own files to manage.
                        if (appFileFragment.isEmptyData()) {
                            mRightTextView.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            });
        });

    }

    @Override
    public void initData() {
        //申请存储权限
        requestPermission(new BaseAppActivity.PermissionCallBack() {
                              @Override
                              public void agreePermission(String persion) {
                                  if (!isInitData) {
                                      isInitData = true;
                                      initView();
                                  }
                              }

                              @Override
                              public void refusePermission(String persion) {
                                  // A denial only shows a toast; initView never runs, so the pages
                                  // stay unbuilt.
                                  ToastUtils.showShortSafe("获取权限失败，请开启权限！");
                              }

                              @Override
                              public void shouldShowRequestPermission(String persion) {
                                  ToastUtils.showShortSafe("获取权限失败，请开启权限！");
                              }
                          }
                //判断安卓版本 ,实现安卓版本的适配
                , Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? perms_api33 : perms);
    }


    /**
     * 从另一个app启动本页时，会调用此函数， 也就是说，本页会启动多次
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.e("---onNewIntent---->");
        // Tells onResume that the lists may already be loaded, so an import must reload the
        // own-files list.
        isFromNewIntent = true;
        // Replaces the stored intent so onResume reads the new one.
        setIntent(intent);
    }

    /**
     * onNewIntent 后 调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("---onResume---->");
        // Still null when the page was never built (no login or no permission), so no import or
        // load happens.
        if (appFileFragment == null) return;
        Intent intent = getIntent();
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            // Closes any open viewer screens so the imported file shows in this list.
            AppManager.getAppManager().finishActivity(PDFViewsActivity.class);
            AppManager.getAppManager().finishActivity(DocProfileActivity.class);
            Uri uri = intent.getData();
            // The decoded URI path is the copy target used when no real file path can be resolved.
            String path = Uri.decode(uri.getEncodedPath());
            String realPath = FileUtils.getRealFilePath(this, uri);
            Logger.e("---FileListActivity---->%s", realPath);
            // Clears the intent so a later onResume does not import the same file again.
            setIntent(null);
            if (TextUtils.isEmpty(realPath)) {
                Logger.e("------>file path is null");
                if (FileUtils.doCopyFile(uri, path)) {
                    ToastUtils.showShortSafe(R.string.toast_file_import_success);
                    // A relaunched screen has already used its one loadData call, so only
                    // reLoadFileList refreshes it; a first launch does the normal load.
                    if (isFromNewIntent) {
                        appFileFragment.reLoadFileList();
                    } else {
                        loadData();
                    }
                } else {
                    loadData();
                }
                isFromNewIntent = false;
                // After 300 ms, switches to the own-files page and selects its first item.
                new Handler().postDelayed(() -> {
                    mChildBinding.viewPagerParent.setCurrentItem(1);
                    appFileFragment.setAppFirstIndex();
                }, 300);

                return;
            }

            File file = new File(realPath);
            // Text files over 300 * 1024 = 307200 bytes are refused; a 400 KB .txt shows the
            // too-big toast and the lists load unchanged.
            if (file.exists() && file.length() > 300 * 1024 && realPath.toLowerCase().endsWith(".txt")) {
                isFromNewIntent = false;
                ToastUtils.showShortSafe(R.string.toast_file_too_big);
                loadData();
                return;
            }
            // An existing empty file is refused with the too-small toast.
            if (file.exists() && file.length() == 0) {
                isFromNewIntent = false;
                ToastUtils.showShortSafe(R.string.toast_file_too_small);
                loadData();
                return;
            }
            // This suffix check is case-sensitive, unlike the .txt size check above, so a path
            // ending in ".PDF" skips the import and only loads the lists.
            if (realPath.endsWith(".txt") ||
                    realPath.endsWith(".doc") ||
                    realPath.endsWith(".docx") ||
                    realPath.endsWith(".pdf")) {
                if (FileUtils.cpoy(realPath, 1024, uri)) {
                    ToastUtils.showShortSafe(R.string.toast_file_import_success);
                    if (isFromNewIntent) {
                        appFileFragment.reLoadFileList();
                    } else {
                        loadData();
                    }
                } else {
                    loadData();
                }

                new Handler().postDelayed(() -> {
                    mChildBinding.viewPagerParent.setCurrentItem(1);
                    appFileFragment.setAppFirstIndex();
                }, 300);
                isFromNewIntent = false;
                return;
            }
            // Any other file type is not imported; the lists load as usual.
            isFromNewIntent = false;
        }
        loadData();
    }

    private void loadData() {
        // isLoadData is never reset, so later calls do nothing; refreshes go through
        // reLoadFileList instead.
        if (!isLoadData) {
            isLoadData = true;
            if (appFileFragment != null) {
                appFileFragment.loadList();
            }
            if (systemFileFragment != null) {
                systemFileFragment.loadList();
            }
        }
    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }


    @Override
    public void changeRightView() {
        appFileFragment.isShowChooseView(false);
        if (appFileFragment.isEmptyData()) {
            mRightTextView.setVisibility(View.GONE);
        } else {
            mRightTextView.setVisibility(View.VISIBLE);
        }
        mRightTextView.setText(R.string.text_error_book_right);
    }

    private boolean needLogin() {
        // Login is needed when the cached login info parses to null.
        return JSON.parseObject(CacheUtils.FLAG_LOGIN_INFO.getValue(ixvodorApplication), LoginInfo.class) == null;
    }

}
