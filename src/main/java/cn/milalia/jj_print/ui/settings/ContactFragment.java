/*
 * Displays contact details and acts on taps: the phone row asks for confirmation and then opens
 * the dialer, and the QQ row opens a QQ chat. ButterKnife fills the two text views and routes both
 * row clicks to onViewClicked once onViewCreated binds them. The number and QQ id are read from
 * the displayed text, so the layout text is the source of both actions.
 */
package cn.milalia.jj_print.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cn.company.lib.utils.MaterialDialogUtils;
import cn.company.lib.utils.ToastUtils;

/**
 * 联系方式
 */
public class ContactFragment extends BaseTitleFragment {

    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_qq)
    TextView textQq;

    @OnClick({R.id.layout_phone, R.id.layout_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_phone:
                // The dialog text includes the shown number, so the user confirms exactly what
                // will be dialled.
                MaterialDialogUtils.showBasicDialog(getContext(), getString(R.string.dialog_content_call_phone, textPhone.getText()))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + textPhone.getText());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }).build().show();
                break;
            case R.id.layout_qq:
                // If no installed app handles the mqqwpa scheme, startActivity throws
                // ActivityNotFoundException, which is caught here and turned into a toast asking
                // the user to check QQ is installed.
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + textQq.getText();//uin是发送过去的qq号码
                    Intent qq = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(qq);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortSafe("请检查是否安装QQ");
                }
                break;
        }
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int initVariableId() {
        // Zero together with the null initModel means this screen has no data-bound model.
        return 0;
    }

    @Override
    public void initViewObservable() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_contact;
    }

    @Override
    protected String getUmengTag() {
        return null;
    }


    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come after the view exists and before initData, so the text views are set
        // before any click can reach onViewClicked.
        ButterKnife.bind(this, view);
        initData();
    }
}
