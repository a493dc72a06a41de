/*
 * Screen where the user picks a label. initData starts a worker thread that reads the bundled
 * "gapLabel/label.json" and parses it into a LabelEditorParent with fastjson. It then hops back to
 * the UI thread to put a LabelChooseParentAdapter over that data's content into layoutChoose. It
 * also shows a guide dialog once, gated by a cached flag. The other overrides give the base
 * activity empty defaults: no bound variable, no model and no statistics tag.
 */
package cn.milalia.jj_print.ui.labelEditor;

import com.alibaba.fastjson.JSON;

import cn.company.lib.base.BaseViewModel;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.LabelEditorParent;
import cn.milalia.jj_print.databinding.LabelChooseBinding;
import cn.milalia.jj_print.ui.labelEditor.adapter.LabelChooseParentAdapter;
import cn.milalia.jj_print.utils.CacheUtils;
import cn.milalia.jj_print.utils.GetJsonDataUtil;
import cn.milalia.jj_print.widget.PopupDialog;

/**
 * 类描述：标签选择
 */
public class LabelChooseActivity extends BaseTitleActivity<LabelChooseBinding, BaseViewModel> {

    /**
     * 标签数据
     */
    private LabelEditorParent labelEditorBeanList = null;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        loadLabelInThread();
        //判断是否为第一次点击选择标签的按钮
        boolean isFirst = CacheUtils.FLAG_FIRST_IN_LABEL_CHOOSE_DIALOG.getValue(ixvodorApplication);
        // The cached flag means "guide already shown". While it is false the dialog opens and the
        // flag is then stored as true, so later visits skip the guide.
        if (!isFirst) {
            showGuideDialog();
            CacheUtils.FLAG_FIRST_IN_LABEL_CHOOSE_DIALOG.putValue(true, ixvodorApplication);
        }
    }

    /**
     * 在子线程中读取标签JSON数据
     */
    private void loadLabelInThread() {
        new Thread(() -> {
            String labelJson = new GetJsonDataUtil().getJson(LabelChooseActivity.this,
                    "gapLabel/label.json");
            // The field is written on the worker thread and read only inside the runOnUiThread
            // lambda that follows, so the adapter is built after parsing has finished.
            labelEditorBeanList = JSON.parseObject(labelJson, LabelEditorParent.class);
            //设置数据到适配器
            runOnUiThread(() -> mChildBinding.layoutChoose.setAdapter(new LabelChooseParentAdapter(this, labelEditorBeanList.getContent())));
        }).start();
    }

    /**
     * 显示引导
     */
    private void showGuideDialog() {
        PopupDialog dialog = new PopupDialog(this, R.layout.dialog_first_in_label_choose, true);
        dialog.setDimAmount(0.7F);
        dialog.setViewClickListener(R.id.text_print, view ->
                dialog.dismiss());
        // Touching outside does not close the guide, so the text_print button is the intended way
        // out; it dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 初始化参数
     */
    @Override
    public void initParam() {

    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_label_choose;
    }

    /**
     * 绑定变量
     *
     * @return 变量ID
     */
    @Override
    public int initVariableId() {
        // Returning 0 binds no data-binding variable to the layout.
        return 0;
    }

    /**
     * 设置标题ID
     *
     * @return 标题
     */
    @Override
    public int getTitleRes() {
        return R.string.title_choose_label;
    }

    /**
     * 初始化Model
     *
     * @return Model实例
     */
    @Override
    public BaseViewModel initModel() {
        // No view model is used, so the base class receives null.
        return null;
    }

    /**
     * 设置UMeng 统计 NAME
     *
     * @return 名称
     */
    @Override
    public String setUMengTag() {
        return null;
    }

    /**
     * 注册UI事件
     */
    @Override
    public void initViewObservable() {

    }
}
