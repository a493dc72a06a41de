/*
 * Holds typed references to the views of the base_preview_fragment layout, along with the static
 * entry points that inflate or bind that layout. A subclass supplies the concrete binding. The
 * constructor only stores the views it is handed, in parameter order, so each argument must line
 * up with its field. The preview model is kept in a protected field that the subclass writes and
 * getBasePreviewModel reads.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.preview.BasePreviewViewModel;
import cn.milalia.jj_print.widget.DocWebview;
import cn.milalia.jj_print.widget.bigImage.SubsamplingScaleImageView;

public abstract class BasePreviewBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set once in the constructor to the reference it is handed.
     */
    public final TextView buttonPrint;
    public final SubsamplingScaleImageView imagePreview;
    public final ListView labelList;
    public final NestedScrollView layoutBaseScroll;
    public final RelativeLayout layoutBottom;
    public final FrameLayout layoutImage;
    public final RelativeLayout layoutLabelPrint;
    public final RelativeLayout layoutLeft;
    public final RelativeLayout layoutPrintHint;
    public final NestedScrollView layoutScrollH;
    public final NestedScrollView layoutScrollPrint;
    public final LinearLayout layoutText;
    public final RelativeLayout layoutWeb;
    public final TextView textPaperNum;
    public final TextView textPrintFangxiang;
    public final TextView textPrintNum;
    public final DocWebview webView;
    public final DocWebview webViewPrint;
    /**
     * Null until the subclass's setter stores a model.
     */
    protected BasePreviewViewModel mBasePreviewModel;

    protected BasePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView buttonPrint, SubsamplingScaleImageView imagePreview, ListView labelList,
        NestedScrollView layoutBaseScroll, RelativeLayout layoutBottom, FrameLayout layoutImage,
        RelativeLayout layoutLabelPrint, RelativeLayout layoutLeft, RelativeLayout layoutPrintHint,
        NestedScrollView layoutScrollH, NestedScrollView layoutScrollPrint, LinearLayout layoutText,
        RelativeLayout layoutWeb, TextView textPaperNum, TextView textPrintFangxiang,
        TextView textPrintNum, DocWebview webView, DocWebview webViewPrint) {
        // _localFieldCount is the number of observable slots the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrint = buttonPrint;
        this.imagePreview = imagePreview;
        this.labelList = labelList;
        this.layoutBaseScroll = layoutBaseScroll;
        this.layoutBottom = layoutBottom;
        this.layoutImage = layoutImage;
        this.layoutLabelPrint = layoutLabelPrint;
        this.layoutLeft = layoutLeft;
        this.layoutPrintHint = layoutPrintHint;
        this.layoutScrollH = layoutScrollH;
        this.layoutScrollPrint = layoutScrollPrint;
        this.layoutText = layoutText;
        this.layoutWeb = layoutWeb;
        this.textPaperNum = textPaperNum;
        this.textPrintFangxiang = textPrintFangxiang;
        this.textPrintNum = textPrintNum;
        this.webView = webView;
        this.webViewPrint = webViewPrint;
    }

    /**
     * The subclass decides whether storing the model also schedules a rebind.
     */
    public abstract void setBasePreviewModel(BasePreviewViewModel basePreviewModel);

    public BasePreviewViewModel getBasePreviewModel() {
        return mBasePreviewModel;
    }

    /**
     * These overloads pass the default component from DataBindingUtil, so bindings made here use
     * whatever component was set globally.
     */
    public static BasePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    public static BasePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root of a base_preview_fragment layout.
     */
    public static BasePreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BasePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends in inflateInternal with the same layout id, so every path gives
        // the same binding type.
        return ViewDataBinding.<BasePreviewBinding>inflateInternal(inflater, R.layout.base_preview_fragment, root, attachToRoot, component);
    }
    @Deprecated
    public static BasePreviewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<BasePreviewBinding>inflateInternal(inflater, R.layout.base_preview_fragment, null, false, component);
    }
    @Deprecated
    public static BasePreviewBinding bind(View view, Object component) {
        return (BasePreviewBinding) ViewDataBinding.bind(component, view, R.layout.base_preview_fragment);
    }
}
