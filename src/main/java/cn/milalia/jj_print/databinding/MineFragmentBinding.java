/*
 * Declares the typed view handle for the mine_fragment layout. Fifteen public final fields expose
 * its images, containers and text views, and mMineModel holds the MineViewModel that the layout
 * binds. Callers obtain instances through the static inflate and bind overloads, which pass
 * R.layout.mine_fragment to ViewDataBinding and cast the result to this type. The subclass behind
 * that cast implements setMineModel. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.ui.home.fragment.MineViewModel;
import cn.milalia.jj_print.widget.ShadowLayout;

public abstract class MineFragmentBinding extends ViewDataBinding {
  public final ImageView imageLeft;

  public final ImageView imageLeftTwo;

  public final ImageView imageNotify;

  public final ImageView imagePic;

  public final ImageView imageRed;

  public final LinearLayout layoutGapCenter;

  public final FrameLayout layoutImg;

  public final ShadowLayout layoutNormalCenter;

  public final RelativeLayout layoutNotify;

  public final LinearLayout layoutTop;

  public final TextView textNotifyNum;

  public final TextView textShenfen;

  public final TextView textUserName;

  public final TextView textUserTag;

  public final ImageView topBack;

  /**
   * Written by the subclass's setMineModel; getMineModel returns the value as stored, or null
   * before any model is set.
   */
  protected MineViewModel mMineModel;

  /**
   * Takes the views in the order the subclass passes them and keeps each in its field;
   * _localFieldCount sizes the observable slots that ViewDataBinding tracks.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageLeftTwo, ImageView imageNotify, ImageView imagePic,
      ImageView imageRed, LinearLayout layoutGapCenter, FrameLayout layoutImg,
      ShadowLayout layoutNormalCenter, RelativeLayout layoutNotify, LinearLayout layoutTop,
      TextView textNotifyNum, TextView textShenfen, TextView textUserName, TextView textUserTag,
      ImageView topBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageLeftTwo = imageLeftTwo;
    this.imageNotify = imageNotify;
    this.imagePic = imagePic;
    this.imageRed = imageRed;
    this.layoutGapCenter = layoutGapCenter;
    this.layoutImg = layoutImg;
    this.layoutNormalCenter = layoutNormalCenter;
    this.layoutNotify = layoutNotify;
    this.layoutTop = layoutTop;
    this.textNotifyNum = textNotifyNum;
    this.textShenfen = textShenfen;
    this.textUserName = textUserName;
    this.textUserTag = textUserTag;
    this.topBack = topBack;
  }

  /**
   * Abstract here; the concrete binding decides how setting the model updates the views.
   */
  public abstract void setMineModel(MineViewModel mineModel);

  public MineViewModel getMineModel() {
    return mMineModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters; with true, the new tree
   * is added to root.
   */
  public static MineFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (MineFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
   */
  public static MineFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MineFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast in the deprecated overload holds only if the tree
   * came from mine_fragment.
   */
  public static MineFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(View view,
      Object component) {
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
