/*
 * A scrollable canvas that places images as RotationView elements inside a RelativeLayout wrapped
 * in a two-way scroll view. createGraphicView adds an image sized to the canvas width, below the
 * current lowest element. setContentEntity rebuilds the elements from saved parameters, and
 * getContentEntity turns them back into an entity. The canvas height follows the lowest element
 * through setLayoutViewHeight, which re-centers every element afterwards. This layout listens to
 * each element, but acts only on location changes and the left-bottom button.
 */
package cn.milalia.jj_print.ui.picture.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.constant.ThemeTypeConstant;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;
import cn.milalia.jj_print.db.entity.editorParams.ImageParams;
import cn.milalia.jj_print.ui.labelEditor.listener.IChildrenViewCallListener;
import cn.milalia.jj_print.utils.CacheUtils;

import com.ixvodor.rotation_view.HVScrollView;
import com.ixvodor.rotation_view.RotationView;
import com.ixvodor.rotation_view.RotationViewBase;
import com.ixvodor.rotation_view.utils.BitmapHelper;
import com.ixvodor.rotation_view.utils.ConversionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑控件
 */
public class PictureScrollLayout extends LinearLayout implements RotationViewBase.IPropertyChangedListener {
	/***
	 * 响应父View的调用
	 */
	private IChildrenViewCallListener mIChildrenViewCallListener;

	/***
	 * 图片区域一面距离内容边缘的距离
	 */
	private final static int marginPageVertical = 40;

	/***
	 * 图片区域一面距离内容左右边缘的距离
	 */
	private final static int marginPageHorizontal = 40;

	/**
	 * Counts up from 1 until findViewById finds nothing in this hierarchy, so freed gaps are
	 * reused: if ids 1 and 3 are taken, this returns 2. Callers set the id before addView, so the
	 * view being created is not yet found and does not block its own id.
	 */
	private int createViewCustomID() {
		int id = 1;
		View tempView = findViewById(id);
		while (tempView != null) {
			tempView = findViewById(++id);
		}
		return id;
	}

	/**
	 * Used only when restoring saved images, so each restored element gets back its brightness and
	 * contrast.
	 */
	private ColorMatrixColorFilter getImageColorMatrixFilter(float mBrightness, float mContrast) {
		ColorMatrix colorMatrix = new ColorMatrix();
		// This is a 4x5 row-major matrix. R, G and B are each multiplied by mContrast, alpha is kept, and
		// mBrightness is added to R, G and B only. For example, contrast 1.2 and brightness 10
		// turn a red of 100 into 130. Contrast 1 with brightness 0 leaves the image unchanged.
		float[] array = {mContrast, 0, 0, 0, mBrightness, 0, mContrast, 0, 0, mBrightness, 0, 0, mContrast, 0, mBrightness, 0, 0, 0, 1, 0};
		colorMatrix.set(array);
		return new ColorMatrixColorFilter(colorMatrix);
	}

	//region 私有参数
	/**
	 * 上下文对象
	 */
	private Context mContext;

	/**
	 * Holds 0 until the post in initView runs after the first layout. checkLayoutViewHeight uses
	 * it as the lowest height the canvas may shrink to.
	 */
	private int initLayoutViewHeight = 0;

	/**
	 * 图像展示控件
	 */
	private RelativeLayout mRelativeLayout;

	/**
	 * 图像展示控件准备控件
	 */
	private HVScrollView mScrollView;

	/**
	 * 放大倍数
	 */
	private float scaleMultiple = 1f;
	//endregion

	//region Getter 和 Setter

	public int getInitLayoutViewHeight() {
		return initLayoutViewHeight;
	}

	public RelativeLayout getRelativeLayout() {
		return mRelativeLayout;
	}

	public float getScaleMultiple() {
		return scaleMultiple;
	}

	public void setScaleMultiple(float scaleMultiple) {
		this.scaleMultiple = scaleMultiple;
	}

	public HVScrollView getScrollView() {
		return mScrollView;
	}

	public void setIChildrenViewCallListener(IChildrenViewCallListener mIChildrenViewCallListener) {
		this.mIChildrenViewCallListener = mIChildrenViewCallListener;
	}
	//endregion

