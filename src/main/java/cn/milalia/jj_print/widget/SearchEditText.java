/*
 * A search input that switches between an idle look, text centred with only the left search icon,
 * and an editing look, left-aligned with a clear icon on the right while text is present. Both
 * icons are taken from the compound drawables already set on the view on the first text change.
 * Focus changes, text changes and the keyboard closing drive the switch, while the IME search
 * action and a tap on the clear icon report to the EditClickListener. Constructors need an
 * Activity context, because init casts it to register for keyboard events.
 */
package cn.milalia.jj_print.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardListener;
import cn.milalia.jj_print.ui.labelEditor.utils.keyboard.KeyboardManager;

public class SearchEditText extends AppCompatEditText implements KeyboardListener {
    private EditClickListener mEditClickListener;
    private Drawable searchDrawable;
    private Drawable mDrawableDelete;
    private KeyboardManager keyboardManager;

    private String hintString;
    private int hintWidth;
    private int searchWidth;
    private int offset;//哪里起始开始
    //onLayout 可能多次调用, 只在第一次设置图标
    private int layoutCount = 0;

    /**
     * 设置清除的点击响应事件
     */
    public void setEditClickListener(EditClickListener editClickListener) {
        mEditClickListener = editClickListener;
    }

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Compound drawables come back in left, top, right, bottom order, so index 0 is the search
     * icon and index 2 the clear icon.
     */
    private void getDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        searchDrawable = drawables[0];
        mDrawableDelete = drawables[2];
    }

    /**
     * 初始化属性
     */
    private void init() {
        keyboardManager = new KeyboardManager();
        // The cast throws ClassCastException for any context that is not an Activity.
        keyboardManager.addKeyboardHeightListener((android.app.Activity) getContext(), this);
        this.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // setCompoundDrawables draws each drawable with its current bounds, so bounds are
                // set first; this relies on onTextChanged having already captured searchDrawable.
                searchDrawable.setBounds(0, 0,
                        searchDrawable.getIntrinsicWidth(),
                        searchDrawable.getIntrinsicHeight());
                // Posted so it runs after the focus change completes and reads the text as it is
                // then: the clear icon is shown only when text is present.
                this.post(() -> {
                    if (!TextUtils.isEmpty(getText())) {
                        setCompoundDrawables(searchDrawable, null, mDrawableDelete, null);
                    } else
                        setCompoundDrawables(searchDrawable, null, null, null);
                });
            } else {
                if (TextUtils.isEmpty(getText())) {
                    setGravity(Gravity.CENTER);
                    setTextDrawable();
                }

            }
        });


        // Returns true only after a non-empty search has been reported; with empty text, another
        // action or no listener, false lets the default editor action run.
        this.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mEditClickListener != null) {
                    if (!TextUtils.isEmpty(getText())) {
                        mEditClickListener.searchData(getText().toString());
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        clearFocus();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private void setTextDrawable() {
        setCompoundDrawables(searchDrawable, null, null, null);
    }

    @Override
    public void onShowKeyboard() {

    }

    @Override
    public void onHideKeyboard() {
        // Closing the keyboard on an empty field counts as cancelling: the listener is told to
        // clear, and losing focus re-centres the field with the search icon.
        if (TextUtils.isEmpty(getText())) {
            if (mEditClickListener != null)
                mEditClickListener.clearInput();
            clearFocus();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        searchWidth = getMeasuredWidth();
        hintString = getHint().toString();
        Paint paint = new Paint();
        Rect rect = new Rect();
        paint.getTextBounds(hintString, 0, hintString.length(), rect);
        hintWidth = dip2px(getContext(), rect.width());
        // Worked example: a 600 px wide view, hintWidth 100 and density 2 give 300 - 50 - 60 =
        // 190.
        offset = searchWidth / 2 - hintWidth / 2 - dip2px(getContext(), 30);
        // Layout can run many times; only the first pass puts the idle icon on an empty field, so
        // later passes don't undo the current look.
        if (layoutCount == 0) {
            if (TextUtils.isEmpty(getText())) {
                setTextDrawable();
            }
        }
        layoutCount++;

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (searchDrawable == null)
            getDrawable();
        if (length() > 0) {
            // Any text switches to the editing look; the clear icon is sized from its minimum
            // dimensions, the search icon from its intrinsic ones.
            mDrawableDelete.setBounds(0, 0,
                    mDrawableDelete.getMinimumWidth(), mDrawableDelete.getMinimumHeight());
            searchDrawable.setBounds(0, 0,
                    searchDrawable.getIntrinsicWidth(), searchDrawable.getIntrinsicHeight());
            setCompoundDrawables(searchDrawable, null, mDrawableDelete, null);
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (length() == 0 && !hasFocus()) {
            setGravity(Gravity.CENTER);
            setTextDrawable();
            setCompoundDrawables(searchDrawable, null, null, null);
        }

    }

    public interface EditClickListener {
        /**
         * 清除数据
         */
        void clearInput();


        void searchData(String info);
    }


    public int dip2px(Context context,
                      float dpValue) {
        /*获取当前手机的像素密度（1个dp对应几个像素）*/
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 15 dp at density 1.5 gives 22.5 + 0.5 = 23
        // px.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float eventX = event.getX();
            // Between totalRight and hasRight lies the right drawable plus its drawable padding:
            // width 500, padding 10 and total right padding 58 accept x strictly between 442 and
            // 490.
            float totalRight = getWidth() - getTotalPaddingRight();
            float hasRight = getWidth() - getPaddingRight();


            if (eventX > totalRight && eventX < hasRight) {
                // Clearing while still focused leaves the look unchanged in onTextChanged; the
                // clearFocus that follows re-centres it through the focus listener.
                setText("");
                clearFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (mEditClickListener != null) {
                    mEditClickListener.clearInput();
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
