/*
 * Abstract screen for printing a multi-page document on a connected label printer, with subclasses
 * supplying page rendering, navigation and page geometry through abstract and overridable hooks.
 * Once the storage or media permission is granted, permissionOk inflates the subclass content,
 * binds the views and wires the title-bar device status. Choices made in FileSettingDialog come
 * back through filePrintSetListener and update the page range, copy count, font step and mode
 * flags, and the scope, count and paper-length labels are refreshed from them. PrintService is
 * bound in onResume and unbound in onPause. Tapping print only asks the service for printer
 * status; receiveCanPrint then starts printImage, and the service pulls each page back through
 * getNextBitmap.
 */
package cn.milalia.jj_print.ui.docment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.constant.ConnectDeviceType;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.otherClass.FilePrintPageType;
import cn.milalia.jj_print.service.PrintService;
import cn.milalia.jj_print.service.listener.PrintNextBitmapListener;
import cn.milalia.jj_print.service.listener.PrintStatusListener;
import cn.milalia.jj_print.ui.device.DeviceInfoActivity;
import cn.milalia.jj_print.ui.device.DeviceSearchActivity;
import cn.milalia.jj_print.ui.home.GapHomeActivity;
import cn.milalia.jj_print.ui.home.HomeActivity;
import cn.milalia.jj_print.ui.labelEditor.LabelEditorActivity;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.CommonUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.utils.UMengEvent;
import cn.milalia.jj_print.utils.upfile.FileUploadUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.CommonDialogUtils;
import cn.milalia.jj_print.widget.DeviceConnectInfoTextView;
import cn.milalia.jj_print.widget.FileSettingDialog;
import cn.milalia.jj_print.widget.TextSpinnerView;

import com.example.sdk.BtUpdate.MyBluetoothDevice;
import com.shockwave.pdfium.util.SizeF;

import cn.company.lib.base.AppManager;
import com.orhanobut.logger.Logger;

/**
 * Also acts as the size toggle's check listener and as both PrintService listener types,
 * registered in serviceConnection.
 */
