/*
 * Rotates a stored photo upright according to its EXIF orientation and writes the result back over
 * the same file. correctImage turns the Uri into a file path and asks getBitmapDegree for the
 * angle. Only when that angle is not 0 does it decode the whole image, pass it to
 * rotateBitmapByDegree and compress the returned bitmap as JPEG at quality 100 onto the original
 * path. The class holds no state, and instances come from of().
 */
package cn.milalia.jj_print.takePhoto.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageRotateUtil {

    /**
     * 处理旋转后的图片，按EXIF方向旋转后覆盖原图
     * @param context 上下文
     * @param uri 图片Uri
     */
    public void correctImage(Context context, Uri uri) {
        String imagePath = TUriParse.parseOwnUri(context,uri);
        // A degree of 0 comes from a normal orientation, a missing tag, a mirrored orientation or
        // an unreadable file, and in all these cases the file is left as it is.
        int degree = getBitmapDegree(imagePath);
        if(degree!=0){
            // 旋转图片
            Bitmap originBitmap=BitmapFactory.decodeFile(imagePath);
            if (originBitmap == null) {
                return;
            }
            originBitmap=rotateBitmapByDegree(originBitmap,degree);
            if(originBitmap==null) {
                return ;
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(new File(imagePath));
                // Bitmap.compress writes pixel data without the old EXIF block, so the rewritten
                // file no longer reports a rotation and a second call finds 0.
                originBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }catch (java.lang.OutOfMemoryError e) {
                e.printStackTrace(); // 不是致命错误 catch即可
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    /**
     * 读取图片属性：旋转的角度
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    private int getBitmapDegree(String path) {
        int degree  = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to an angle, e.g. ORIENTATION_ROTATE_90 gives 90;
            // flipped or transposed values fall to default and stay 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片按照某个角度进行旋转
     * @param bm 需要旋转的图片
     * @param degree 旋转角度
     * @return 旋转后的图片
     */
    private Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        // A positive angle turns the image clockwise as seen on screen, so a 4000x3000 image at 90
        // comes back as 3000x4000.
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch(java.lang.OutOfMemoryError e) {
            e.printStackTrace();
            bm.recycle();
            return null;
        }
        // On OutOfMemoryError null comes back, and correctImage then leaves the file untouched.
        if(returnBm == null) {
            returnBm = bm;
        }
        // createBitmap may hand back the source itself; recycling is skipped then so the returned
        // bitmap stays usable.
        if(bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }
    private ImageRotateUtil(){
    }
    public static ImageRotateUtil of() {
        return new ImageRotateUtil();
    }



}
