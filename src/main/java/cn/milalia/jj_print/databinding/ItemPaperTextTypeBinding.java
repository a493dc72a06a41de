/*
 * Wraps the item_paper_text_type layout. inflate builds the view tree and passes it to bind, which
 * finds four required children by id (a GridView, a ShowTipsSeekBar and two RelativeLayouts) and
 * stores them with the root in final fields. A missing child stops binding with a
 * NullPointerException naming its resource id.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.widget.ShowTipsSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Created only by bind, so every field is non-null once an instance exists.
 */
public final class ItemPaperTextTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridType;

  /**
   * Found by id like the other views, so the layout must declare this seek bar under
   * text_font_size.
   */
  @NonNull
  public final ShowTipsSeekBar textFontSize;

  @NonNull
  public final RelativeLayout textParamsFontMax;

  @NonNull
  public final RelativeLayout textParamsFontMin;

  private ItemPaperTextTypeBinding(@NonNull LinearLayout rootView, @NonNull GridView gridType,
      @NonNull ShowTipsSeekBar textFontSize, @NonNull RelativeLayout textParamsFontMax,
      @NonNull RelativeLayout textParamsFontMin) {
    this.rootView = rootView;
    this.gridType = gridType;
    this.textFontSize = textFontSize;
    this.textParamsFontMax = textParamsFontMax;
    this.textParamsFontMin = textParamsFontMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperTextTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemPaperTextTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout parameters; attaching is done by the
    // explicit addView.
    View root = inflater.inflate(R.layout.item_paper_text_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperTextTypeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out leaves it on the missing view's id. For
    // example, when text_params_font_max is absent, the first two lookups succeed and that id is
    // reported.
    missingId: {
      id = R.id.grid_type;
      GridView gridType = ViewBindings.findChildViewById(rootView, id);
      if (gridType == null) {
        break missingId;
      }

      id = R.id.text_font_size;
      ShowTipsSeekBar textFontSize = ViewBindings.findChildViewById(rootView, id);
      if (textFontSize == null) {
        break missingId;
      }

      id = R.id.text_params_font_max;
      RelativeLayout textParamsFontMax = ViewBindings.findChildViewById(rootView, id);
      if (textParamsFontMax == null) {
        break missingId;
      }

      id = R.id.text_params_font_min;
      RelativeLayout textParamsFontMin = ViewBindings.findChildViewById(rootView, id);
      if (textParamsFontMin == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout.
      return new ItemPaperTextTypeBinding((LinearLayout) rootView, gridType, textFontSize,
          textParamsFontMax, textParamsFontMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
