/*
 * Looks up HomeActivity's two RadioButton fields under a root view and puts debounced click
 * listeners on three tab layouts, each forwarding to target.onViewClicked. The layout views are
 * kept so that unbind can detach their listeners and clear the activity's fields.
 */
package cn.milalia.jj_print.ui.home;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import cn.milalia.jj_print.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View layoutTabOneView;

  private View layoutTabTwoView;

  private View layoutTabThreeView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of touching the
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabMine = null;

    layoutTabOneView.setOnClickListener(null);
    layoutTabOneView = null;
    layoutTabTwoView.setOnClickListener(null);
    layoutTabTwoView = null;
    layoutTabThreeView.setOnClickListener(null);
    layoutTabThreeView = null;
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a RadioButton; the quoted string names the field in
    // that error.
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", RadioButton.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.layout_tab_one, "method 'onViewClicked'");
    layoutTabOneView = view;
    // All three tabs call onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tab_two, "method 'onViewClicked'");
    layoutTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tab_three, "method 'onViewClicked'");
    layoutTabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
