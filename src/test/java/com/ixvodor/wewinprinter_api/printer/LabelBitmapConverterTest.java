package com.ixvodor.wewinprinter_api.printer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ixvodor.wewinprinter_api.ixvodorPrinterBlockParamHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterByteArrayHelper;
import com.ixvodor.wewinprinter_api.ixvodorPrinterLabelParamHelper;

import org.anarres.lzo.LzoAlgorithm;
import org.anarres.lzo.LzoLibrary;
import org.anarres.lzo.lzo_uintp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Job "turn a label into the dot slices a P52-type printer prints" (LabelBitmapConverter, as
 * PrinterMathHelper and CommonDotArrayBuilder call it with the printer's print direction).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelBitmapConverterTest {

    @Test
    public void aBlockAtTheTopLeftLandsTopRightWhenTheLabelIsTurnedAQuarterClockwise() {
        // A 100 x 60 dot label with a black 16 x 8 image block in its top-left corner, printed with
        // print direction 1 on a 64-dot head: the label turns a quarter clockwise (60 -> 64 dots across).
        ixvodorPrinterLabelParamHelper label = new ixvodorPrinterLabelParamHelper();
        ixvodorPrinterBlockParamHelper block = new ixvodorPrinterBlockParamHelper();
        block.setViewType(ixvodorPrinterBlockParamHelper.ViewTypeEnum.image);
        block.setWidth(16);
        block.setHeight(8);
        Bitmap black = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        block.setBitmap(black);
        label.setBlockParam(block);

        List<ixvodorPrinterByteArrayHelper> slices = new LabelBitmapConverter()
                .getDotArrayFromPixelsForP52(label, 100, 60, 1, 1f, 1f, 8, false);

        // Rows of 8 bytes, sent as 16-bit words with the two bytes swapped.
        int top = Integer.MAX_VALUE, bottom = -1, left = Integer.MAX_VALUE, right = -1;
        int row0 = 0;
        for (ixvodorPrinterByteArrayHelper slice : slices) {
            byte[] src = slice.getByteArray();
            byte[] dots = new byte[8 * slice.getHeight()];
            LzoLibrary.getInstance().newDecompressor(LzoAlgorithm.LZO1X, null)
                    .decompress(src, 0, src.length, dots, 0, new lzo_uintp(dots.length));
            for (int i = 0; i < dots.length; i++) {
                for (int bit = 0; bit < 8; bit++) {
                    if ((dots[i] & (0x80 >> bit)) != 0) {
                        int y = row0 + i / 8;
                        int x = (i % 8 ^ 1) * 8 + bit;
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                    }
                }
            }
            row0 += slice.getHeight();
        }
        // Turned with the label, the 16 x 8 block is 8 across and 16 down, at the top right.
        assertEquals("rows 0-15, columns 56-63",
                "rows " + top + "-" + bottom + ", columns " + left + "-" + right);
    }
}
