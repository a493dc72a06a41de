/*
 * Lists speech bubbles, each given as an asset image path and four float paddings that mark where
 * text sits inside the bubble.
 */
package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The speech-bubble list of assets popo/popo.json.
 */
public class PopoBean implements Serializable {

    /**
     * Null until set. The field and its element type carry doubled names (popoBean, PopoBeanBean),
     * which the accessors repeat.
     */
    private List<PopoBeanBean> popoBean;

    public List<PopoBeanBean> getPopoBean() {
        return popoBean;
    }

    public void setPopoBean(List<PopoBeanBean> popoBean) {
        this.popoBean = popoBean;
    }

    /**
     * One bubble: its asset image and the text padding inside it.
     */
    public static class PopoBeanBean implements Serializable {

        /**
         * A path into the app's assets. A bubble that was never filled has null here.
         */
        private String path;
        /**
         * Each side is set on its own. If the paddings use the image's units, left 12 and right 8
         * on a 100-wide image leave 100 − 12 − 8 = 80 for text.
         */
        private float paddingLeft;
        private float paddingTop;
        private float paddingRight;
        private float paddingBottom;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public float getPaddingLeft() {
            return paddingLeft;
        }

        public void setPaddingLeft(float paddingLeft) {
            this.paddingLeft = paddingLeft;
        }

        public float getPaddingTop() {
            return paddingTop;
        }

        public void setPaddingTop(float paddingTop) {
            this.paddingTop = paddingTop;
        }

        public float getPaddingRight() {
            return paddingRight;
        }

        public void setPaddingRight(float paddingRight) {
            this.paddingRight = paddingRight;
        }

        public float getPaddingBottom() {
            return paddingBottom;
        }

        public void setPaddingBottom(float paddingBottom) {
            this.paddingBottom = paddingBottom;
        }

    }
}