public abstract class BaseFilePrinterSettingsActivity extends BaseTitleActivity
    implements CompoundButton.OnCheckedChangeListener, PrintNextBitmapListener,
    PrintStatusListener {

  /**
   * ButterKnife fills these fields only inside the posted block of permissionOk, so they stay null
   * until permission is granted and that block has run.
   */
  @BindView(R.id.layout_char) LinearLayout layoutChar;
  @BindView(R.id.layout_insert) LinearLayout layoutInsert;
  @BindView(R.id.layout_bottom) LinearLayout layoutBottom;
  @BindView(R.id.layout_set) LinearLayout layoutSet;
  @BindView(R.id.layout_parent) RelativeLayout layoutParent;
  @BindView(R.id.text_page_change) TextView textPageChange;

  @BindView(R.id.text_page_select) TextSpinnerView textPageSelect;
  @BindView(R.id.text_paper_count) TextView textPaperCount;
  @BindView(R.id.text_paper_num) TextView textPaperNum;
  @BindView(R.id.text_paper_page) TextView textPaperPage;
  @BindView(R.id.button_print) TextView buttonPrint;
  @BindView(R.id.check_left) ImageView checkLeft;
  @BindView(R.id.check_right) ImageView checkRight;
  /**
   * Created in permissionOk, so setmAllPageSize, which calls setEndPage on it, must not run before
   * that.
   */
  private FileSettingDialog fileSettingDialog;

  public RelativeLayout relativeLayout;
  /**
   * Both flags mirror toggles from the settings dialog and are passed back into
   * createFileSetDialog so it reopens in the same state.
   */
  public boolean mPrintModel = false;
  public boolean showDividerLine = false;
  public int mCurrentDevice = 0;
  /**
   * Print scope starts as the current page only; the dialog's printType callback changes it.
   */
  private FilePrintPageType pageType = FilePrintPageType.TYPE_CURRENT;
  public PrintService printService;
  /**
   * Page numbers held here are 1-based; receiveCanPrint subtracts one before handing them to
   * printImage.
   */
  private int mAllPageSize;
  private int mPrintCount = 1;
  public int mPrintEndPage = 1;
  private int mPrintBeginPage = 1;
  public FileUploadUtils fileUploadUtils;
  private Bitmap mDashLineBitmap;
  /**
   * Holds the dialog's font slider index, not a font size; the default 4 maps through
   * charSetProgress to the default size of 22.
   */
  private int mPageCharSize = 4;
  /**
   * Keeps the result of bindService so onPause only unbinds when the bind was accepted.
   */
  private boolean isBindService = false;
  /**
   * Makes sure permissionOk runs once, even if the grant callback fires again.
   */
  private boolean isInitPermission = true;
  private String[] perms = new String[] {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };
  private String[] perms_api33 = new String[] {
      Manifest.permission.READ_MEDIA_IMAGES
  };

  abstract int getContentView();

  public void changeLeftEnable(boolean isEnable) {
    checkLeft.setEnabled(isEnable);
  }

  public void changeRightEnable(boolean isEnable) {
    checkRight.setEnabled(isEnable);
  }

  /**
   * Posted to the UI thread because it may be called off it; single-digit pages get a leading
   * zero, so page 7 shows "07" and page 12 shows "12".
   */
  public void changePageNum(int page) {
    runOnUiThread(() -> {
      textPageChange.setText(getString(R.string.text_file_change, mAllPageSize));
      textPageSelect.setText(page < 10 ? "0" + page : String.valueOf(page));
    });
  }

  abstract void cancelLoading();

  abstract boolean isCharSetEnable();

  abstract void goToPage(int page);

  abstract void printImage(int begin, int end, int count);

  abstract void changToSixBigView();

  abstract void changeToNormalSize();

  /**
   * 更换打印份数
   */
  private void changeCount() {
    textPaperCount.setText(getString(R.string.text_file_print_num, mPrintCount));
  }

  /**
   * 更换打印范围
   */
  private void changePrintScope() {
    // Only the custom range shows numbers, formatted from mPrintBeginPage and mPrintEndPage.
    switch (pageType) {
      case TYPE_ALL:
        textPaperPage.setText(R.string.text_file_set_all);
        break;
      case TYPE_CURRENT:
        textPaperPage.setText(R.string.text_file_set_current);
        break;
      case TYPE_MODIFY:
        textPaperPage.setText(getString(R.string.text_file_begin_end, mPrintBeginPage, mPrintEndPage));
        break;
      default:
        break;
    }
  }

  /**
   * 更换纸张长度
   */
  private void changePrintPaperSize(int changeNum) {
    // changeNum is the number of pages in the current scope; the estimate covers mPrintCount *
    // changeNum pages, so 3 copies of pages 2–5 count as 12 pages. The device type is read fresh
    // from the cache into a local that shadows the field.
    int width = 0;
    int height = 0;
    int pageGap = 0;
    int mCurrentDevice = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
    // For DOC content a margin of 9% of the parent width, times the text scale, comes off both
    // sides and once off the height; with a 1000 px parent and scale 1 that is 90 px, so width
    // drops by 180 and height by 90.
    if (isDOC()) {
      pageGap = (int) (relativeLayout.getWidth() * 0.09 * getTextScale());
    }
    // Relies on a subclass overriding getPageSize, because the base version returns null.
    SizeF pageSizeF = getPageSize();
    width = (int) (pageSizeF.getWidth() - pageGap * 2);
    height = (int) (pageSizeF.getHeight() - pageGap * 1);
    textPaperNum.setText(
        getString(R.string.text_print_file_length,
            CommonUtils.getLableLength(width, height, mPrintCount*changeNum, mCurrentDevice)));
  }

  abstract void lastPage();

  /**
   * Subclasses return the current 1-based page; insertPaper and receiveCanPrint both treat it that
   * way.
   */
  public int getCurrentPage() {
    return 0;
  }

  abstract void nextPage();

  public void reSetDeviceType(){
    mCurrentDevice = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
  }

  /**
   * 插纸
   */
  private void insertPaper() {
    // Renders the current page as a 0-based index with isPrint false and saves it as an image at
    // quality 100, which the label editor then opens by path.
    Bitmap bitmap = getBitmap(getCurrentPage() - 1,false);
    String tempPath = FileUtils.createTempPath();
    boolean writeSuccess = FileUtils.writeImage(bitmap, tempPath, 100);

    if (writeSuccess) {
      // Closes every other activity except the home screen that matches the cached theme before
      // opening the editor.
      int theme = CacheUtils.FLAG_THEME_TYPE.getValue(ixvodorApplication);
      if (theme == ThemeTypeConstant.THEME_STUDY) {
        AppManager.getAppManager().finishOtherActivity(HomeActivity.class);
      } else {
        AppManager.getAppManager().finishOtherActivity(GapHomeActivity.class);
      }
      Intent intent = new Intent(BaseApplication.getInstance(), LabelEditorActivity.class);
      intent.putExtra("imagePath", tempPath);
      startActivity(intent);
    }
    // The editor reads the saved file rather than this bitmap, so it is recycled whether or not
    // the write succeeded.
    if (bitmap != null) {
      bitmap.recycle();
    }
  }

  public boolean isDOC() {
    return false;
  }

  public SizeF getPageSize() {
    return null;
  }

  public float getTextScale() {
    return 1;
  }

  /**
   * 创建虚线
   */
  public void createDashLineBitmap(int w) {
    // Draws a 4 px black dashed stroke (10 px on, 5 px off, phase 1) across the middle of a white
    // strip that is w pixels wide and 20 dp tall.
    Paint paint = new Paint();
    int color = getColor(R.color.black);
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4);
    float[] intervals = new float[] {10f, 5};
    paint.setPathEffect(new DashPathEffect(intervals, 1));
    Path path = new Path();
    int h = (int) DensityUtils.dip2px(ixvodorApplication, 20);

    Bitmap pageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(pageBitmap);
    path.moveTo(0, h / 2);
    canvas.drawColor(Color.WHITE);
    path.lineTo(w, h / 2);
    canvas.drawPath(path, paint);
    // A mutable copy is kept so mDashLineBitmap stays usable after the drawing bitmap is recycled.
    mDashLineBitmap = pageBitmap.copy(Bitmap.Config.ARGB_8888, true);
    pageBitmap.recycle();
  }

  public Bitmap getmDashLineBitmap() {
    return mDashLineBitmap;
  }

  public void reset() {
  }

  /**
   * Called by PrintService for each page it prints; isPrint true separates print rendering from
   * the preview rendering in insertPaper.
   */
  @Override public Bitmap getNextBitmap(int pageIndex) {
    Logger.i("----文档打印获取下一张打印图片-----%d", pageIndex);
    return getBitmap(pageIndex,true);
  }

  @Override public void initParam() {

  }

  @Override public void initData() {
    // On Android 13 and above READ_MEDIA_IMAGES is requested instead of the legacy storage pair.
    // Refusing, or reaching the rationale case, closes the screen.
    requestPermission(new BaseAppActivity.PermissionCallBack() {
      @Override public void agreePermission(String name) {
        if (isInitPermission) {
          permissionOk();
          isInitPermission = false;
        }
      }

      @Override public void refusePermission(String name) {
        BaseFilePrinterSettingsActivity.this.finish();
      }

      @Override public void shouldShowRequestPermission(String name) {
        BaseFilePrinterSettingsActivity.this.finish();
      }
    }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? perms_api33 : perms);
  }

  public Bitmap getBitmap(int page, boolean isPrint) {
    return null;
  }

  abstract void initChildData();

  /**
   * The order matters: the subclass layout is added to layout_parent first, and binding plus
   * initChildData are posted so they run once that content is in the view hierarchy, because some
   * bound ids may live inside it.
   */
  private void permissionOk() {
    Logger.e("--------permissionOk------->");
    fileUploadUtils = new FileUploadUtils();
    fileSettingDialog = new FileSettingDialog();

    // Keeps the screen on for as long as this window is shown, including during long print jobs.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    reSetDeviceType();
    View view =
        LayoutInflater.from(BaseFilePrinterSettingsActivity.this).inflate(getContentView(), null);
    relativeLayout = findViewById(R.id.layout_parent);
    relativeLayout.addView(view);
    relativeLayout.post(() -> {
      initChildData();
      ButterKnife.bind(BaseFilePrinterSettingsActivity.this);
      textPageSelect.setonSpinnerChangeListener(page -> {
        goToPage(page);
      });
      // If the subclass turns off font-size setting, the font entry is replaced by the
      // insert-paper entry.
      if (!isCharSetEnable()) {
        layoutChar.setVisibility(View.GONE);
        layoutInsert.setVisibility(View.VISIBLE);
      }
      // The previous-page arrow starts disabled; subclasses change it later through
      // changeLeftEnable.
      checkLeft.setEnabled(false);
    });

    mSimpleTitleBarBuilder.inflateRightView(R.layout.layout_device_status_right);
    DeviceConnectInfoTextView deviceConnectInfoTextView =
        mSimpleTitleBarBuilder.findViewById(R.id.text_connect_info);
    deviceConnectInfoTextView.setiConnectListener(iConnectListener);
    mSimpleTitleBarBuilder.setRightVisible(true);
    // With no live connection, no device object and neither cached Bluetooth entry, the user is
    // sent to device search. Otherwise the connected or disconnected state is logged to analytics
    // and device info opens.
    mSimpleTitleBarBuilder.setRightClickListener(v -> {
      if (!ixvodorApplication.isDeviceConnect()
          && ixvodorApplication.getMyBluetoothDevice() == null
          && TextUtils.isEmpty(
          CacheUtils.BLUE_DEVICE.getValue(ixvodorApplication))
          && TextUtils.isEmpty(
          CacheUtils.TWO_BLUE_DEVICE.getValue(ixvodorApplication))) {
        UMengEvent.onEvent("ANDROID_OCR_EDIT_UNCONNECTED", "文档打印");
        startActivity(DeviceSearchActivity.class);
      } else {
        if (ixvodorApplication.isDeviceConnect()) {
          UMengEvent.onEvent("ANDROID_OCR_EDIT_CONNECTED", "文档打印");
        } else {
          UMengEvent.onEvent("ANDROID_OCR_EDIT_DISCONNECTED", "文档打印");
        }
        startActivity(DeviceInfoActivity.class);
      }
    });
  }

  /**
   * The paper-length estimate takes the device type, so connecting or disconnecting runs the
   * subclass hook and then recomputes the length for the current scope. For the whole document,
   * the end page is also reset to the total.
   */
  private DeviceConnectInfoTextView.IConnectListener iConnectListener = new DeviceConnectInfoTextView.IConnectListener() {
    @Override public void connected(MyBluetoothDevice myBluetoothDevice) {
      connectDevice();
      switch (pageType) {
        case TYPE_ALL:
          mPrintEndPage = mAllPageSize;
          changePrintPaperSize(mAllPageSize);
          break;
        case TYPE_CURRENT:
          changePrintPaperSize(1);
          break;
        case TYPE_MODIFY:
          changePrintPaperSize(mPrintEndPage - mPrintBeginPage + 1);
          break;
        default:
          break;
      }
    }

    @Override public void connecting() {

    }

    @Override public void disConnect() {
      BaseFilePrinterSettingsActivity.this.disConnect();
      switch (pageType) {
        case TYPE_ALL:
          mPrintEndPage = mAllPageSize;
          changePrintPaperSize(mAllPageSize);
          break;
        case TYPE_CURRENT:
          changePrintPaperSize(1);
          break;
        case TYPE_MODIFY:
          changePrintPaperSize(mPrintEndPage - mPrintBeginPage + 1);
          break;
        default:
          break;
      }
    }

    @Override public void clearDevice() {

    }
  };

  public void connectDevice() {

  }

  public void disConnect() {

  }

  /**
   * 弹窗监听事件
   */
  public FileSettingDialog.FilePrintSetListener filePrintSetListener =
      new FileSettingDialog.FilePrintSetListener() {

        // Whole-document and current-page choices fix the range here. A custom range is left to
        // the printPage callback, which also recomputes the length.
        @Override public void printType(FilePrintPageType type) {
          pageType = type;
          switch (pageType) {
            case TYPE_ALL:
              mPrintEndPage = mAllPageSize;
              mPrintBeginPage = 1;
              changePrintPaperSize(mAllPageSize);
              break;
            case TYPE_CURRENT:
              mPrintBeginPage = getCurrentPage();
              mPrintEndPage = getCurrentPage();
              changePrintPaperSize(1);
              break;
            default:
              break;
          }
          changePrintScope();
        }

        // A new copy count changes the estimate for every scope, so the length is recomputed with
        // the matching page count.
        @Override public void printNum(int num) {
          mPrintCount = num;
          changeCount();
          switch (pageType) {
            case TYPE_ALL:
              mPrintEndPage = mAllPageSize;
              changePrintPaperSize(mAllPageSize);
              break;
            case TYPE_CURRENT:
              changePrintPaperSize(1);
              break;
            case TYPE_MODIFY:
              changePrintPaperSize(mPrintEndPage - mPrintBeginPage + 1);
              break;
            default:
              break;
          }
        }

        // Maps the 0-based slider index to a font size, with some steps differing on two-inch
        // devices. Index 0 gives 13 (18 on two-inch), index 2 gives 18 but keeps the initial 20 on
        // two-inch, index 3 gives 20 (21 on two-inch), and index 4 falls to the default of 22.
        @Override public void charSetProgress(int index) {
          int deivceType = CacheUtils.FLAG_CONNECT_DEVICE_TYPE.getValue(ixvodorApplication);
          int size = 20;
          switch (index + 1) {
            case 1:
              size = 13;
              if (deivceType == ConnectDeviceType.DEVICE_TWO_INCH) {
                size = 18;
              }
              break;
            case 2:
              size = 16;
              if (deivceType == ConnectDeviceType.DEVICE_TWO_INCH) {
                size = 19;
              }
              break;
            case 3:
              if (deivceType != ConnectDeviceType.DEVICE_TWO_INCH) {
                size = 18;
              }
              break;
            case 4:
              if (deivceType == ConnectDeviceType.DEVICE_TWO_INCH) {
                size = 21;
              }
              break;
            case 6:
              size = 24;
              break;
            case 7:
              size = 26;
              break;
            case 8:
              size = 28;
              break;
            case 9:
              size = 30;
              break;
            case 10:
              size = 32;
              if (deivceType == ConnectDeviceType.DEVICE_TWO_INCH) {
                size = 34;
              }
              break;
            default:
              size = 22;
              break;
          }
          changeCharSize(size);
          // The index rather than the size is stored so the dialog reopens at the same slider
          // step.
          mPageCharSize = index;
        }

        // Only the custom scope takes the dialog's start and end numbers; the other scopes rebuild
        // the range from the page total or the current page.
        @Override public void printPage(int startPageNumber, int endPageNumber) {
          Logger.e("printPage-->startPage = " + startPageNumber + "----->endPage = " + endPageNumber);
          switch (pageType) {
            case TYPE_ALL:
              mPrintEndPage = mAllPageSize;
              mPrintBeginPage = 1;
              break;
            case TYPE_CURRENT:
              mPrintBeginPage = getCurrentPage();
              mPrintEndPage = getCurrentPage();
              break;
            case TYPE_MODIFY:
              mPrintBeginPage = startPageNumber;
              mPrintEndPage = endPageNumber;
              break;
          }
          if (pageType == FilePrintPageType.TYPE_MODIFY) {
            changePrintPaperSize(mPrintEndPage - mPrintBeginPage + 1);
          }
          changePrintScope();
        }

        @Override
        public void changPrintModel(boolean isBugModel) {
          mPrintModel = isBugModel;
        }

        @Override
        public void setDividerLine(boolean isSetted) {
          showDividerLine = isSetted;
        }
      };

  /**
   * Called once the page total is known. A custom range is widened to cover the whole document,
   * from page 1 to the total.
   */
  public void setmAllPageSize(int mAllPageSize) {
    this.mAllPageSize = mAllPageSize;
    switch (pageType) {
      case TYPE_ALL:
        mPrintEndPage = mAllPageSize;
        changePrintPaperSize(mAllPageSize);
        break;
      case TYPE_CURRENT:
        changePrintPaperSize(1);
        break;
      case TYPE_MODIFY:
        mPrintBeginPage = 1;
        mPrintEndPage = mAllPageSize;
        // This is end − begin + 1 with begin fixed at 1, so the whole document is counted.
        changePrintPaperSize(mAllPageSize - 1 + 1);
        break;
      default:
        break;
    }
    fileSettingDialog.setEndPage(mAllPageSize);
    changeCount();
    changePrintScope();
  }

  public int getmAllPageSize() {
    return mAllPageSize;
  }

  /**
   * Checked switches to normal page size, unchecked to the six-page grid view.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      changeToNormalSize();
    } else {
      changToSixBigView();
    }
  }

  public void changeCharSize(int size) {

  }

  @Override protected void onDestroy() {
    super.onDestroy();
    dismissFileLoading();
  }

  /**
   * Unbinding pairs with the bind in onResume; any exception from unbindService is caught and only
   * logged.
   */
  @Override protected void onPause() {
    super.onPause();
    Logger.e("---------------------> onPause");
    try {
      if (isBindService && serviceConnection != null) {
        unbindService(serviceConnection);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    Logger.e("---------------------> onResume");
    Intent intent = new Intent(this, PrintService.class);
    isBindService = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
  }

  /**
   * Print does not start output directly. It asks the service for printer status, and output only
   * begins from the receiveCanPrint callback.
   */
  @OnClick({
      R.id.button_print, R.id.layout_left, R.id.layout_right, R.id.layout_char,
      R.id.layout_insert, R.id.layout_set, R.id.text_page_select
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      default:
        break;
      case R.id.button_print:
        if (!isDeviceConnect()) {
          return;
        }
        printService.doQueryPrinterStatus();
        break;
      case R.id.layout_left:
        lastPage();
        break;
      case R.id.layout_right:
        nextPage();
        break;
      case R.id.text_page_select:
        // Opens the page spinner over pages 1 to the total, with the current page preselected.
        textPageSelect.setIndex(1, mAllPageSize, textPageSelect, getCurrentPage());
        break;
      case R.id.layout_char:
        // The font-size and settings entries open the same dialog and differ only in the third
        // argument, true versus false.
        fileSettingDialog.createFileSetDialog(this, mPageCharSize, true, pageType, mAllPageSize,
            mPrintBeginPage, mPrintEndPage, getCurrentPage(), mPrintCount, isCharSetEnable(),mPrintModel, filePrintSetListener,showDividerLine);
        break;
      case R.id.layout_set:
        fileSettingDialog.createFileSetDialog(this, mPageCharSize, false, pageType, mAllPageSize,
            mPrintBeginPage, mPrintEndPage, getCurrentPage(), mPrintCount, isCharSetEnable(),mPrintModel, filePrintSetListener,showDividerLine);
        break;
      case R.id.layout_insert:
        // The insert-paper prompt shows while this flag is true; ticking its checkbox stores
        // false, so later taps go straight to insertPaper.
        boolean isShowInsertDialog = CacheUtils.FLAG_IS_INSERT_PAPER_DIALOG.getValue(ixvodorApplication);
        if (isShowInsertDialog) {
          CommonDialogUtils.showInsertDialog(this, "", "", new CommonDialogUtils.InsertDialogClickListener() {
            @Override
            public void onClick(boolean isSelected) {
              CacheUtils.FLAG_IS_INSERT_PAPER_DIALOG.putValue(!isSelected, ixvodorApplication);
              insertPaper();
            }
            @Override
            public void onCancel() {

            }
          });
        } else {
          insertPaper();
        }
        break;
    }
  }

  @Override public void receiveCancelPrint() {
    Logger.i("----文档打印取消-----");
  }

  /**
   * The whole-document and current-page ranges are refreshed here because the page or total may
   * have changed since the choice was made. Numbers become 0-based, so pages 2–5 become
   * printImage(1, 4, count).
   */
  @Override public void receiveCanPrint() {
    Logger.i("----文档打印状态正常，开始打印-----");
    switch (pageType) {
      case TYPE_ALL:
        mPrintEndPage = mAllPageSize;
        break;
      case TYPE_CURRENT:
        mPrintBeginPage = getCurrentPage();
        mPrintEndPage = getCurrentPage();
        break;
      default:
        break;
    }
    showPrintingDialog();
    printImage(mPrintBeginPage - 1, mPrintEndPage - 1, mPrintCount);
  }

  @Override public void receivePrintOver() {
    Logger.i("----文档打印结束-----");
    dismissPrintingDialog();
  }

  /**
   * The image resource is passed straight through, and neither button does anything beyond closing
   * the dialog.
   */
  @Override
  public void receivePrintOverHot(int messageRes, int imageRes, int buttonTextRes) {
    // messageRes and buttonTextRes are string resource ids. The dialog is shown on the UI thread.
    runOnUiThread(() -> showPrintOverHotDialog(getString(messageRes), 0, "", getString(buttonTextRes), "", imageRes, new AppDialogBuilder.OnViewClickListener() {
      @Override public void onLeftClick() {

      }

      @Override public void onRightClick() {

      }
    }));
  }

  /**
   * The right button calls receiveCanPrint again when continuePrint is set, which reprints the
   * whole current range.
   */
  @Override public void receivePrinterError(String message, int imageRes, String buttonText, boolean continuePrint) {
    Logger.w("----文档打印-----打印机异常--%s", message);
    runOnUiThread(() -> {
      showPrinterStatusDialog(message, 0, "", buttonText, "", imageRes,
          new AppDialogBuilder.OnViewClickListener() {
            @Override public void onLeftClick() {
            }

            @Override public void onRightClick() {
              if (continuePrint) {
                receiveCanPrint();
              }
            }
          });
    });
  }

  /**
   * printService stays null until this connects, and it registers this screen for both next-page
   * and status callbacks.
   */
  public ServiceConnection serviceConnection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      PrintService.PrintServiceBinder binder = (PrintService.PrintServiceBinder) service;
      printService = binder.getService();
      printService.addPrintNextBitmapListener(BaseFilePrinterSettingsActivity.this);
      printService.addPrintStatusListener(BaseFilePrinterSettingsActivity.this);
    }

    @Override public void onServiceDisconnected(ComponentName name) {
    }
  };

  @Override public BaseViewModel initModel() {
    return null;
  }

  @Override public int initVariableId() {
    return 0;
  }

  @Override public void initViewObservable() {

  }

  @Override public int getTitleRes() {
    return R.string.title_pdf;
  }

  /**
   * This layout provides layout_parent, the container that permissionOk fills with the subclass
   * content.
   */
  @Override public int getLayoutId() {
    return R.layout.activity_base_file_printer_settings;
  }

  @Override public String setUMengTag() {
    return null;
  }
}
