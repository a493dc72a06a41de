/*
 * Shows a question from a SubjectBean or an error-book ListBean in the intent extras inside an
 * HtmlScrollView. The user picks which sections to include, the orientation and the font size, and
 * the rendered content then becomes an image file whose path opens AppPrintPreviewActivity.
 * Usually the image is a direct snapshot of the web view. Content taller than 15000 pixels with
 * isHengView set and connect type 0 instead goes through PrintDocumentAdapter to a PDF, which
 * loads into the PDFView; loadComplete then renders page 0 to the image. initData runs only after
 * the permission callback agrees, and the connect type cached in CacheUtils decides layout,
 * scaling and font table whenever a device connects, is cleared or a ChangeViewSizeEvent arrives.
 */
package cn.milalia.jj_print.ui.searchQuestions;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.bean.ErrorBookListBean;
import cn.milalia.jj_print.bean.SubjectBean;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.PrinterConstant;
import cn.milalia.jj_print.event.ChangeViewSizeEvent;
import cn.milalia.jj_print.ui.device.DeviceInfoActivity;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.ui.preview.AppPrintPreviewActivity;
import cn.milalia.jj_print.ui.preview.fragment.ErrorDetailsAllPrintFragment;
import cn.milalia.jj_print.ui.preview.fragment.SearchPrintPreviewFragment;
import cn.milalia.jj_print.ui.preview.fragment.SearchSimilarPrintPreviewFragment;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.widget.CommonWebView;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;
import cn.milalia.jj_print.widget.HtmlScrollView;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.lib.readdoc.pdf.PDFView;
import com.lib.readdoc.pdf.listener.OnErrorListener;
import com.lib.readdoc.pdf.listener.OnLoadCompleteListener;
import com.lib.readdoc.pdf.listener.OnPageErrorListener;
import com.lib.readdoc.pdf.util.FitPolicy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;

import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import com.android.dx.stock.ProxyBuilder;
import com.orhanobut.logger.Logger;
import com.jaeger.library.StatusBarUtil;
import cn.milalia.jj_print.widget.RelativeGuide;
import cn.company.lib.utils.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Receives PDFView load results for the PDF path, registered in loadPdfFile, and
 * DeviceConnectInfoTextView connection changes, registered in initData.
 */
public class PrintPreviewActivity extends BaseAppActivity implements OnLoadCompleteListener, OnErrorListener, OnPageErrorListener, DeviceConnectInfoTextView.IConnectListener {