	//region 标准函数
	private void initView(Context context) {
		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_picture_scroll, this, true);
		mScrollView = view.findViewById(R.id.scrollView);
		mRelativeLayout = view.findViewById(R.id.layout_image);
		// Posting waits for layout, since getHeight reads 0 before the scroll view is measured.
		mScrollView.post(() -> initLayoutViewHeight = mScrollView.getHeight());
		mScrollView.setScrollOrientation(2);
	}

	public PictureScrollLayout(Context context) {
		this(context, null);
	}

	public PictureScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PictureScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	//endregion

	//region 事件
	/***
	 * 根据最底部的子控件，决定布局层的高度
	 */
	public void checkLayoutViewHeight(RotationView clickView, boolean queueRequest) {
		// The canvas height is the bottom of the lowest element, but never below the first
		// measured viewport height; the parameters are not read.
		int lastHeight = getMaxYFromLastView();
		setLayoutViewHeight(Math.max(initLayoutViewHeight, lastHeight), true, () -> {
		});
	}

	/***
	 * 创建图形视图
	 */
	public void createGraphicView(String url) {
		try {
			// A null, empty or missing path returns quietly and adds nothing.
			if (url == null || url.isEmpty()) {
				return;
			}
			File file = new File(url);
			if (!file.exists()) {
				return;
			}

			int[] whHeight = BitmapHelper.getBitmapWidthHeight(url);

			//计算基本属性
			float imageProportion = whHeight[0] / (float) whHeight[1];
			// Reads the measured width, so this needs the canvas to have been laid out already.
			int layoutWidth = mRelativeLayout.getWidth();
			int viewWidth = layoutWidth - marginPageHorizontal * 2;
			int viewHeight = ConversionUtils.MathFloat(viewWidth / imageProportion);

			//计算层中心
			Point center = new Point(layoutWidth / 2, viewHeight / 2);

			//重置中心点
			int layoutEndY = getMaxYFromLastView();
			// Shifting by the lowest element's bottom stacks the new image under the existing
			// ones; on an empty canvas the shift is 0.
			center.y += layoutEndY;

			//实例化智能图像控件
			final RotationView rotationView = new RotationView(mRelativeLayout, center, 0, viewWidth, viewHeight, getScaleMultiple(), getStyle(), RotationViewBase.ViewTypeEnum.image);
			rotationView.setShowDelete(false);
			rotationView.setPropertyChangedListener(this);
			rotationView.setId(createViewCustomID());
			rotationView.setImageBitmapPathString(url);
			rotationView.setImageOriginalProportion(imageProportion);
			rotationView.setRotationButtonType(RotationView.RotationButtonType.Rotation);
			mRelativeLayout.addView(rotationView);

			//重置外层容器
			int setViewInsideTop = layoutEndY <= 0 ? rotationView.getViewButtonHalfHeight() + marginPageVertical : rotationView.getViewButtonHalfHeight() + 20;
			// If the new image would extend past the canvas, the canvas grows first and the image
			// is placed in the callback. That callback runs after every element's center is reset,
			// so the placement is not undone.
			if (center.y + setViewInsideTop + rotationView.getHeight() / 2 > mRelativeLayout.getHeight()) {
				int finalSetViewInsideTop = setViewInsideTop;
				setLayoutViewHeight(center.y + setViewInsideTop + rotationView.getHeight() / 2, true, () -> {
					rotationView.moveViewByCenterPoint(center);
					rotationView.moveViewByCenterOffset(0, finalSetViewInsideTop);
				});
			} else {
				rotationView.moveViewByCenterOffset(0, setViewInsideTop);
			}

			//设置其余的图形都失去焦点
			setAllViewNoFocus(rotationView);

			// Posted so the bottom includes the new view after layout; the scroll jumps to the end
			// only when the content is taller than the viewport.
			mRelativeLayout.post(() -> {
				if (getMaxYFromLastView() > mScrollView.getHeight()) {
					mScrollView.fullScrollVertically(View.FOCUS_DOWN);
				}
			});
		} catch (Exception e) {
			// Failures are only printed; a view added before the exception stays on the canvas.
			System.out.println("创建图形视图失败，原因：" + e.getMessage());
		}
	}
	//endregion

	//region 属性相关事件
	@Override
	public void onLocationChangedEvent(RotationView rotationView) {
		// Each move re-checks the canvas height, so dragging an image down lengthens the canvas.
		checkLayoutViewHeight(rotationView, false);
	}

	@Override
	public void onSingleClickEvent(RotationView rotationView) {

	}

	@Override
	public void onReClickEvent(RotationView rotationView) {

	}

	@Override
	public void onDoubleClickEvent(RotationView rotationView) {

	}

	@Override
	public void onLongPressEvent(RotationView rotationView) {

	}

	@Override
	public void onDraggingEvent(RotationView dragView) {

	}

	@Override
	public void onDragFailedEvent(RotationView dragView) {

	}

	@Override
	public void onViewLoseFocusEvent(RotationView dragView) {

	}

	@Override
	public void onViewHandleMovedEvent(RotationView rotationView) {

	}

	@Override
	public void onViewButtonClickEvent(RotationView rotationView, RotationViewBase.ViewButtonLocation mViewButtonLocation) {
		// Only the left-bottom button is handled, and only when a parent listener is set.
		if (mViewButtonLocation == RotationViewBase.ViewButtonLocation.leftBottom) {
			if (mIChildrenViewCallListener != null) {
				mIChildrenViewCallListener.openImageCutterActivity(rotationView);
			}
		}
	}
	//endregion

	//region 内容相关

	/***
	 * 获取焦点的图像
	 */
	public RotationView getFocusView() {
		// The focused element is the first child in child order whose outline is shown; null if
		// none is.
		for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {
			if (mRelativeLayout.getChildAt(i) instanceof RotationView) {
				RotationView rotationView = (RotationView) mRelativeLayout.getChildAt(i);
				if (rotationView.isShowLine()) {
					return rotationView;
				}
			}
		}
		return null;
	}

	/***
	 * 获取最后一个子控件
	 */
	public RotationView getLastView() {
		// The lowest element is chosen by getBottom. On a tie the earlier child is kept, and the
		// result is null when there are no RotationView children.
		RotationView lastView = null;
		int lastHeight = -Integer.MAX_VALUE;
		for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {
			if (mRelativeLayout.getChildAt(i) instanceof RotationView) {
				RotationView rotationView = (RotationView) mRelativeLayout.getChildAt(i);
				int Height = rotationView.getBottom();
				if (Height > lastHeight) {
					lastHeight = Height;
					lastView = rotationView;
				}
			}
		}
		return lastView;
	}

	/***
	 * 获取Y轴坐标最大的控件高度
	 */
	public int getMaxYFromLastView() {
		View lastView = getLastView();
		int lastViewHeight = 0;
		if (lastView != null) {
			lastViewHeight = lastView.getTop() + lastView.getHeight();
		}
		// An empty canvas gives 0.
		return Math.max(lastViewHeight, 0);
	}

	/***
	 * 设置全部图像处于无焦点状态
	 */
	public void setAllViewNoFocus(RotationView except) {
		for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {
			View view = mRelativeLayout.getChildAt(i);
			if (view instanceof RotationView) {
				// A null except means every element loses its outline.
				if (except != null && except.equals(view)) {
					continue;
				}
				RotationView rotationView = (RotationView) view;
				rotationView.setShowLine(false);
				rotationView.postInvalidate();
			}
		}
	}

	/***
	 * 提供、获取内容层数据
	 */
	public EditorParamsEntity getContentEntity() {
		// Saves one ImageParams per RotationView in child order. The width and height are the
		// elements' start sizes, and the connect type and scale flag are always written as 0.
		int count = mRelativeLayout.getChildCount();
		List<ImageParams> imageParamsList = new ArrayList<>();
		EditorParamsEntity editorParamsEntity = new EditorParamsEntity();
		for (int i = 0; i < count; i++) {
			View childView = mRelativeLayout.getChildAt(i);
			if (childView instanceof RotationView) {
				RotationView rotationView = (RotationView) childView;
				ImageParams imageParams = new ImageParams();
				imageParams.setCenterX(rotationView.getViewCenterPoint()[0]);
				imageParams.setCenterY(rotationView.getViewCenterPoint()[1]);
				imageParams.setWidth(rotationView.getViewStartWidth());
				imageParams.setHeight(rotationView.getViewStartHeight());
				imageParams.setDegree(rotationView.getViewDegree());
				imageParams.setImageHexString(rotationView.getImageBitmapHexString());
				imageParams.setImagePathString(rotationView.getImageBitmapPathString());
				imageParams.setBrightnessValue(rotationView.getImageBitmapBrightness());
				imageParams.setContrastValue(rotationView.getImageBitmapContrast());
				imageParams.setShowZ(rotationView.getZ());
				imageParamsList.add(imageParams);
			}
		}
		editorParamsEntity.setImageParamsList(imageParamsList);
		editorParamsEntity.setConnectType(0);
		editorParamsEntity.setIsScale(0);
		editorParamsEntity.setThemeType(CacheUtils.FLAG_THEME_TYPE.getValue(getContext()));
		return editorParamsEntity;
	}

	/***
	 * 根据传递的实体类，生成内容层数据
	 */
	public void setContentEntity(EditorParamsEntity editorParamsEntityList) {
		// Clearing first means ids are handed out again from 1 and no old element survives the
		// restore.
		mRelativeLayout.removeAllViews();
		List<ImageParams> imageParamsList = editorParamsEntityList.getImageParamsList();
		if (imageParamsList != null && !imageParamsList.isEmpty()) {
			for (ImageParams imageParams : imageParamsList) {
				RotationView rotationView = new RotationView(mRelativeLayout, new Point(ConversionUtils.MathFloat(imageParams.getCenterX()), ConversionUtils.MathFloat(imageParams.getCenterY())), imageParams.getDegree(),
						ConversionUtils.MathFloat(imageParams.getWidth()), ConversionUtils.MathFloat(imageParams.getHeight()), getScaleMultiple(), getStyle(), RotationViewBase.ViewTypeEnum.image);
				rotationView.setPropertyChangedListener(this);
				rotationView.setId(createViewCustomID());
				rotationView.setImageBitmapHexString(imageParams.getImageHexString());
				rotationView.setImageBitmapPathString(imageParams.getImagePathString());
				rotationView.setBitmapColorMatrixFilter(getImageColorMatrixFilter(imageParams.getBrightnessValue(), imageParams.getContrastValue()), imageParams.getBrightnessValue(), imageParams.getContrastValue());
				// Restored elements start unfocused, and the saved Z keeps the original stacking.
				rotationView.setShowLine(false);
				rotationView.setZ(imageParams.getShowZ());
				mRelativeLayout.addView(rotationView);
			}
		}
		// After layout, the canvas height follows the lowest restored element (clamped to the
		// viewport by setLayoutViewHeight), and the view scrolls to the top.
		mRelativeLayout.post(() -> {
			setLayoutViewHeight(getMaxYFromLastView(), true, null);
			mScrollView.fullScrollVertically(View.FOCUS_UP);
		});
	}

	/***
	 * 设置层的视图高度
	 */
	public void setLayoutViewHeight(int newPictureHeight, boolean isAddActionToStack, Runnable runnable) {
		ViewGroup.LayoutParams layoutParams = mRelativeLayout.getLayoutParams();
		int setHeight = layoutParams.height;
		// The canvas is never shorter than the viewport: with a viewport of 800 and a request of
		// 600, the height becomes 800.
		layoutParams.height = Math.max(mScrollView.getHeight(), newPictureHeight);
		mRelativeLayout.setLayoutParams(layoutParams);

		// Changing the height moves the layout's coordinates, so every element re-applies its
		// center point before the caller's runnable runs.
		Runnable resumeAll = () -> {
			for (int i = 0; i < mRelativeLayout.getChildCount(); i++) {
				View view = mRelativeLayout.getChildAt(i);
				if (view instanceof RotationView) {
					RotationView rotationView = (RotationView) view;
					rotationView.reSetViewCenterPoint();
				}
			}
			if (runnable != null) {
				runnable.run();
			}
		};

		// resumeAll is queued twice, on the canvas and on a Handler for the calling thread's
		// looper, so both the re-centering and runnable run twice.
		mRelativeLayout.post(resumeAll);

		Handler handler = new Handler();
		handler.post(resumeAll);
	}

	//endregion

	//region 样式相关
	/***
	 * 获取当前风格
	 */
	private String getStyle() {
		String theme_orange = "theme_orange";
		String main = "main";

		// The study theme maps to the "main" style; every other theme value gets "theme_orange".
		int selected = CacheUtils.FLAG_THEME_TYPE.getValue(getContext());
		return selected == ThemeTypeConstant.THEME_STUDY ? main : theme_orange;
	}
	//endregion
}
