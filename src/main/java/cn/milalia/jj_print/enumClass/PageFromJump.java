package cn.milalia.jj_print.enumClass;

import java.io.Serializable;

/**
 * 页面跳转来源
 */
public class PageFromJump implements Serializable {

    /**
     * 来源 - 拍照
     */
    public static final int TYPE_FROM_TAKE_PIC = 1;

    /**
     * 来源 - 搜索
     */
    public static final int TYPE_FROM_SEARCH = 2;

    /**
     * 来源 - 图片
     */
    public static final int TYPE_FROM_IMAGE = 3;

    /**
     * 来源 - 整试卷
     */
    public static final int TYPE_FROM_PAPER = 4;

    /**
     * 来源 - 文件
     */
    public static final int TYPE_FROM_FILE = 5;

    /**
     * 来源 - 错题详情
     */
    public static final int TYPE_ERROR_DETAILS = 6;

    /**
     * 来源 - 相似搜索
     */
    public static final int TYPE_FROM_SEARCH_SIMILAR = 7;

    /**
     * 来源 - OCR识别
     */
    public static final int TYPE_FROM_OCR = 8;

    /**
     * 来源 - 课程
     */
    public static final int TYPE_FROM_COURSE = 9;

    /**
     * 来源 - 列表
     */
    public static final int TYPE_FROM_LIST = 10;

    /**
     * 来源 - 便签
     */
    public static final int TYPE_FROM_STICKY_NOTE = 11;

    /**
     * 来源 - 商品
     */
    public static final int TYPE_FROM_GOODS = 12;

    /**
     * 来源 - 公式
     */
    public static final int TYPE_FROM_FORMULA = 13;

    /**
     * 来源 - 答案
     */
    public static final int TYPE_FROM_ANSWER = 14;

    /**
     * 来源 - 网页
     */
    public static final int TYPE_FROM_WEBPAGE = 15;

    /**
     * 来源 - 拼图
     */
    public static final int TYPE_FROM_PUZZLE = 16;

    /**
     * 来源 - 标签
     */
    public static final int TYPE_FROM_LABEL = 17;

    /**
     * 来源 - 英语
     */
    public static final int TYPE_FROM_ENGLISH = 18;
}
