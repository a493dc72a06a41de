/*
 * Runs a full-screen drawing screen on a DoodleView, where the user draws in black or white, picks
 * a pen size, undoes and redoes strokes, then saves. onCreate inflates the binding and calls
 * initData, which wires the controls and posts initDoodle to run after the content layout is
 * measured. Every control listener uses the doodleView field, so they rely on initDoodle having
 * run first. Saving writes the drawn bitmap to a temporary PNG and returns its path as the "path"
 * extra with RESULT_OK. Leaving by the finish button or by back goes through a confirmation
 * dialog.
 */
package cn.milalia.jj_print.ui.doodle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.databinding.DoodleImageBinding;
import cn.milalia.jj_print.ui.image.ImagePrintEditActivity;
import cn.milalia.jj_print.ui.picture.PictureDetailsActivity;
import cn.milalia.jj_print.utils.FileUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;

import skin.support.res.SkinCompatResources;

import com.orhanobut.logger.Logger;

public class DoodleImageActivity extends FragmentActivity {
    private DoodleImageBinding doodleImageBinding;
    /**
     * Pen size before zoom is applied, set by the size radio group; it starts at the size-12
     * constant, the same size initDoodle gives the view.
     */
    private float mDefaultPenSize = PictureDetailsActivity.PEN_SIZE_12;
    /**
     * Stays null until the posted initDoodle runs; every click and checked-change listener
     * dereferences it.
     */
    private DoodleView doodleView;