    @BindView(R.id.view_pdf)
    PDFView viewPdf;
    @BindView(R.id.button_print)
    TextView buttonPrint;
    @BindView(R.id.radio_heng)
    RadioButton radioHeng;
    @BindView(R.id.radio_shu)
    RadioButton radioShu;
    @BindView(R.id.layout_shu)
    RadioGroup layoutShu;
    @BindView(R.id.layout_scroll)
    HtmlScrollView layoutScroll;
    @BindView(R.id.layout_change)
    FrameLayout layoutChange;
    @BindView(R.id.check_title)
    CheckBox checkTitle;
    @BindView(R.id.check_daan)
    CheckBox checkDaan;
    @BindView(R.id.check_point)
    CheckBox checkPoint;
    @BindView(R.id.check_fenxi)
    CheckBox checkFenxi;
    @BindView(R.id.check_dianping)
    CheckBox checkDianping;
    @BindView(R.id.text_connect_info)
    DeviceConnectInfoTextView textConnectInfo;
    @BindView(R.id.check_view_size)
    CheckBox checkViewSize;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.image_back)
    ImageView imageBack;
    //    横向：true   竖向：false
    private boolean isHengView = false;
    /**
     * Set after the first initData from the permission callback, so a repeated agreePermission
     * does not bind listeners or load data a second time.
     */
    boolean isInit = false;
    private HighLight mHighLight;
    /**
     * 2寸
     * 13, 16, 18, 20, 22, 24, 26, 32, 36, 44
     * 6寸
     * 18, 19, 20, 21, 22, 24, 26, 32, 38, 46
     */
    private final int[] fontTwoSize = new int[]{13, 16, 18, 20, 22, 24, 26, 32, 36, 44};
    /**
     * Both tables have ten entries and share the index mCurrentIndex; fontSixSize applies when the
     * cached connect type is 1, fontTwoSize otherwise.
     */
    private final int[] fontSixSize = new int[]{18, 19, 20, 21, 22, 24, 26, 32, 38, 46};

    @BindView(R.id.radio_char_small)
    TextView radioCharSmall;
    @BindView(R.id.radio_char_big)
    TextView radioCharBig;

    /**
     * Starts at 4, which selects 22 in either table; the font buttons keep it within 0 to 9.
     */
    private int mCurrentIndex = 4;

    private String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] perms_api33 = {Manifest.permission.READ_MEDIA_IMAGES};
    private PrintDocumentAdapter printAdapter;
    private PageRange[] ranges;
    /**
     * Opened in webToPdf and closed by whichever layout or write callback ends the PDF job, so it
     * must stay set until one of them runs.
     */
    private ParcelFileDescriptor descriptor;
    private String pdfFilePath;
    /**
     * similar and fromErrorDetails come from the intent and only choose which fragment
     * AppPrintPreviewActivity hosts.
     */
    private boolean similar;
    private boolean fromErrorDetails;
    @BindView(R.id.layout_check_scale)
    LinearLayout layoutCheckScale;

    /**
     * Shared by all five section checkboxes; it keeps at least one visible section selected and
     * mirrors each box onto the matching layoutScroll section.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            Logger.i("----->" + b);
            // Counts only boxes that are checked and not GONE, because setData hides boxes whose
            // section is empty; if none remain after this change, the toast is shown and the box
            // is re-checked.
            if (!(checkTitle.isChecked() && checkTitle.getVisibility() != View.GONE)
                    && !(checkDaan.isChecked() && checkDaan.getVisibility() != View.GONE)
                    && !(checkPoint.isChecked() && checkPoint.getVisibility() != View.GONE)
                    && !(checkFenxi.isChecked() && checkFenxi.getVisibility() != View.GONE)
                    && !(checkDianping.isChecked() && checkDianping.getVisibility() != View.GONE)) {
                ToastUtils.showShortSafe(R.string.text_print_one);
                // setChecked(true) fires this listener again with b true, and that nested call
                // passes the check and shows the section again, so this call must return at once.
                compoundButton.setChecked(true);
                return;
            }
            switch (compoundButton.getId()) {
                case R.id.check_title:
                    layoutScroll.showTimnu(b);
                    break;
                case R.id.check_daan:
                    layoutScroll.showDaan(b);
                    break;
                case R.id.check_point:
                    layoutScroll.showKaodian(b);
                    break;
                case R.id.check_fenxi:
                    layoutScroll.showFenxi(b);
                    break;
                case R.id.check_dianping:
                    layoutScroll.showDianping(b);
                    break;
            }

            // On that device type the scroll view jumps back to the top after a section is shown
            // or hidden.
            if (CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(PrintPreviewActivity.this) == ConnectDeviceType.DEVICE_SIX_INCH) {
                layoutScroll.fullScroll(View.FOCUS_UP);
            }
        }
    };

    /**
     * 处理动态代理
     */
    public static PrintDocumentAdapter.LayoutResultCallback getLayoutResultCallback(InvocationHandler handler) throws IOException {
        // PrintDocumentAdapter's callback classes cannot be subclassed from app code, so
        // ProxyBuilder generates a subclass that routes every method call to handler; the
        // dexmaker.dexcache property set in webToPdf must be in place before this runs.
        return ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback.class).handler(handler).build();
    }

    public static PrintDocumentAdapter.WriteResultCallback getWriteResultCallback(InvocationHandler handler) throws IOException {
        return ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback.class).handler(handler).build();
    }

    /**
     * Second step of the PDF path, called from the layout callback: writes the ranges into
     * descriptor, and the handler closes descriptor on any write callback, loading the file on
     * onWriteFinished and dismissing the progress dialog on any other callback.
     */
    private void onLayoutSuccess() throws IOException {
        // 页面内容布局适配成功，开始写入pdf文件
        PrintDocumentAdapter.WriteResultCallback writeResultCallback = getWriteResultCallback((proxy, method, args) -> {
            // 写入pdf完成后的回调，然后加载到PDFView中
            if (method.getName().equals("onWriteFinished")) {
                descriptor.close();
                loadPdfFile(pdfFilePath);
                Logger.e("--write file-->success");
            } else {
                descriptor.close();
                Logger.e("--write file-->failed");
                dismissDialog();
            }
            return null;
        });
        // The CancellationSignal is not kept anywhere, so nothing here cancels the write.
        printAdapter.onWrite(ranges, descriptor, new CancellationSignal(), writeResultCallback);
    }

    // 引导
    private void startGuide() {
        // The guide shows only for connect type 1 and only until FLAG_FIRST_IN_SEARCH_SIX has been
        // stored as true.
        int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        boolean first = CacheUtils.FLAG_FIRST_IN_SEARCH_SIX.getValue(ixvodorApplication);
        if (type == 1 && !first) {
            // 引导蒙层
            mHighLight = new HighLight(this)
                    .autoRemove(false)
                    .intercept(true)
                    .enableNext()
                    .setOnLayoutCallback(() -> {
                        // Highlights checkViewSize and places the guide layout next to it with
                        // offsets multiplied by DensityUtils.getSizeScale.
                        mHighLight.addHighLight(checkViewSize, R.layout.layout_paper_search_meng, new RelativeGuide((int) (-300 * DensityUtils.getSizeScale(ixvodorApplication)), (int) (500 * DensityUtils.getSizeScale(ixvodorApplication))), new RectLightShape(-20, -20));
                        mHighLight.show();
                    })
                    .setOnNextCallback((hightLight, rect, rightView) -> {
                        ImageView imageOk = rightView.findViewById(R.id.image_ok);
                        // Tapping the ok image removes the overlay and stores the flag, so later
                        // calls to startGuide skip it.
                        imageOk.setOnClickListener(v -> {
                            mHighLight.remove();
                            CacheUtils.FLAG_FIRST_IN_SEARCH_SIX.putValue(true, ixvodorApplication);
                        });
                    });
        }
    }

    /**
     * First step of the PDF path, entered from the print button: it recreates an empty file, opens
     * it read-write, asks the web view's print adapter to lay out one tall page and hands off to
     * onLayoutSuccess. Failures caught here or reported to the layout callback dismiss the
     * progress dialog shown at the start.
     */
    private void webToPdf() {
        try {
            showDialog("");
            pdfFilePath = FileUtils.createPDFPath();
            File pdfFile = new File(pdfFilePath);
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            pdfFile.createNewFile();

            // Must be set before getLayoutResultCallback or getWriteResultCallback builds a proxy,
            // since ProxyBuilder writes its generated classes to this directory.
            System.setProperty("dexmaker.dexcache", getCacheDir().getPath());
            descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_WRITE);

            // 计算打印大小
            double num = Math.ceil((float) layoutScroll.getCommonView().getHeight() / (float) layoutScroll.getHeight()) + 2;
            float width = (float) layoutScroll.getCommonView().getWidth() / (float) layoutScroll.getWidth();
            Logger.e("----------->content = " + layoutScroll.getCommonView().getHeight() + "----------->" + layoutScroll.getHeight());
            Logger.e("--------------->width = " + width + "---------->num = " + num);

            // MediaSize measures in mils, thousandths of an inch, so the width stays fixed and
            // only the height grows with num, letting the whole content fit one borderless page.
            PrintAttributes.MediaSize mediaSize = new PrintAttributes.MediaSize("id", "android", 4300, (int) (4300 * num));
            final PrintAttributes printAttributeBuilder = new PrintAttributes.Builder().setMediaSize(mediaSize).
                    setResolution(new PrintAttributes.Resolution("id", "print", 500, 500)).setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)//设置无边距
                    .build();
            int pageCount = (layoutScroll.getHeight() * 500) / mediaSize.getHeightMils();
            // Asks for pages 0 through 1 of the laid-out document when onLayoutSuccess writes it.
            ranges = new PageRange[]{new PageRange(0, 1)};
            //获取 WebView 的 PrintDocumentAdapter
            printAdapter = layoutScroll.getCommonView().createPrintDocumentAdapter();
            // The adapter lifecycle needs onStart before onLayout and onWrite.
            printAdapter.onStart();
            //布局页面内容
            printAdapter.onLayout(printAttributeBuilder, printAttributeBuilder, new CancellationSignal(), getLayoutResultCallback((proxy, method, args) -> {
                // The handler checks only the method name: onLayoutFinished moves on to the write
                // step, and any other callback closes the descriptor and stops.
                if (method.getName().equals("onLayoutFinished")) {
                    Logger.e("--webToPdf-->success");
                    onLayoutSuccess();
                } else {
                    Logger.e("--webToPdf-->failed");
                    descriptor.close();
                    dismissDialog();
                }
                return null;
            }), new Bundle());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dismissDialog();
        } catch (IOException e) {
            e.printStackTrace();
            dismissDialog();
        }
    }

    /**
     * Delivered on the main thread; reapplies size, rotation and scaling for the current connect
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeViewSize(ChangeViewSizeEvent event) {
        int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(this);
        setmOldConnectType(type);
        // Type 1 forces the view-size box on and shows its toggle; other types hide the toggle but
        // keep the box's last state, which changeViewSize then reads.
        if (type == 1) {
            checkViewSize.setChecked(true);
            layoutCheckScale.setVisibility(View.VISIBLE);
        } else {
            layoutCheckScale.setVisibility(View.GONE);
        }
        layoutScroll.changeViewSize(checkViewSize.isChecked());
        layoutScroll.changeRotation(isHengView);
        layoutScroll.scale(type == 1);
    }


    @Override
    public String setUMengTag() {
        return null;
    }

    @Override
    public void initParam() {

    }

    /**
     * Reads the beans and flags from the extras, fills the view, wires the section boxes and
     * connection listener, and may start the guide; the orientation listener is attached even when
     * the extras are missing.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            SubjectBean subjectBean = (SubjectBean) bundle.getSerializable("subjectBean");
            ErrorBookListBean.ListBean listBean = (ErrorBookListBean.ListBean) bundle.getSerializable("errorBookListBean");
            similar = intent.getBooleanExtra("similar", false);
            fromErrorDetails = intent.getBooleanExtra("fromErrorDetails", false);

            setData(subjectBean, listBean);

            int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(this);
            if (type == 1) {
                layoutCheckScale.setVisibility(View.VISIBLE);
            }

            checkTitle.setOnCheckedChangeListener(checkedChangeListener);
            checkDaan.setOnCheckedChangeListener(checkedChangeListener);
            checkPoint.setOnCheckedChangeListener(checkedChangeListener);
            checkFenxi.setOnCheckedChangeListener(checkedChangeListener);
            checkDianping.setOnCheckedChangeListener(checkedChangeListener);

            textConnectInfo.setiConnectListener(this);

            startGuide();
        } else {
            Logger.i("PrintPreviewActivity -- >data is null");
        }
        // A check that matches the current isHengView is ignored, so changeRotation runs only on a
        // real switch.
        layoutShu.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_heng:
                    if (isHengView) {
                        return;
                    }
                    isHengView = true;
                    layoutScroll.changeRotation(true);

                    break;
                case R.id.radio_shu:
                    if (!isHengView) {
                        return;
                    }
                    isHengView = false;
                    layoutScroll.changeRotation(isHengView);
                    break;
            }
        });
    }

    /**
     * Does nothing when both beans are null; when both are present, subjectBean wins. The work is
     * posted to layoutScroll so it runs after the view is laid out.
     */
    private void setData(SubjectBean subjectBean, ErrorBookListBean.ListBean listBean) {
        if (subjectBean != null || listBean != null) {
            layoutScroll.post(() -> {
                layoutScroll.setViewBgVisible();
                // Once the content height is known, the Daan, Dianping, Fenxi and Kaodian sections
                // are hidden, posted to the web view so this applies after the height change.
                layoutScroll.setLoadHeightListener(new HtmlScrollView.LoadHeightListener() {
                    @Override
                    public void setHeight(int h) {
                        layoutScroll.setHeight(h);
                        layoutScroll.getCommonView().post(() -> {
                            layoutScroll.showDaan(false);
                            layoutScroll.showDianping(false);
                            layoutScroll.showFenxi(false);
                            layoutScroll.showKaodian(false);
                        });
                    }
                });
                layoutScroll.setChangeTextSize(true);
                layoutScroll.changeViewSize(checkViewSize.isChecked());
                if (subjectBean != null) {
                    layoutScroll.setData(subjectBean.getContent(), subjectBean.getMethod(), subjectBean.getPoints(), subjectBean.getAnalyse(),
                            subjectBean.getDiscuss(), subjectBean.getOptions());
                    // Each empty field hides its checkbox, which also drops it from the
                    // at-least-one check in checkedChangeListener; points count as empty when null
                    // or an empty collection.
                    if (TextUtils.isEmpty(subjectBean.getDiscuss())) {
                        checkDianping.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(subjectBean.getContent())) {
                        checkTitle.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(subjectBean.getMethod())) {
                        checkDaan.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(subjectBean.getAnalyse())) {
                        checkFenxi.setVisibility(View.GONE);
                    }
                    if (subjectBean.getPoints() == null || subjectBean.getPoints().isEmpty()) {
                        checkPoint.setVisibility(View.GONE);
                    }
                } else {
                    // Same mapping as above for the error-book bean: title, answer, point,
                    // analysis, comment and option fill the same six slots in order.
                    layoutScroll.setData(listBean.getTitle(), listBean.getAnswer(), listBean.getPoint(), listBean.getAnalysis(), listBean.getComment(), listBean.getOption());
                    if (TextUtils.isEmpty(listBean.getComment())) {
                        checkDianping.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getTitle())) {
                        checkTitle.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getAnswer())) {
                        checkDaan.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getAnalysis())) {
                        checkFenxi.setVisibility(View.GONE);
                    }
                    if (listBean.getPoint() == null || listBean.getPoint().isEmpty()) {
                        checkPoint.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void initViewObservable() {

    }


    /**
     * initData runs only once the permission callback agrees, and a refusal closes the screen;
     * Android 13 and later ask for READ_MEDIA_IMAGES, older versions for external storage read and
     * write.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_preview);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutTop);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission(new PermissionCallBack() {
                @Override
                public void agreePermission(String permissionValue) {
                    if (isInit) {
                        return;
                    }
                    initData();
                    isInit = true;
                }

                @Override
                public void refusePermission(String permissionValue) {
                    finish();
                }

                @Override
                public void shouldShowRequestPermission(String permissionValue) {

                }
            }, perms_api33);
        } else {
            requestPermission(new PermissionCallBack() {
                @Override
                public void agreePermission(String permissionValue) {
                    if (isInit) {
                        return;
                    }
                    initData();
                    isInit = true;
                }

                @Override
                public void refusePermission(String permissionValue) {
                    finish();
                }

                @Override
                public void shouldShowRequestPermission(String permissionValue) {

                }
            }, perms);
        }
    }

    @Override
    public void connecting() {
    }

    /**
     * Reapplies view size, rotation, scaling and font size for the newly connected device type,
     * then retries the guide, which appears only for type 1 on first use.
     */
    @Override
    public void connected(MyBluetoothDevice myBluetoothDevice) {
        int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(this);
        if (type == 1) {
            checkViewSize.setChecked(true);
            layoutCheckScale.setVisibility(View.VISIBLE);
        } else {
            layoutCheckScale.setVisibility(View.GONE);
        }
        layoutScroll.changeViewSize(checkViewSize.isChecked());
        layoutScroll.changeRotation(isHengView);
        layoutScroll.scale(type == 1);
        // mCurrentIndex is kept across device changes, so the same position maps into the other
        // table: index 4 gives 22 in both, index 9 gives 46 or 44.
        if (type == 1) {
            layoutScroll.changeFontSize(fontSixSize[mCurrentIndex]);
        } else {
            layoutScroll.changeFontSize(fontTwoSize[mCurrentIndex]);
        }
        startGuide();
    }

    @Override
    public void disConnect() {
    }

    /**
     * Same refresh as connected, without starting the guide.
     */
    @Override
    public void clearDevice() {
        int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(this);
        if (type == 1) {
            checkViewSize.setChecked(true);
            layoutCheckScale.setVisibility(View.VISIBLE);
        } else {
            layoutCheckScale.setVisibility(View.GONE);
        }
        layoutScroll.changeViewSize(checkViewSize.isChecked());
        layoutScroll.changeRotation(isHengView);
        layoutScroll.scale(type == 1);
        if (type == 1) {
            layoutScroll.changeFontSize(fontSixSize[mCurrentIndex]);
        } else {
            layoutScroll.changeFontSize(fontTwoSize[mCurrentIndex]);
        }
    }

    /**
     * Last step of the PDF path: dismisses the dialog, renders page 0 of the loaded PDF to a
     * bitmap, saves it and opens the print preview the same way as the snapshot branch of the
     * print button.
     */
    @Override
    public void loadComplete(int nbPages) {
        dismissDialog();

        int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
        // For type 1 the scale maps the screen density onto 320: at 480 dpi it is 320 / 480, about
        // 0.67; other types use 1.
        float scale = type == 1 ? (320f / DensityUtils.getDpi(ixvodorApplication)) : 1;
        try {
            Bitmap bitmap = viewPdf.getPdfFile().getBitmap(0, type == 1,
                    type == 1 ? PrinterConstant.PRINTER_SIX_INCH_WIDTH : 0, true,
                    scale);


            String path = FileUtils.createTempPath();
            // Save the file
            boolean ret = FileUtils.writeImage(bitmap, path, 100);
            if (ret) {
                Bundle extras = new Bundle();
                extras.putString("KEY_PATH", path);
                extras.putBoolean("KEY_CHANGE", true);

                Intent intent = new Intent(this, AppPrintPreviewActivity.class);
                if(fromErrorDetails) {
                    intent.putExtra("fragment", ErrorDetailsAllPrintFragment.class.getCanonicalName());
                } else {
                    intent.putExtra("fragment", (similar ? SearchSimilarPrintPreviewFragment.class : SearchPrintPreviewFragment.class).getCanonicalName());
                }
                intent.putExtra("bundle", extras);
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any rendering or saving exception is only logged; the dialog is already dismissed,
            // so the screen simply stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Ends the progress dialog started by webToPdf when the PDF cannot be loaded.
        dismissDialog();
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    public void loadPdfFile(String pdfFilePath) {
        // Registers this activity for load, error and page-error callbacks, so loadComplete drives
        // the rest of the print flow.
        viewPdf.fromFile(new File(pdfFilePath))
                .swipeHorizontal(true)
                .pageFitPolicy(FitPolicy.WIDTH)
                .enableDoubletap(false)
                .fitEachPage(true)
                .pageSnap(true)
                .pageFling(true)
                .onLoad(this)
                .onError(this)
                .onPageError(this)
                .load();
    }


    @OnClick({R.id.button_print, R.id.image_back, R.id.layout_check_scale, R.id.radio_char_big, R.id.radio_char_small})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_check_scale:
                // Toggles the view-size box by hand and scales the scroll view to match.
                checkViewSize.setChecked(!checkViewSize.isChecked());
                layoutScroll.scale(checkViewSize.isChecked());
                break;
            case R.id.radio_char_big:
                /**
                 * 2寸
                 * 13, 16, 18, 20, 22, 24, 26, 32, 36, 44
                 * 6寸
                 * 18, 19, 20, 21, 22, 24, 26, 32, 38, 46
                 */

                if (mCurrentIndex == fontSixSize.length - 1) {
                    radioCharBig.setEnabled(false);
                    return;
                }
                int type = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);

                mCurrentIndex++;
                if (mCurrentIndex >= fontSixSize.length) {
                    mCurrentIndex = fontSixSize.length - 1;
                    radioCharBig.setEnabled(false);
                }
                // Any step up leaves room to go down again.
                radioCharSmall.setEnabled(true);

                if (type == 1) {
                    layoutScroll.changeFontSize(fontSixSize[mCurrentIndex]);
                } else {
                    layoutScroll.changeFontSize(fontTwoSize[mCurrentIndex]);
                }
                if (mCurrentIndex == fontSixSize.length - 1) {
                    radioCharBig.setEnabled(false);
                }
                break;
            case R.id.radio_char_small:
                // At index 0 the button is disabled; from 1 a tap moves to 0, showing 18 or 13,
                // and disables it.
                if (mCurrentIndex == 0) {
                    radioCharSmall.setEnabled(false);
                    return;
                }

                int type1 = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
                mCurrentIndex--;
                if (mCurrentIndex < 0) {
                    mCurrentIndex = 0;
                    radioCharSmall.setEnabled(false);
                }
                // Any step down leaves room to go up again.
                radioCharBig.setEnabled(true);
                if (type1 == 1) {
                    layoutScroll.changeFontSize(fontSixSize[mCurrentIndex]);
                } else {
                    layoutScroll.changeFontSize(fontTwoSize[mCurrentIndex]);
                }
                if (mCurrentIndex == 0) {
                    radioCharSmall.setEnabled(false);
                }
                break;
            case R.id.button_print:

                //是否连接状态
                if (!isDeviceConnect()) return;

                UMengEvent.onEvent("ANDROID_SEARCH_PRINT");

                // One analytics event per section and one for orientation record the user's
                // choices before the image is made.
                UMengEvent.onEvent("ANDROID_SEARCH_CHOOSE_CONTENT", checkTitle.isChecked() ? "题目" : "未选择题目");
                UMengEvent.onEvent("ANDROID_SEARCH_CHOOSE_CONTENT", checkDaan.isChecked() ? "答案" : "未选择答案");
                UMengEvent.onEvent("ANDROID_SEARCH_CHOOSE_CONTENT", checkPoint.isChecked() ? "知识点" : "未选择知识点");
                UMengEvent.onEvent("ANDROID_SEARCH_CHOOSE_CONTENT", checkFenxi.isChecked() ? "解析" : "未选择解析");
                UMengEvent.onEvent("ANDROID_SEARCH_CHOOSE_CONTENT", checkDianping.isChecked() ? "点评" : "未选择点评");
                UMengEvent.onEvent("ANDROID_SEARCH_CHOOSE_CONTENT", isHengView ? "横向打印" : "竖向打印");
                runOnUiThread(() -> {
                    int connectType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
                    // Only content taller than 15000 px with isHengView set on connect type 0
                    // takes the PDF path; its result arrives later in loadComplete, so this branch
                    // returns at once.
                    if (layoutScroll.getCommonView().getHeight() > 15000 && isHengView && connectType == 0) {
                        webToPdf();
                        return;
                    }

                    // Otherwise the web view is drawn straight into a bitmap, saved at quality
                    // 100, and its path is passed in the bundle; nothing opens if writeImage
                    // reports failure.
                    Bitmap bitmap = viewConversionBitmap(layoutScroll.getCommonView());
                    String path = FileUtils.createTempPath();
                    // Save the file
                    boolean ret = FileUtils.writeImage(bitmap, path, 100);
                    if (ret) {
                        Bundle extras = new Bundle();
                        extras.putString("KEY_PATH", path);
                        extras.putBoolean("KEY_CHANGE", true);

                        Intent intent = new Intent(this, AppPrintPreviewActivity.class);
                        // The fragment name tells AppPrintPreviewActivity which preview to host:
                        // error-details first, then similar or plain search.
                        if(fromErrorDetails) {
                            intent.putExtra("fragment", ErrorDetailsAllPrintFragment.class.getCanonicalName());
                        } else {
                            intent.putExtra("fragment", (similar ? SearchSimilarPrintPreviewFragment.class : SearchPrintPreviewFragment.class).getCanonicalName());
                        }
                        intent.putExtra("bundle", extras);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    public Bitmap viewConversionBitmap(CommonWebView v) {
        // Returns null for a view with zero width or height. RGB_565 has no alpha, so the canvas
        // is filled white before drawing, and the view is laid out at its current size at the
        // origin first.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return null;
        }
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }


    @OnClick(R.id.button_print_1)
    public void onViewClicked() {
        // Opens DeviceSearchActivity only when there is no live connection, no current device and
        // both cached device values are empty; any one of these present leads to
        // DeviceInfoActivity.
        if(!ixvodorApplication.isDeviceConnect() && ixvodorApplication.getMyBluetoothDevice() == null && TextUtils.isEmpty(CacheUtils.BLUE_DEVICE.getValue(ixvodorApplication)) && TextUtils.isEmpty(CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication))) {
            startActivity(new Intent(this, DeviceSearchActivity.class));
        } else {
            startActivity(new Intent(this, DeviceInfoActivity.class));
        }
    }

}
