/*
 * Image element settings layered on the BaseParams geometry: the picture as a hex string and as a
 * local path, brightness and contrast values, a paster reference held both as an int and as a
 * path, and a view type. The defaults are empty strings, brightness 0, contrast 1, paster 0 and
 * view type 1. A new instance therefore describes an unadjusted image before anything is set.
 */
package cn.milalia.jj_print.db.entity.editorParams;

/**
 * 图片对象参数
 */
public class ImageParams extends BaseParams {
    //图片的hex字符串
    private String imageHexString = "";
    //图片的本地路径
    private String imagePathString = "";
    //亮度值
    private float brightnessValue = 0f;
    //对比度
    private float contrastValue = 1f;
    //贴图
    private int pasterImage = 0;
    //贴图路径
    private String pasterPath = "";
    //view类型
    private int viewType = 1;

    public float getBrightnessValue() {
        return brightnessValue;
    }

    public float getContrastValue() {
        return contrastValue;
    }

    public String getImageHexString() {
        return imageHexString;
    }

    public String getImagePathString() {
        return imagePathString;
    }

    public int getPasterImage() {
        return pasterImage;
    }

    public String getPasterPath() {
        return pasterPath;
    }

    public int getViewType() {
        return viewType;
    }

    public void setBrightnessValue(float brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public void setContrastValue(float contrastValue) {
        this.contrastValue = contrastValue;
    }

    public void setImageHexString(String imageHexString) {
        this.imageHexString = imageHexString;
    }

    public void setImagePathString(String imagePathString) {
        this.imagePathString = imagePathString;
    }

    public void setPasterImage(int pasterImage) {
        this.pasterImage = pasterImage;
    }

    public void setPasterPath(String pasterPath) {
        this.pasterPath = pasterPath;
    }

    /**
     * viewType starts at 1 rather than 0, so code that reads an instance whose view type was never
     * set sees 1.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
