package cn.milalia.jj_print.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of banners for a location (api/advertise/advInfo: 1 home, 2 home ad, 3 open ad).
 */
public class HomeBannerBean implements Serializable {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One banner: its image, and where a click goes (type 1 outside browser, 2 WebActivity).
     */
    public static class ContentBean implements Serializable {

        private int id;
        private String image;
        private String url;
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
