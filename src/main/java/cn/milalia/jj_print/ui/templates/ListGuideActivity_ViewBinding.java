/*
 * Connects ListGuideActivity's fields to views found under a root view and sends clicks on the OK
 * image to onViewClicked. unbind reverses this and may run only once.
 */
package cn.milalia.jj_print.ui.templates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.milalia.jj_print.R;

import butterknife.internal.Utils;

public class ListGuideActivity_ViewBinding implements Unbinder {
  private ListGuideActivity target;

  private View imageOkView;

  public ListGuideActivity_ViewBinding(ListGuideActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ListGuideActivity_ViewBinding(final ListGuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_ok, "field 'imageOk' and method 'onViewClicked'");
    target.imageOk = Utils.castView(view, R.id.image_ok, "field 'imageOk'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    imageOkView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not start the edit
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListGuideActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageOk = null;
    target.imageBg = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    imageOkView.setOnClickListener(null);
    imageOkView = null;
  }
}
