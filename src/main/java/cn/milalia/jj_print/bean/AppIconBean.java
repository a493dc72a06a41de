package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the home menu icons (api/appMenu/getMenuAll).
 */
public class AppIconBean implements Serializable {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One menu entry: the function it stands for, its icon, its selected-state icon and whether it is enabled (status 1).
     */
    public static class ContentBean implements Serializable {

        private String functionName;
        private String icon;
        private String icon2;
        private int status;

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon2() {
            return icon2;
        }

        public void setIcon2(String icon2) {
            this.icon2 = icon2;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }
}