    /**
     * Stretches the window to match its parent with no decor padding, then wires the controls; it
     * must run after the binding is inflated in onCreate.
     */
    public void initData() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        // These are color state lists from SkinCompatResources, so the text color follows each
        // button's enabled state set below.
        doodleImageBinding.imageBackClear.setTextColor(SkinCompatResources.getColorStateList(this, R.color.color_file_set_enable));
        doodleImageBinding.imageBackRedo.setTextColor(SkinCompatResources.getColorStateList(this, R.color.color_file_set_enable));
        // Both history buttons start disabled because nothing is drawn yet; onDrawing enables
        // undo, and each button's handler re-enables the other.
        doodleImageBinding.imageBackClear.setEnabled(false);
        doodleImageBinding.imageBackRedo.setEnabled(false);
        // The doodle view needs the content layout's measured width
        doodleImageBinding.layoutContent.post(this::initDoodle);
        // The saved result comes back through onSaved in the IDoodleListener given to the view in
        // initDoodle.
        doodleImageBinding.bottomSave.setOnClickListener(v -> {
            doodleView.save();
        });
        doodleImageBinding.layoutClearCircle.setOnCheckedChangeListener(onGroupListener);
        // Only radio_write selects black; any other checked id selects white.
        doodleImageBinding.groupWriteClear.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_write) {
                doodleView.setColor(new DoodleColor(Color.BLACK));
            } else {
                doodleView.setColor(new DoodleColor(Color.WHITE));
            }
        });
        // Undo removes one step; undo is disabled once the item list is null or empty, and redo is
        // always enabled because the undone step can be redone.
        doodleImageBinding.imageBackClear.setOnClickListener(v -> {
            doodleView.undo();
            if (doodleView.getAllItem() == null || doodleView.getAllItem().isEmpty()) {
                doodleImageBinding.imageBackClear.setEnabled(false);
            }
            doodleImageBinding.imageBackRedo.setEnabled(true);
        });
        // Redo restores one step at a time; for example, with two undone steps redo stays enabled
        // after the first tap, with a count of 1, and is disabled after the second, with a count
        // of 0.
        doodleImageBinding.imageBackRedo.setOnClickListener(v -> {
            doodleView.redo(1);
            if (doodleView.getRedoItemCount() == 0) {
                doodleImageBinding.imageBackRedo.setEnabled(false);
            }
            doodleImageBinding.imageBackClear.setEnabled(true);
        });
        // The cancel (left) callback is empty, so only the exit (right) choice finishes the
        // activity.
        doodleImageBinding.imageFinish.setOnClickListener(v -> {
            new AppDialogBuilder(this)
                    .isShowTitle(false)
                    .setRightString(R.string.dialog_exit)
                    .setLeftString(R.string.dialog_cancel)
                    .setContent(R.string.dialog_doodle_exit_content)
                    .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            finish();
                        }
                    }).build().show();
        });
    }


    /**
     * Back is deferred to the same confirmation dialog; the qualified super call is needed inside
     * the anonymous listener, and only it performs the default back handling.
     */
    @Override
    public void onBackPressed() {
        new AppDialogBuilder(this)
                .isShowTitle(false)
                .setRightString(R.string.dialog_exit)
                .setLeftString(R.string.dialog_cancel)
                .setContent(R.string.dialog_doodle_exit_content)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        DoodleImageActivity.super.onBackPressed();
                    }
                }).build().show();
    }

    /**
     * An id matching none of the branches keeps the previous size. The size is divided by the
     * view's overall scale, so choosing size 12 while zoomed to scale 2 passes 6 to setSize.
     */
    private final RadioGroup.OnCheckedChangeListener onGroupListener =
            (group, checkedId) -> {
                if (checkedId == R.id.radio_25) {
                    mDefaultPenSize = ImagePrintEditActivity.PEN_SIZE_25;
                } else if (checkedId == R.id.radio_20) {
                    mDefaultPenSize = ImagePrintEditActivity.PEN_SIZE_20;
                } else if (checkedId == R.id.radio_15) {
                    mDefaultPenSize = ImagePrintEditActivity.PEN_SIZE_15;
                } else if (checkedId == R.id.radio_12) {
                    mDefaultPenSize = PictureDetailsActivity.PEN_SIZE_12;
                } else if (checkedId == R.id.radio_8) {
                    mDefaultPenSize = ImagePrintEditActivity.PEN_SIZE_8;
                } else if (checkedId == R.id.radio_6) {
                    mDefaultPenSize = ImagePrintEditActivity.PEN_SIZE_6;
                } else if (checkedId == R.id.radio_4) {
                    mDefaultPenSize = ImagePrintEditActivity.PEN_SIZE_4;
                }
                doodleView.setSize(mDefaultPenSize / doodleView.getAllScale());
            };

    /**
     * Both size arguments take the content layout's measured width, which is why this runs from a
     * post and not directly in initData.
     */
    private void initDoodle() {
        doodleView = new DoodleView(DoodleImageActivity.this,
                doodleImageBinding.layoutContent.getWidth(),
                doodleImageBinding.layoutContent.getWidth(),
                new IDoodleListener() {
                    @Override
                    public void onSaved(IDoodle doodle, final Bitmap bitmap, final Bitmap drawBitmap, final Runnable callback) {
                        Logger.e("------------->drawBitmap = %s", drawBitmap);
                        String path = FileUtils.createTempPath();
                        boolean writeImagePng = FileUtils.writeImagePng(drawBitmap, path, 100);
                        if (writeImagePng) {
                            Intent intent = new Intent();
                            intent.putExtra("path", path);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onReady(IDoodle doodle) {

                    }
                });
        // The selection callbacks do nothing; onDrawing enables undo on every call whatever the
        // value of isDrawing.
        final DoodleOnTouchGestureListener listener =
                new DoodleOnTouchGestureListener(doodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
                    @Override
                    public void onSelectedItem(final IDoodle doodle, final IDoodleSelectableItem selectableItem, final boolean selected) {

                    }

                    @Override
                    public void onCreateSelectableItem(final IDoodle doodle, final float x, final float y) {
                    }

                    @Override
                    public void onDrawing(boolean isDrawing) {
                        Logger.e("----------------------------->isDrawing = %s", isDrawing);
                        doodleImageBinding.imageBackClear.setEnabled(true);
                    }
                });
        // The same detector is both the default and the one bound to the BRUSH pen, so brush
        // touches reach the listener above.
        DoodleTouchDetector touchDetector = new DoodleTouchDetector(getApplicationContext(), listener);
        doodleView.setDefaultTouchDetector(touchDetector);
        doodleView.bindTouchDetector(DoodlePen.BRUSH, touchDetector);
        doodleView.setPen(DoodlePen.BRUSH);
        // The initial size is not divided by the scale, unlike in onGroupListener; zoom is then
        // limited to between 1 and 8.
        doodleView.setSize(PictureDetailsActivity.PEN_SIZE_12);
        doodleView.setDoodleMinScale(1f);
        doodleView.setDoodleMaxScale(8f);
        doodleView.setDrawPathColor(SkinCompatResources.getColor(getApplicationContext(), R.color.doodle_draw_path));
        doodleView.setColor(new DoodleColor(Color.BLACK));
        doodleView.setShape(DoodleShape.HAND_WRITE);
        doodleView.setEditMode(false);
        doodleView.setShowDrawPath(false);
        // The view is added to the layout only after it is fully configured.
        doodleImageBinding.layoutContent.addView(doodleView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        doodleImageBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_doodle_image, null, false);
        setContentView(doodleImageBinding.getRoot());
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind detaches the binding from its views when the activity is destroyed.
        if (doodleImageBinding != null) {
            doodleImageBinding.unbind();
        }
    }
}
