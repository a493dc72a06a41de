/*
 * Holds the settings for one label: horizontal and vertical DPI, width and height, an ordered list
 * of block parameters, RFID content with its storage location and byte type, and an optional
 * background bitmap. Blocks can only be added through setBlockParam, and they are read back
 * through the live list that getBlockParamList returns. The class is Serializable, but the
 * background is transient, so a deserialized instance has no background. setBackground keeps a
 * private copy of the bitmap and recycles the one it replaces.
 */
package com.ixvodor.wewinprinter_api;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

public class ixvodorPrinterLabelParamHelper implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private ixvodorPrinterOperateAPI.PrinterDPI horizontalDPI = ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;// 横向DPI
    private ixvodorPrinterOperateAPI.PrinterDPI verticalDPI = ixvodorPrinterOperateAPI.PrinterDPI.DPI_203;// 纵向DPI
    private int labelWidth = 0;// 标签总宽度
    private int labelHeight = 0;// 标签总高度
    /**
     * Blocks keep their insertion order, and setBlockParam only appends, so reusing an instance
     * keeps earlier blocks unless the caller clears the list that getBlockParamList returns.
     */
    private ArrayList<ixvodorPrinterBlockParamHelper> blockParamList = new ArrayList<ixvodorPrinterBlockParamHelper>();
    private String rfidString = "";
    private ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation = ixvodorPrinterOperateAPI.RFIDStorageLocation.epc;
    private ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType = ixvodorPrinterOperateAPI.RFIDStorageByteType.single_byte;

    /**
     * Default serialization skips this transient field, so it is null after deserialization and
     * must be set again.
     */
    private transient Bitmap background = null;

    public void setBackground(Bitmap background) {
        // The mutable ARGB_8888 copy is made before the old bitmap is recycled, so passing in the
        // bitmap already stored still works. Recycling first would mean copying a recycled bitmap.
        // Passing null recycles the current bitmap and clears the field.
        Bitmap copy = background != null ? background.copy(Bitmap.Config.ARGB_8888, true) : null;
        if (this.background != null && !this.background.isRecycled()) {
            this.background.recycle();
        }
        this.background = copy;
    }

    /**
     * Returns the held copy itself, which the next setBackground call recycles, so callers should
     * not use it after that.
     */
    public Bitmap getBackground() {
        return background;
    }

    public ArrayList<ixvodorPrinterBlockParamHelper> getBlockParamList() {
        return blockParamList;
    }

    public ixvodorPrinterOperateAPI.PrinterDPI getHorizontalDPI() {
        return horizontalDPI;
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    public ixvodorPrinterOperateAPI.RFIDStorageByteType getRFIDStorageByteType() {
        return rfidStorageByteType;
    }

    public ixvodorPrinterOperateAPI.RFIDStorageLocation getRFIDStorageLocation() {
        return rfidStorageLocation;
    }

    public String getRfidString() {
        return rfidString;
    }

    public ixvodorPrinterOperateAPI.PrinterDPI getVerticalDPI() {
        return verticalDPI;
    }

    /**
     * Appends rather than replaces, despite the name, and accepts duplicates and null the way
     * ArrayList does.
     */
    public void setBlockParam(ixvodorPrinterBlockParamHelper printerBlockParam) {
        this.blockParamList.add(printerBlockParam);
    }

    public void setHorizontalDPI(ixvodorPrinterOperateAPI.PrinterDPI dpi) {
        this.horizontalDPI = dpi;
    }

    public void setLabelHeight(int labelHeight) {
        this.labelHeight = labelHeight;
    }

    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    public void setRFIDStorageByteType(ixvodorPrinterOperateAPI.RFIDStorageByteType rfidStorageByteType) {
        this.rfidStorageByteType = rfidStorageByteType;
    }

    public void setRFIDStorageLocation(ixvodorPrinterOperateAPI.RFIDStorageLocation rfidStorageLocation) {
        this.rfidStorageLocation = rfidStorageLocation;
    }

    public void setRfidString(String rfidString) {
        this.rfidString = rfidString;
    }

    public void setVerticalDPI(ixvodorPrinterOperateAPI.PrinterDPI dpi) {
        this.verticalDPI = dpi;
    }

}
