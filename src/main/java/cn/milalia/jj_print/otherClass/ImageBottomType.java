package cn.milalia.jj_print.otherClass;

/**
 * One constant per tool in the image editing bottom bar, as labelled below.
 */
public enum ImageBottomType {
    /** 裁剪**/
    TYPE_CROP,
    /** 旋转**/
    TYPE_ROTATION,
    /** 变换**/
    TYPE_CHANGE,
    /** 文字**/
    TYPE_TEXT,
    /** 滤镜**/
    TYPE_FILTER,
    /** 清空**/
    TYPE_CLEAR,
    /** 粘贴**/
    TYPE_PASTER,
    /** 特效**/
    TYPE_CHAR,
    /** 图片**/
    TYPE_IMAGE,
    /** 抠图**/
    TYPE_POPO,
    /** 涂鸦**/
    TYPE_DOODLE,
    /** 边框**/
    TYPE_BORDER;

    private ImageBottomType() {
    }
}
