/*
 * Routes printing work by printer model name. Static prefix tests classify a name lowercased with
 * Locale.US. The singleton's CreateDotArray, OperatePrinterRunnable and OperatePrinterFirmware
 * each pick a model-specific builder, runnable or update thread by those prefixes, and names no
 * branch claims fall to a common builder or runnable. CreateDotArray first turns the label's and
 * the printer's DPI settings into horizontal and vertical scale factors, then passes them with a
 * per-model pixelPerDot to the chosen builder. Alongside sit rounding and text-measuring helpers,
 * rectangle intersection, default DPI and cutter queries, a debug-image writer with its on switch
 * and folder, and printer parameters that restoreAllPrinterParams resets.
 */
package com.ixvodor.wewinprinter_api.printer;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;

import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterLabelParamHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateAPI.PrinterDPI;
import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterBitmapHelper;

import java.io.File;
import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PrinterMathHelper
{
	/**
	 * Matches names starting with h50 or h51 after lowercasing, so "H51-X" counts; a null name
	 * throws NullPointerException, as in the other prefix tests.
	 */
	public static boolean IsH50SeriesPrinter(String printerName)
	{
		printerName = printerName.toLowerCase(Locale.US);
		return printerName.startsWith("h50") || printerName.startsWith("h51");
	}

	/**
	 * Covers every branch prefix of CreateDotArray except p70, and also leaves out the p30 and h50
	 * names that fall into its common branch.
	 */
	public static boolean IsNewProtocolPrinter(String printerName)
	{
		printerName = printerName.toLowerCase(Locale.US);
		return printerName.startsWith("c18") || printerName.startsWith("cs18") || printerName.startsWith("tp60") || printerName.startsWith("ds60")
				|| printerName.startsWith("hs50") || printerName.startsWith("ds50") || printerName.startsWith("wd") || printerName.startsWith("ds51")
				|| printerName.startsWith("p51") || printerName.startsWith("p52") || printerName.startsWith("cp50") || printerName.startsWith("p31") || printerName.startsWith("h51") || printerName.startsWith("p20")
				|| printerName.startsWith("s1") || printerName.startsWith("m1");
	}

	/**
	 * True only when the printer name starts with p30, p31 or p20 and the model name starts with
	 * vd, wd or ljd, so ("P31", "wd12") gives true. modelName is read only after the printer test
	 * passes, so other printers may pass null.
	 */
	public static boolean IsDDFAndP30SeriesPrinter(String printerName, String modelName)
	{
		printerName = printerName.toLowerCase(Locale.US);
		if (printerName.startsWith("p30") || printerName.startsWith("p31") || printerName.startsWith("p20")) {
			modelName = modelName.toLowerCase(Locale.US);
			if (modelName.startsWith("vd") || modelName.startsWith("wd") || modelName.startsWith("ljd")) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same three prefixes as the first test of IsDDFAndP30SeriesPrinter;
	 * ixvodorPrinterParsingProtocol uses it to decide whether to compare label names.
	 */
	public static boolean IsP30SeriesPrinter(String printerName)
	{
		printerName = printerName.toLowerCase(Locale.US);
		return printerName.startsWith("p30") || printerName.startsWith("p31") || printerName.startsWith("p20");
	}

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully constructed object
	 * to other threads.
	 */
	private static volatile PrinterMathHelper instance = null;
	private PrinterMathHelper()
	{
	}
	/**
	 * Lazily creates the single instance; the second null test inside the lock stops two threads
	 * that both saw null from each building one.
	 */
	public static PrinterMathHelper getInstance()
	{
		if (instance == null) {
			synchronized (PrinterMathHelper.class) {
				if(instance == null){
					instance = new PrinterMathHelper();
				}
			}
		}
		return instance;	
	}
	
	/**
	 * Rounds half-up to a whole number through the float's decimal string, so 2.5f gives 3 and
	 * -2.5f gives -3. Results outside the int range make parseInt throw NumberFormatException, and
	 * NaN or infinity make the BigDecimal constructor throw it.
	 */
	public static int MathFloat(float value)
    {   	
		int scale = 0; //设置位数  
    	 BigDecimal bd   =   new BigDecimal(value + ""); 
    	      // Rounding mode 4 is BigDecimal.ROUND_HALF_UP.
    	      return Integer.parseInt(bd.setScale(scale,4).toString());  
    	 }
		 
	 /**
	  * Same half-up rounding to scale decimal places, so 2.345f with scale = 2 gives 2.35, because
	  * the string form "2.345" is rounded.
	  */
	 public static float MathFloat(float value,int scale)
    {   
    	 BigDecimal bd   =   new BigDecimal(value + ""); 
    	      // 4表示四舍五入
    	      return Float.parseFloat(bd.setScale(scale,   4).toString());  
    	 }

	/**
	 * Returns {width, height} of one character: horizontally the measureText advance and the font
	 * spacing, vertically the same two values swapped. A null paint is replaced by a default
	 * Paint.
	 */
	public static float[] getPaintMeasureFontSize(char cp, boolean vertical, Paint paint)
	{
		float[] wh = new float[2];

		Paint p = null;
		if (paint == null)
			p = new Paint();
		else
			p = paint;

		if (vertical) {
			wh[0] = p.getFontSpacing();
			wh[1] = p.measureText(String.valueOf(cp));
		}
		else {
			wh[0] = p.measureText(String.valueOf(cp));
			wh[1] = p.getFontSpacing();
		}


		return wh;
	}

	/**
	 * 测算text像素长度
	 *
	 * @param text
	 * @param vertical
	 *            true纵向
	 * @param paint
	 *            画笔，为空时使用默认画笔
	 * @return 宽高数组
	 */
	public static float[] getPaintMeasureTextSize(String text, boolean vertical, Paint paint)
	{
		float[] wh = new float[2];

		Paint p = null;
		if (paint == null)
			p = new Paint();
		else
			p = paint;

		// Any nonzero skew, positive or negative, widens the box by the tangent of its absolute
		// value times one side, as traced below.
		int skewTmp = 0;
		if (p.getTextSkewX() != 0) // 斜体
			skewTmp = 1;

		if (vertical)
		{
			// Vertical text stacks characters, so height is one font spacing per char and width is
			// the widest char. The pair is stored as {height, width}, so wh[0] holds the length
			// along the text in both modes; empty text gives {0, 0}.
			char[] textArray = text.toCharArray();
			float width = 0, height = 0;
			for (char _char:textArray) {
				width = Math.max(p.measureText(String.valueOf(_char)), width);
			}
			height = p.getFontSpacing() * text.toCharArray().length;
			wh[0] = height;
			wh[1] = width;

			// Vertically the added amount is the width times the tangent.
			if (1 == skewTmp)
				wh[1] += wh[1] * Math.tan(Math.abs(p.getTextSkewX()));

		} else {
			wh[0] = p.measureText(text);
			wh[1] = p.getFontSpacing();

			// Example: width 100, spacing 20 and skew -0.25 add 20 × tan(0.25) ≈ 5.1, giving about
			// 105.1.
			if (1 == skewTmp)
				wh[0] += wh[1] * Math.tan(Math.abs(p.getTextSkewX()));
		}

		return wh;
	}

	/**
	 * Builds the dot data for the current label by choosing a builder from the lowercased printer
	 * name. The first matching prefix wins, so the p70s test has to stay inside the p70 branch.
	 * Names no branch claims, such as p30 or h50, use CommonDotArrayBuilder.
	 */
	public ArrayList<ixvodorPrinterByteArrayHelper> CreateDotArray(ixvodorPrinterOperateHelper printerHelper, ixvodorPrinterLabelParamHelper labelParamHelper)
	{
		String printerName = printerHelper.getPrinterName().toLowerCase(Locale.US);

		// Takes the DPI name after its first four characters and cuts any suffix at the first "_",
		// so DPI_203 gives 203 and DPI_300_FontArea gives 300.
		String labelHDPIStr = labelParamHelper.getHorizontalDPI().toString().substring(4);
		if (labelHDPIStr.contains("_"))
			labelHDPIStr = labelHDPIStr.split("_", 2)[0];
		float labelHDPI = Float.parseFloat(labelHDPIStr);
		// With a 300 DPI printer and a 203 DPI label the scale is 300 / 203 ≈ 1.48.
		float printerHDPIScale = this.getPrinterDPIScale(printerHelper.getPrinterHorizontalDPI(), labelHDPI);

		String labelVDPIStr = labelParamHelper.getVerticalDPI().toString().substring(4);
		if (labelVDPIStr.contains("_"))
			labelVDPIStr = labelVDPIStr.split("_", 2)[0];
		float labelVDPI = Float.parseFloat(labelVDPIStr);
		float printerVDPIScale = this.getPrinterDPIScale(printerHelper.getPrinterVerticalDPI(), labelVDPI);

		ArrayList<ixvodorPrinterByteArrayHelper> dotArray = null;
		if (printerName.startsWith("p70"))
		{
			// pixelPerDot is 160 for either 300 DPI setting and 108 otherwise; the later branches
			// choose their own pair or a fixed value.
			int pixelPerDot = printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300 || printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300_FontArea ? 160 : 108;
			if (printerName.startsWith("p70s"))
				dotArray = (new SoftReference<>(new LabelDotRenderer())).get().getDotArrayFromPixelsForP70S(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot);
			else
				dotArray = (new SoftReference<>(new P70DotArrayBuilder())).get().getXmlDataArrayFromParamsForP70(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot, printerHelper.getDdfGap());
		}
		else if (printerName.startsWith("c18"))
		{
			// C18 and CS18 builders get a fixed pixelPerDot of 16 whatever the DPI.
			dotArray = (new SoftReference<>(new C18DotArrayBuilder())).get().getDotArrayFromPixelsForC18(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, 16);
		}
		else if (printerName.startsWith("cs18"))
		{
			dotArray = (new SoftReference<>(new CS18DotArrayBuilder())).get().getDotArrayFromPixelsForCS18(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, 16);
		}
		else if (printerName.startsWith("tp60") || printerName.startsWith("ds60"))
		{
			int pixelPerDot = printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300 || printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300_FontArea ? 120 : 80;
			dotArray = (new SoftReference<>(new TP60DotArrayBuilder())).get().getDotArrayFromPixelsForTP60(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot);
		}
		else if (printerName.startsWith("hs50") || printerName.startsWith("ds50") || printerName.startsWith("wd") || printerName.startsWith("ds51"))
		{
			int pixelPerDot = printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300 || printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300_FontArea ? 80 : 56;
			dotArray = (new SoftReference<>(new WDDotArrayBuilder())).get().getDotArrayFromPixelsForWD(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot);
		}
		else if (printerName.startsWith("p51"))
		{
			int pixelPerDot = 72;
			// anEnabled is true when getDdfGap() is zero or more, so a negative gap turns it off.
			boolean anEnabled = printerHelper.getDdfGap() >= 0;
			dotArray = (new SoftReference<>(new DotArrayBuilder())).get().getDotArrayFromPixelsForP51(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot, anEnabled);
		}
		else if (printerName.startsWith("p52"))
		{
			int pixelPerDot = printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300 || printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300_FontArea ? 72 : 48;
			boolean anEnabled = printerHelper.getDdfGap() >= 0;
			dotArray = (new SoftReference<>(new LabelBitmapConverter())).get().getDotArrayFromPixelsForP52(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot, anEnabled);
		}
		else if (printerName.startsWith("h51"))
		{
			int pixelPerDot = 72;
			boolean anEnabled = printerHelper.getDdfGap() >= 0;
			dotArray = (new SoftReference<>(new PrinterBitmapRenderer())).get().getDotArrayFromPixelsForH51(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot, anEnabled);
		}
		else if (printerName.startsWith("cp50"))
		{
			int pixelPerDot = 84;
			dotArray = (new SoftReference<>(new CP50DotArrayBuilder())).get().getDotArrayFromPixelsForCP50(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot);
		}
		else if (printerName.startsWith("p31"))
		{
			int pixelPerDot = 36;
			dotArray = (new SoftReference<>(new P31DotArrayBuilder())).get().getDotArrayFromPixelsForP31(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot);
		}
		else if (printerName.startsWith("p20"))
		{
			int pixelPerDot = 16;
			dotArray = (new SoftReference<>(new P20DotArrayBuilder())).get().getDotArrayFromPixelsForP20(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot);
		}
		else if (printerName.startsWith("s1"))
		{
			int pixelPerDot = 228;
			dotArray = (new SoftReference<>(new S1DotArrayBuilder())).get().getDotArrayFromPixelsForS1(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot);
		}
		else if (printerName.startsWith("m1"))
		{
			int pixelPerDot = 12;
			dotArray = (new SoftReference<>(new M1DotArrayBuilder())).get().getDotArrayFromPixelsForM1(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot);
		}
		else
		{
			int pixelPerDot = printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300 || printerHelper.getPrinterHorizontalDPI() == ixvodorPrinterOperateAPI.PrinterDPI.DPI_300_FontArea ? 72 : 48;
			// P30 names get anEnabled false in the common branch whatever their DDF gap.
			boolean anEnabled = !printerName.toLowerCase(Locale.US).startsWith("p30") && printerHelper.getDdfGap() >= 0;
			dotArray = (new SoftReference<>(new CommonDotArrayBuilder())).get().getDotArrayFromPixelsForCommon(labelParamHelper, labelParamHelper.getLabelWidth(), labelParamHelper.getLabelHeight(), printerHelper.getPrintDirect(), printerHDPIScale, printerVDPIScale, pixelPerDot, anEnabled);
		}

		// Only asks the VM for a garbage collection after the build; the VM may ignore the
		// request.
		System.gc();
		return dotArray;
	}

	/**
	 * Ratio of the printer's DPI to the label's. DPI_203, DPI_288, DPI_300 and DPI_600 divide that
	 * number by labelDPI, and DPI_180 uses 178, so a 203 label gives 178 / 203 ≈ 0.877. Any other
	 * DPI divides labelDPI by itself, which is 1 for a nonzero labelDPI.
	 */
	private float getPrinterDPIScale(ixvodorPrinterOperateAPI.PrinterDPI printerDPI, float labelDPI) {
		float dpiScale = 1;
		if (printerDPI == PrinterDPI.DPI_203 || printerDPI == PrinterDPI.DPI_203_FontArea) {
			dpiScale = 203F / labelDPI;
		} else {
			dpiScale = labelDPI / labelDPI;
		}
		if (printerDPI == PrinterDPI.DPI_180) {
			dpiScale = 178F / labelDPI;
		}
		if (printerDPI == PrinterDPI.DPI_288) {
			dpiScale = 288F / labelDPI;
		}
		if (printerDPI == PrinterDPI.DPI_300 || printerDPI == PrinterDPI.DPI_300_FontArea) {
			dpiScale = 300F / labelDPI;
		}
		if (printerDPI == PrinterDPI.DPI_600) {
			dpiScale = 600F / labelDPI;
		}
		return dpiScale;
	}

	/**
	 * Starts an update thread only for names beginning c18, cs18 or p20; every other name clears
	 * the updating flag and reports PrinterError at once, if a callback was given.
	 */
	public void OperatePrinterFirmware(ixvodorPrinterOperateHelper printerHelper, byte[] datas, ixvodorPrinterOperateAPI.IPrinterUpdateFirmwareInterface callback, boolean isCanUpgradeFromOTA)
	{
		String printerName = printerHelper.getPrinterName().toLowerCase(Locale.US);

		Thread useThread = null;
		if (printerName.startsWith("c18")) {
			useThread = new FirmwareUpdateThread(printerHelper, datas, callback);
		}
		if (printerName.startsWith("cs18")) {
			useThread = new FirmwareUpdateThread(printerHelper, datas, callback);
		}
		if (printerName.startsWith("p20")) {
			useThread = new FirmwareUpdateThread(printerHelper, datas, callback);
		}
		if (useThread != null) {
			// Pauses connection checks and polls every 10 ms until any running check ends, so the
			// update thread starts with no check in progress; the pause is not lifted here.
			printerHelper.setPausedCheckConnection(true);
			while (printerHelper.isCheckingConnection()) {
				try {
					Thread.sleep(10);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			useThread.start();
		} else {
			printerHelper.setUpdatingFirmware(false);
			System.out.println("升级打印机固件失败，该打印机不支持固件升级！");
			if (callback != null) {
				callback.OnPrinterUpdateFirmwareFailedEvent(ixvodorPrinterOperateAPI.UpdateFirmwareStatus.PrinterError);
			}
		}
	}


	/**
	 * Uses the same prefixes as CreateDotArray, with p70s tested inside p70, and gives every other
	 * name OperateCommonPrinterRunnable.
	 */
	public Runnable OperatePrinterRunnable(ixvodorPrinterOperateHelper printerHelper)
	{
		String printerName = printerHelper.getPrinterName().toLowerCase(Locale.US);

		if (printerName.startsWith("p70"))
		{
			if (printerName.startsWith("p70s")) {
				PrintTask task = new PrintTask(printerHelper);
				return (new SoftReference<>(task)).get();
			}
			PrintJob printJob = new PrintJob(printerHelper);
			return (new SoftReference<>(printJob)).get();
		}
		else if (printerName.startsWith("cs18"))
		{
			return (new SoftReference<>(new OperateCS18PrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("c18"))
		{
			return (new SoftReference<>(new OperateC18PrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("tp60") || printerName.startsWith("ds60"))
		{
			return (new SoftReference<>(new OperatePTPrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("hs50") || printerName.startsWith("ds50") || printerName.startsWith("wd") || printerName.startsWith("ds51"))
		{
			return (new SoftReference<>(new OperateWDPrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("p51"))
		{
			return (new SoftReference<>(new OperateP51PrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("p52"))
		{
			return (new SoftReference<>(new OperateP52PrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("cp50"))
		{
			return (new SoftReference<>(new OperateCP50PrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("p31"))
		{
			return (new SoftReference<>(new OperateP31PrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("h51"))
		{
			return (new SoftReference<>(new OperateH51PrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("p20"))
		{
			return (new SoftReference<>(new OperateP20PrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("s1"))
		{
			return (new SoftReference<>(new OperateS1PrinterRunnable(printerHelper))).get();
		}
		else if (printerName.startsWith("m1"))
		{
			return (new SoftReference<>(new OperateM1PrinterRunnable(printerHelper))).get();
		}
		else
		{
			return (new SoftReference<>(new OperateCommonPrinterRunnable(printerHelper))).get();
		}
	}

	/**
	 * Off by default; turned on by setSaveDebugImage or by a non-empty setSaveDebugImagePath.
	 */
	private boolean saveDebugImage = false;
	public boolean isSaveDebugImage()
	{
		return saveDebugImage;
	}
	/**
	 * Writes the bitmap as a PNG only while saving is on. The base is external storage when it is
	 * mounted, else the system root directory, with the ixvodorPrinterDebug folder under it unless
	 * a custom path is set. A missing base or a folder that cannot be made returns without
	 * writing.
	 */
	public void saveDebugImage(Bitmap bitmap, String fileName)
	{
		if (!isSaveDebugImage())
			return;

		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		} else {
			sdDir = Environment.getRootDirectory();
		}
		if (sdDir == null || !sdDir.exists())
			return;

		File saveDirPath = new File(sdDir.getAbsolutePath() + "/" + "ixvodorPrinterDebug");
		// A path set through setSaveDebugImagePath replaces the default folder.
		if (saveDebugImagePath != null && !saveDebugImagePath.isEmpty())
			saveDirPath = new File(saveDebugImagePath);
		boolean saveDirValid = true;
		if (!saveDirPath.exists())
		{
			// mkdirs returning false means the folder could not be made, so nothing is written.
			saveDirValid = saveDirPath.mkdirs();
		}
		if (!saveDirValid)
			return;
		// Names the file with the current epoch milliseconds, then _debug_ and fileName, so
		// repeated names only collide when written in the same millisecond.
		ixvodorPrinterBitmapHelper.savePic(bitmap, saveDirPath.getAbsolutePath() + "/" + new Date().getTime() + "_debug_" + fileName + ".png");
	}
	/**
	 * A later setSaveDebugImagePath call overwrites this flag from its path.
	 */
	public void setSaveDebugImage(boolean enabled)
	{
		saveDebugImage = enabled;
	}

	/**
	 * Folder for the debug images; a non-empty path also switches saving on, an empty or null one
	 * switches it off.
	 */
	private String saveDebugImagePath = null;
	public void setSaveDebugImagePath(String path)
	{
		saveDebugImagePath = path;
		saveDebugImage = path != null && !path.isEmpty();
	}

	/**
	 * Threshold (1-255) under which a colour channel counts as a printed dot; set through
	 * ixvodorPrinterOperateHelper.setDotConvertValue.
	 */
	public static int dotConvertValue = 128;

	/**
	 * Overlap of two rectangles; an empty input, or no overlap, gives an all-zero rectangle.
	 */
	public static Rect getNewBlockRect(Rect rect1, Rect rect2)
	{
		// A null input throws inside the try, is printed, and also yields the all-zero rectangle.
		// Example: (0,0,10,10) and (5,5,20,20) give (5,5,10,10).
		Rect finalRect = new Rect(0, 0, 0, 0);
		try {
			if (rect1.isEmpty() || rect2.isEmpty()) return finalRect;
			finalRect.setIntersect(rect1, rect2);
		} catch (Exception ex) {
			System.out.println("获取块在模板中的区域异常，原因：" + ex.getMessage());
		}
		return finalRect;
	}

	/**
	 * Model prefixes this library can drive: the ones CreateDotArray and OperatePrinterRunnable
	 * tell apart, plus the P30 and H50 series that go through the common branch.
	 */
	private static final String[] IXVODOR_PRINTER_PREFIXES = {"p70", "c18", "cs18", "tp60", "ds60", "hs50", "ds50", "wd", "ds51",
			"p51", "p52", "h50", "h51", "cp50", "p31", "p30", "p20", "s1", "m1"};

	/**
	 * Case-insensitive prefix test against the list above. A null name throws
	 * NullPointerException, while getPrinterCutterMethod checks for null first.
	 */
	public static boolean IsIxvodorPrinter(String printerName)
	{
		printerName = printerName.toLowerCase(Locale.US);
		for (String prefix : IXVODOR_PRINTER_PREFIXES) {
			if (printerName.startsWith(prefix))
				return true;
		}
		return false;
	}

	/**
	 * DPI assumed when the printer does not report one. The S1 series prints at 300 DPI on both
	 * axes; every other model at 203. Never a FontArea value, since callers parse the number after
	 * the last "_".
	 */
	public static PrinterDPI getPrinterDefaultDpi(String printerName, boolean vertical)
	{
		printerName = printerName.toLowerCase(Locale.US);
		if (printerName.startsWith("s1"))
			return PrinterDPI.DPI_300;
		return PrinterDPI.DPI_203;
	}

	/**
	 * Cutting supported by a model: the printers of this library cut by hand (tear or cut after a
	 * job or a page); an unknown model has none.
	 */
	public ixvodorPrinterOperateAPI.PrinterCutterMethod getPrinterCutterMethod(String printerName)
	{
		if (printerName == null || !IsIxvodorPrinter(printerName))
			return ixvodorPrinterOperateAPI.PrinterCutterMethod.none;
		return ixvodorPrinterOperateAPI.PrinterCutterMethod.manual;
	}

	/**
	 * Known models get three manual cutting choices; an unknown or null name gets an empty array,
	 * never null.
	 */
	public ixvodorPrinterOperateAPI.PrinterCutterType[] getPrinterCutterType(String printerName)
	{
		if (getPrinterCutterMethod(printerName) == ixvodorPrinterOperateAPI.PrinterCutterMethod.none)
			return new ixvodorPrinterOperateAPI.PrinterCutterType[0];
		return new ixvodorPrinterOperateAPI.PrinterCutterType[]{ixvodorPrinterOperateAPI.PrinterCutterType.EventOverToTearPaper,
				ixvodorPrinterOperateAPI.PrinterCutterType.EventOverToCutPaper, ixvodorPrinterOperateAPI.PrinterCutterType.PageOverToCutPaper};
	}

	/**
	 * Print position reported by new-protocol printers from protocol version 1.3 on.
	 */
	public enum MkdPrintPosition
	{
		PrintPositionLeft, PrintPositionCenter, PrintPositionRight
	}

	/**
	 * Printer parameters read from the attribute reply (protocol 1.3 and later); restoreAllPrinterParams
	 * puts them back to their defaults before each query.
	 */
	private float protocolVersion = 0f;
	private MkdPrintPosition printPosition = MkdPrintPosition.PrintPositionCenter;
	private boolean exchangeHL = false;
	private int printerWidth = 0;
	private int maxPrintRows = 0;

	public void setProtocolVersion(float protocolVersion)
	{
		this.protocolVersion = protocolVersion;
	}


	public void setPrintPosition(MkdPrintPosition printPosition)
	{
		this.printPosition = printPosition;
	}


	public void setExchangeHL(boolean exchangeHL)
	{
		this.exchangeHL = exchangeHL;
	}


	public void setPrinterWidth(int printerWidth)
	{
		this.printerWidth = printerWidth;
	}


	public void setMaxPrintRows(int maxPrintRows)
	{
		this.maxPrintRows = maxPrintRows;
	}


	/**
	 * Sets every field back to its declared initial value.
	 */
	public void restoreAllPrinterParams()
	{
		protocolVersion = 0f;
		printPosition = MkdPrintPosition.PrintPositionCenter;
		exchangeHL = false;
		printerWidth = 0;
		maxPrintRows = 0;
	}
}
