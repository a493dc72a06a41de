/*
 * Shows English dictionary entries one per page in a ViewPager, lets the user step through them,
 * and prints the current entry or all entries through a bound PrintService. Entries come either
 * from a list left in IntentDataUtils, in which case only the chosen entry is shown and paging is
 * switched off, or from paged loads requested from the model as the user reaches the last loaded
 * page. A print runs in this order: the print button opens the settings dialog, onPrint asks the
 * service for printer status, receiveCanPrint builds the page list and starts the job, and the
 * service then pulls each page from getNextBitmap, which renders an entry into the print layout
 * and turns it into a bitmap. The service is bound in onResume and unbound in onPause. onPause
 * also reports the furthest page viewed, and finish hands the entry on screen back to the caller.
 */
package cn.milalia.jj_print.ui.english;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.EnglishBean;
import cn.milalia.jj_print.bean.EnglishDictionaryBean;
import cn.milalia.jj_print.bean.PrintBitmapBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.databinding.ActivityEnglishDetailsBinding;
import cn.milalia.jj_print.otherClass.PrintAnnotate;
import cn.milalia.jj_print.service.PrintService;
import cn.milalia.jj_print.service.listener.PrintNextBitmapListener;
import cn.milalia.jj_print.service.listener.PrintStatusListener;
import cn.milalia.jj_print.ui.english.adapter.EnglishDetailsAdapter;
import cn.milalia.jj_print.ui.english.model.EnglishDetailsModel;
import cn.milalia.jj_print.utils.BitmapUtils;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.data.IntentDataUtils;
import cn.milalia.jj_print.utils.upfile.FileUploadUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import com.orhanobut.logger.Logger;

/**
 * Implements both print listeners so the bound service can pull page bitmaps from this activity
 * and report printer status to it.
 */
@PrintAnnotate
public class EnglishDetailsActivity extends BaseTitleActivity<ActivityEnglishDetailsBinding, EnglishDetailsModel> implements PrintNextBitmapListener, PrintStatusListener {

    /**
     * This key is read from the IntentDataUtils store, not from the Intent extras.
     */
    public static final String KEY_BEAN_LIST = "key_bean_list"; //bean对象数组


    /**
     * These three extras are written by startEnglishDetailsActivity and read in initData.
     */
    public static final String KEY_ENGLISH_BEAN = "key_english_bean"; //词典对象
    public static final String KEY_IS_LOAD_READ = "key_is_load_read"; //是否loadRead
    public static final String KEY_TOTAL = "key_total"; //条目总数

    /**
     * Set to false when a single entry is shown. The page listener then stops updating the Back
     * and Next buttons.
     */
    private boolean canScroll = true;

    /**
     * Taken from the KEY_ENGLISH_BEAN extra. Without it the activity finishes at once.
     */
    private EnglishDictionaryBean englishDictionaryBean;


    /**
     * Uploads the rendered page bitmaps inside getNextBitmap.
     */
    private FileUploadUtils fileUploadUtils;

    //打印内容选项
    private boolean chooseWord = true;
    /**
     * All content options start true. They are passed into the print dialog and into
     * insertEnglishData when each page is rendered.
     */
    private boolean chooseYin = true;
    private boolean chooseSence = true;
    private boolean chooseExample = true;
    //打印份数
    private int printCount = 1;
    //打印限制，0-当前条目  1-全部条目
    private int printLimits = 0;

    /**
     * Passed to the print dialog. It is set to true only on the single-entry path of initData.
     */
    private boolean showLimits = false;
    /**
     * Holds the result of bindService, so onPause only unbinds after a successful bind.
     */
    private boolean isBindService = false;
    /**
     * Reset by receiveCanPrint. While it is false, getNextBitmap uploads each page it renders.
     */
    private boolean uploadFinish = false;
    /**
     * Volatile so that the waiting loop in getNextBitmap sees the write made by the render
     * callback.
     */
    private volatile boolean isInitOver = false;
    private PrintService printService;
    /**
     * Index of the selected page. receiveCanPrint uses it as the page number when only the current
     * entry is printed.
     */
    private int mCurrentIndex = 0;
    /**
     * Highest page index selected so far. It is handed to the model's read call in onPause.
     */
    private int mMaxShowIndex = 0;
    /**
     * Created only once, so the finish dialog cannot be shown twice for this activity.
     */
    private PopupDialog popFinishDialog;


    @Override
    public void initParam() {
        //禁止待机
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The screen-on flag set just above keeps the display awake while entries are read and
        // printed.
        fileUploadUtils = new FileUploadUtils();
    }

