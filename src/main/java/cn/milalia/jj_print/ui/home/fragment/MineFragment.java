/*
 * Shows the signed-in user's profile (avatar, identity badge, nickname and signature) read from
 * stored login info. The views are filled once in initData and again each time an
 * UpdateUserInfoEvent arrives. The EventBus registration made in initData is undone in onDestroy,
 * so refreshes only happen between those two calls.
 */
package cn.milalia.jj_print.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.BR;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.app.AppViewModelFactory;
import cn.milalia.jj_print.base.BaseFragment;
import cn.milalia.jj_print.bean.LoginInfo;
import cn.milalia.jj_print.databinding.MineFragmentBinding;
import cn.milalia.jj_print.event.UpdateUserInfoEvent;
import cn.milalia.jj_print.utils.UserManagerUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineFragmentBinding, MineViewModel> {


  public static MineFragment newInstance() {
    return new MineFragment();
  }

  @Override
  protected String getUmengTag() {
    return MineFragment.class.getSimpleName();
  }

  @Override
  public void initParam() {

  }

  @Override
  public void initData() {
    // Events posted before this call are not delivered to this fragment.
    EventBus.getDefault().register(this);
    StatusBarUtil.setTransparentForImageView(getActivity(), binding.layoutTop);
    setUserData();
  }

  @Override
  public void initViewObservable() {

  }

  @Override
  public MineViewModel initViewModel() {
    AppViewModelFactory factory = AppViewModelFactory.getInstance(BaseApplication.getInstance());
    // The view model is scoped to this fragment and built by the app-wide factory.
    return ViewModelProviders.of(this, factory).get(MineViewModel.class);
  }

  @Override
  public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return R.layout.mine_fragment;
  }

  @Override
  public int initVariableId() {
    // This binding id must match the variable declared in the mine_fragment layout.
    return BR.mineModel;
  }

  private void setUserData() {
    UserManagerUtils userManagerUtils = new UserManagerUtils();
    LoginInfo loginInfo = userManagerUtils.getLoginInfo();
    // With no login info or user info, every view keeps whatever it already shows.
    if (loginInfo != null && loginInfo.userInfo != null) {
      // An empty avatar skips loading, so any earlier image stays.
      if (!TextUtils.isEmpty(loginInfo.userInfo.avatar)) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(this).load(loginInfo.userInfo.avatar).apply(options).into(binding.imagePic);
      }
      // The badge is hidden when identity is empty or equals the literal placeholder string.
      if (!TextUtils.isEmpty(loginInfo.userInfo.identity)&&!loginInfo.userInfo.identity.equals("空")) {
        binding.textShenfen.setText(loginInfo.userInfo.identity);
        binding.textShenfen.setVisibility(View.VISIBLE);
      } else {
        binding.textShenfen.setVisibility(View.GONE);
      }
      // An empty nickname keeps the previous text, unlike the signature below, which falls back to
      // a default.
      if (!TextUtils.isEmpty(loginInfo.userInfo.nickname)) {
        binding.textUserName.setText(loginInfo.userInfo.nickname);
      }
      if (!TextUtils.isEmpty(loginInfo.userInfo.signature)) {
        binding.textUserTag.setText(loginInfo.userInfo.signature);
      } else {
        binding.textUserTag.setText(R.string.text_default_des);
      }

    }


  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivery on the main thread is required because setUserData updates views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateUser(UpdateUserInfoEvent event) {
    setUserData();
  }


}
