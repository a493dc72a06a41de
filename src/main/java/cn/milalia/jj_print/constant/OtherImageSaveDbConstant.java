/*
 * Integer codes from 1 to 5 recording the source of an image: photo, web capture, OCR, file import
 * or multiple images.
 */
package cn.milalia.jj_print.constant;

public class OtherImageSaveDbConstant {

    public static final int FROM_IMAGE_PRINT = 1;//拍照上传
    public static final int FROM_WEB_PRINT = 2;//网页采集
    public static final int FROM_OCR_PRINT = 3;//Ocr识别打印
    public static final int FROM_FILE_PRINT = 4;//从文件导入
    public static final int FROM_MULTI_IMAGE_PRINT = 5;


}