    @Override
    public void initData() {
        mChildBinding.setAdapter(new EnglishDetailsAdapter());
        mChildBinding.textBack.setEnabled(false);
        // Two paths follow: a list left in IntentDataUtils shows one fixed entry, otherwise
        // entries are loaded from the model page by page.
        if (getIntent() != null) {
            englishDictionaryBean = (EnglishDictionaryBean) getIntent().getSerializableExtra(KEY_ENGLISH_BEAN);
            // The log call runs after finish(). The overridden finish() still asks the model for
            // the current entry, even though no bean was received.
            if (null == englishDictionaryBean) {
                finish();
                Logger.e("-----english bean is null");
                return;
            }
            boolean isLoadRead = getIntent().getBooleanExtra(KEY_IS_LOAD_READ, false);
            mChildModel.setLoadRead(isLoadRead);
            int total_size = getIntent().getIntExtra(KEY_TOTAL, 0);
            // A total of 0 leaves the model's existing totalSize untouched.
            if (total_size != 0) {
                mChildModel.totalSize.set(total_size);
            }
            mChildModel.setEnglishDictionaryBean(englishDictionaryBean);
            mChildModel.setType(englishDictionaryBean.getModuleId());
            final List<EnglishBean.ContentBean> beanList = (List<EnglishBean.ContentBean>) IntentDataUtils.getInstance().getData(KEY_BEAN_LIST);
            if (null != beanList) {
                // The "index" extra picks the entry and must be a valid index into beanList, or
                // get() throws.
                mCurrentIndex = getIntent().getIntExtra("index", 0);
                List<EnglishBean.ContentBean> eBeanList = new ArrayList<>();
                eBeanList.add(beanList.get(mCurrentIndex));
                // The model keeps the whole list, but only the one chosen entry is inserted for
                // display.
                mChildModel.setContentList(beanList);
                mChildModel.initInsertData(eBeanList);
                if (mCurrentIndex != 0) {
                    mChildBinding.textBack.setEnabled(true);
                }
                // For example, index 4 with a total of 5 is the last entry, so Next is disabled.
                if (mCurrentIndex == total_size - 1) {
                    mChildBinding.textNext.setEnabled(false);
                }
                // eBeanList was just filled with exactly one entry, so this branch always runs
                // here: the navigation buttons are hidden, paging is turned off and showLimits is
                // set for the print dialog.
                if (1 == eBeanList.size()) {
                    mChildBinding.textBack.setVisibility(View.GONE);
                    mChildBinding.textNext.setVisibility(View.GONE);
                    canScroll = false;
                    showLimits = true;
                }
                // Posted so the selection is applied after the pager has processed the inserted
                // data.
                mChildBinding.viewPager.post(() -> {
                    mChildBinding.viewPager.setCurrentItem(0);
                });
                // Returns before the page listener is added, so on this path mCurrentIndex and
                // mMaxShowIndex keep their initial values.
                return;
            } else {
                mChildBinding.viewPager.setCurrentItem(0);
                // After the first load, if the pager already sits on the last entry of totalSize,
                // Next is disabled and the finish dialog is offered.
                mChildModel.requestMoreData(false, englishDictionaryBean.getModuleId(), () -> {
                    if (mChildBinding.viewPager.getCurrentItem() == mChildModel.totalSize.get() - 1) {
                        mChildBinding.textNext.setEnabled(false);
                        showReadFinishDialog();
                    }
                }, null);
            }
        }

        mChildBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                // Only moves forward, so paging back never lowers the furthest page recorded for
                // onPause.
                if (position >= mMaxShowIndex) {
                    mMaxShowIndex = position;
                }

                if (!canScroll) {
                    return;
                }
                mChildBinding.textBack.setEnabled(true);
                if (position == 0) {
                    mChildBinding.textBack.setEnabled(false);
                }

                mChildBinding.textNext.setEnabled(true);
                // Reaching the last loaded page triggers the next load. The second callback
                // disables Next and offers the finish dialog.
                if (position == mChildModel.observableList.size() - 1) {
                    mChildModel.requestMoreData(true, englishDictionaryBean.getModuleId(), null, () -> {
                        mChildBinding.textNext.setEnabled(false);
                        showReadFinishDialog();
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void showReadFinishDialog() {
        // Skipped in load-read mode. The dialog cannot be cancelled by touch or the back key and
        // closes only through text_ok.
        if (null == popFinishDialog && !mChildModel.isLoadRead()) {
            popFinishDialog = new PopupDialog(this, R.layout.dialog_finish_read_english, true);
            popFinishDialog.setViewClickListener(R.id.text_ok, view -> popFinishDialog.dismiss());
            popFinishDialog.setCanceledOnTouchOutside(false);
            popFinishDialog.setCancelable(false);
            popFinishDialog.show();
        }
    }

    @Override
    public void initViewObservable() {
        mChildBinding.textBack.setOnClickListener(view -> {
            int currentItem = mChildBinding.viewPager.getCurrentItem();
            if (currentItem > 0) {
                mChildBinding.viewPager.setCurrentItem(currentItem - 1, true);
            }
        });
        mChildBinding.textNext.setOnClickListener(v -> {
            int currentItem = mChildBinding.viewPager.getCurrentItem();
            // Guards against stepping past the adapter's last page. Back is enabled after every
            // click, because at least one page now lies behind.
            if (mChildBinding.viewPager.getAdapter() != null && currentItem < mChildBinding.viewPager.getAdapter().getCount() - 1) {
                mChildBinding.viewPager.setCurrentItem(currentItem + 1, true);
            }
            mChildBinding.textBack.setEnabled(true);
        });
        mChildBinding.buttonPrint.setOnClickListener(view -> {
            // The connection is checked both before opening the dialog and again when Print is
            // pressed, because the device may drop in between.
            if (!isDeviceConnect()) {
                return;
            }
            CommonDialogUtils.showEnglishPrintDialog(this, chooseWord, chooseYin, chooseSence, chooseExample, showLimits, printLimits, printCount, new CommonDialogUtils.IEnglishPrintSetListener() {
                @Override
                public void onPrint() {
                    if (!isDeviceConnect()) {
                        return;
                    }
                    // Printing then continues from the status callbacks below, such as
                    // receiveCanPrint.
                    printService.doQueryPrinterStatus();
                }

                @Override
                public void onPrintContentChoose(boolean cWord, boolean cYin, boolean cSentence, boolean cExample) {
                    chooseWord = cWord;
                    chooseYin = cYin;
                    chooseExample = cExample;
                    // The dialog's sentence flag is stored in chooseSence.
                    chooseSence = cSentence;
                }

                @Override
                public void onPrintCount(int number) {
                    printCount = number;
                }

                @Override
                public void onPrintLimits(int limit) {
                    printLimits = limit;
                }
            });
        });
    }

    /**
     * 打印图片接口回调
     */
    @Override
    public Bitmap getNextBitmap(int number) {
        // number comes from the page list built in receiveCanPrint: either mCurrentIndex, or 0 up
        // to printAllSize - 1.
        EnglishBean.ContentBean contentBean = mChildModel.getCurrentBean(number, true);
        // Cleared before rendering, so the loop below waits for this page's render callback rather
        // than a previous one.
        isInitOver = false;
        mChildBinding.layoutPrintView.insertEnglishData(contentBean, chooseWord, chooseYin, chooseSence, chooseExample, () -> isInitOver = true);
        // Checks every 1500 ms until the render callback fires. An interrupt is only logged and
        // the wait goes on.
        while (!isInitOver) {
            try {
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        final int deviceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        Bitmap bitmap = BitmapUtils.viewConversionBitmap(mChildBinding.layoutPrintView);
        // Holds the unscaled bitmap, so the upload below always sends the original render, even
        // when the six-inch branch replaces the bitmap that gets printed.
        List<Bitmap> bitmapList = new ArrayList<>();
        bitmapList.add(bitmap);
        if (ConnectDeviceType.DEVICE_SIX_INCH == deviceType) {
            // Scales the page to two thirds of the printer width and keeps its aspect ratio. For
            // example, a printer width of 576 gives 384, and a 768x1024 page (ratio 0.75) becomes
            // 384x512.
            int fix_width = CommonUtils.getPrinterWidth() * 2 / 3;
            int fix_height = (int)((float)fix_width / ((float)bitmap.getWidth() / bitmap.getHeight()));
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, fix_width, fix_height, true);
            Bitmap result = Bitmap.createBitmap(CommonUtils.getPrinterWidth(), newBitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(getColor(R.color.white));
            // Centres the scaled page on a white strip of full printer width. In the example the
            // margin is (576 - 384) / 2 = 96.
            float fix_margin_left = (result.getWidth() - newBitmap.getWidth()) / 2;
            canvas.drawBitmap(newBitmap, fix_margin_left, 0, null);
            // The strip is copied as a mutable bitmap, then the intermediate one is recycled.
            bitmap = result.copy(android.graphics.Bitmap.Config.RGB_565,true);
            result.recycle();
        }
        if (!uploadFinish) {
            fileUploadUtils.uploadFile(bitmapList, 18);
        }
        // In current-entry mode the flag is set after the first page. In all-entries mode it is
        // set on the last page. With printAllSize 3, pages 0, 1 and 2 are uploaded and the flag is
        // set at 2.
        if (number == (printLimits == 0 ? 1 : mChildModel.getPrintAllSize()) - 1 || printLimits == 0) {
            uploadFinish = true;
        }
        return bitmap;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.e("---------------------> onPause");
        // Reports the furthest page viewed whenever the activity leaves the foreground.
        mChildModel.read(mMaxShowIndex);
        try {
            // Exceptions from unbinding are caught and only printed.
            if (isBindService && serviceConnection != null) {
                unbindService(serviceConnection);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("---------------------> onResume");
        // The service is bound on every resume, so that each bind is matched by the unbind in
        // onPause.
        isBindService = bindService(new Intent(this, PrintService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.PrintServiceBinder printServiceBinder = (PrintService.PrintServiceBinder) service;
            printService = printServiceBinder.getService();
            // Registers this activity for both page requests and status events from the service.
            printService.addPrintNextBitmapListener(EnglishDetailsActivity.this);
            printService.addPrintStatusListener(EnglishDetailsActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * 设备正常状态，初始化打印
     */
    @Override
    public void receiveCanPrint() {
        // Made visible for the duration of the job. receivePrintOver hides it again.
        mChildBinding.layoutPrintView.setVisibility(View.VISIBLE);
        Logger.i("----单词打印状态正常，开始打印-----");
        uploadFinish = false;
        showPrintingDialog();
        //添加需要打印的PageNumber集合
        List<PrintBitmapBean.BitmapInfo> bitmapInfoList = new ArrayList<>();
        // printLimits 0 prints only the current page. Any other value lists every page from 0 to
        // printAllSize - 1.
        if (printLimits == 0) {
            bitmapInfoList.add(new PrintBitmapBean.BitmapInfo(mCurrentIndex, null));
        } else {
            for (int i = 0; i < mChildModel.getPrintAllSize(); i++) {
                bitmapInfoList.add(new PrintBitmapBean.BitmapInfo(i, null));
            }
        }
        // printCount sets the number of copies for the whole page list.
        PrintBitmapBean printBitmapBean = new PrintBitmapBean(bitmapInfoList, true, printCount, true);
        printService.doPrintBitmap(printBitmapBean);

    }

    /**
     * 打印结束
     */
    @Override
    public void receivePrintOver() {
        Logger.i("----单词打印结束-----");
        dismissPrintingDialog();
        // Posted to the UI thread because this callback can arrive from the service off the UI
        // thread.
        runOnUiThread(() -> mChildBinding.layoutPrintView.setVisibility(View.GONE));
    }

    /**
     * 正常状态打印结束，取消打印
     */
    @Override
    public void receiveCancelPrint() {
        Logger.i("----单词打印取消-----");
    }

    /**
     * @param errorTip      异常提示
     * @param contentImage  异常图片
     * @param solution      解决方法
     * @param continuePrint 是否续打
     */
    @Override
    public void receivePrinterError(String errorTip, int contentImage, String solution, boolean continuePrint) {
        Logger.w("----单词打印-----打印机异常--%s", errorTip);
        runOnUiThread(() -> {
            showPrinterStatusDialog(errorTip, 0, "", solution, "", contentImage, new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    // Resuming calls receiveCanPrint again, which rebuilds the full page list and
                    // resets uploadFinish.
                    if (continuePrint) {
                        receiveCanPrint();
                    }
                }
            });
        });
    }

    /**
     * 打印结束，温度高 暂停打印下一页
     */
    @Override
    public void receivePrintOverHot(int message, int contentImage, int solution) {
        runOnUiThread(() -> {
            // message and solution are string resource ids resolved here. Neither button takes any
            // action.
            showPrintOverHotDialog(getString(message), 0, "", getString(solution), "", contentImage, new AppDialogBuilder.OnViewClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {

                }
            });
        });
    }

    public static void startEnglishDetailsActivity(Activity activity, EnglishDictionaryBean bean, boolean isLoadRead, int total, int requestCode) {
        // A null bean starts nothing. This launcher puts no bean list into IntentDataUtils and no
        // "index" extra.
        if (bean == null) {
            return;
        }
        final Intent itt = new Intent(activity, EnglishDetailsActivity.class);
        itt.putExtra(KEY_ENGLISH_BEAN, bean);
        itt.putExtra(KEY_IS_LOAD_READ, isLoadRead);
        itt.putExtra(KEY_TOTAL, total);
        activity.startActivityForResult(itt, requestCode);
    }

    @Override
    public int initVariableId() {
        return BR.detailsModel;
    }

    @Override
    public EnglishDetailsModel initModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(ixvodorApplication))
                .get(EnglishDetailsModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_english_details;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_english_details;
    }


    @Override
    public void finish() {
        // Returns the entry shown on the current pager item as "resultBean". If the model has no
        // such entry, no result is set.
        EnglishBean.ContentBean bean = mChildModel.getCurrentBean(mChildBinding.viewPager.getCurrentItem(), false);
        if (bean != null) {
            Intent intent = new Intent();
            intent.putExtra("resultBean", bean);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public String setUMengTag() {
        return null;
    }

}
