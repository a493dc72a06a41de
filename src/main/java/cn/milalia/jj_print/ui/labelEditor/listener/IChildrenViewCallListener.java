/*
 * Callbacks a host supplies to child views such as RotationView and the text editor: it computes
 * scroll offsets, reacts to focus gain and loss, opens text, image-attribute and image-cutter
 * screens, changes a view's layer order and receives label-modified and editing-state notices.
 */
package cn.milalia.jj_print.ui.labelEditor.listener;

import com.ixvodor.rotation_view.RotationView;

public interface IChildrenViewCallListener {
    /**
     * Takes the edit text's height and returns a vertical scroll offset for it.
     */
    int getEditTextScrollOffsetY(int EditTextHeight);
    int getRotationViewScrollOffsetY(RotationView rotationView);
    boolean onEditTextRequestFocus();
    void openTextEditDialog(RotationView entity);
    void reOpenImageAttributesDialog(RotationView entity);
    void closeRotationView();
    void changeTextEditDialog(RotationView entity);
    void openImageCutterActivity(RotationView entity);
    void openImageAttributesDialog(RotationView entity);
    void onViewChangeZ(RotationView rotationView, int i);//修改控件的层级布局
    void onEditTextLostFocus();
    void onChildViewLostFocus();
    void onLabelIsChanged();//标签是否已发生修改
    void onLabelIsEditing(boolean isEditing);//是否有进行元素编辑

}
