/*
 * Declares the typed binding for R.layout.activity_sticky_note_edit. It gives public final
 * references to a check box, an edit text, an image, two text views, several RelativeLayout and
 * LinearLayout containers and an HVScrollView. It declares no data variable, and the constructor
 * only stores the views handed to it. The inflate and bind overloads without a component forward
 * to the ones using DataBindingUtil's default component, which call ViewDataBinding's
 * inflateInternal or bind with this layout id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.milalia.jj_print.R;

import com.ixvodor.rotation_view.HVScrollView;

public abstract class StickyNoteBinding extends ViewDataBinding {
  public final CheckBox checkViewSize;

  public final ImageView imageLeft;

  public final EditText intputText;

  public final RelativeLayout layoutBack;

  public final LinearLayout layoutChangeEye;

  public final RelativeLayout layoutPrint;

  public final HVScrollView layoutScroll;

  public final RelativeLayout layoutTop;

  public final TextView textSave;

  public final TextView textTitle;

  protected StickyNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkViewSize, ImageView imageLeft, EditText intputText,
      RelativeLayout layoutBack, LinearLayout layoutChangeEye, RelativeLayout layoutPrint,
      HVScrollView layoutScroll, RelativeLayout layoutTop, TextView textSave,
      TextView textTitle) {
    // _localFieldCount goes straight to ViewDataBinding, and each view argument is stored
    // unchanged as the public field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkViewSize = checkViewSize;
    this.imageLeft = imageLeft;
    this.intputText = intputText;
    this.layoutBack = layoutBack;
    this.layoutChangeEye = layoutChangeEye;
    this.layoutPrint = layoutPrint;
    this.layoutScroll = layoutScroll;
    this.layoutTop = layoutTop;
    this.textSave = textSave;
    this.textTitle = textTitle;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root, if any, only for layout
   * parameters.
   */
  public static StickyNoteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static StickyNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickyNoteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The non-deprecated overloads above call this one with the default component, so it still
    // does the inflation.
    return ViewDataBinding.<StickyNoteBinding>inflateInternal(inflater, R.layout.activity_sticky_note_edit, root, attachToRoot, component);
  }

  @Deprecated
  public static StickyNoteBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<StickyNoteBinding>inflateInternal(inflater, R.layout.activity_sticky_note_edit, null, false, component);
  }

  public static StickyNoteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickyNoteBinding bind(View view, Object component) {
    // Expects view to be the root of an inflated activity_sticky_note_edit layout, as the cast to
    // StickyNoteBinding assumes.
    return (StickyNoteBinding)bind(component, view, R.layout.activity_sticky_note_edit);
  }
}
