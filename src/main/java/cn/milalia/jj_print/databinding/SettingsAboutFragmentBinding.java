/*
 * Binds the about-settings layout to typed view references. inflate loads
 * R.layout.settings_about_fragment, can add it to a parent, and hands the root to bind. bind looks
 * up seven children by id and passes them with the root to the private constructor. The root must
 * be a LinearLayout, because bind casts it to one. The resulting object holds only final view
 * references and keeps no other state.
 */
package cn.milalia.jj_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.milalia.jj_print.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsAboutFragmentBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final RelativeLayout layoutJingjing;

  public final RelativeLayout layoutLog;

  public final RelativeLayout layoutRedBook;

  public final RelativeLayout layoutWechat;

  public final RelativeLayout layoutWeibo;

  public final TextView textVersion;

  public final TextView textXieyi;

  private SettingsAboutFragmentBinding(LinearLayout rootView,
      RelativeLayout layoutJingjing, RelativeLayout layoutLog,
      RelativeLayout layoutRedBook, RelativeLayout layoutWechat,
      RelativeLayout layoutWeibo, TextView textVersion,
      TextView textXieyi) {
    this.rootView = rootView;
    this.layoutJingjing = layoutJingjing;
    this.layoutLog = layoutLog;
    this.layoutRedBook = layoutRedBook;
    this.layoutWechat = layoutWechat;
    this.layoutWeibo = layoutWeibo;
    this.textVersion = textVersion;
    this.textXieyi = textXieyi;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static SettingsAboutFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsAboutFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the view is added at most once, by the explicit
    // addView below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.settings_about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsAboutFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the id that was not found. For example, if layout_wechat is absent, the first three lookups
    // succeed and id is R.id.layout_wechat when the block is left.
    missingId: {
      id = R.id.layout_jingjing;
      RelativeLayout layoutJingjing = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutJingjing == null) {
        break missingId;
      }

      id = R.id.layout_log;
      RelativeLayout layoutLog = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLog == null) {
        break missingId;
      }

      id = R.id.layout_red_book;
      RelativeLayout layoutRedBook = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRedBook == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      RelativeLayout layoutWechat = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.layout_weibo;
      RelativeLayout layoutWeibo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWeibo == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.text_xieyi;
      TextView textXieyi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textXieyi == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new SettingsAboutFragmentBinding((LinearLayout) rootView, layoutJingjing, layoutLog,
          layoutRedBook, layoutWechat, layoutWeibo, textVersion, textXieyi);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // runs only after a break, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
