/*
 * Body of the photo-search call: a Base64 image string and the number of similar results asked
 * for.
 */
package cn.milalia.jj_print.http.requestBean;

public class XuekeRequest {

    private String image;

    /**
     * requestTakePic in HttpJingyouRepository sets this to 5.
     */
    private int similarNum;

    public XuekeRequest(String image, int similarNum) {
        this.image = image;
        this.similarNum = similarNum;
    }

    public String getImage() {
        return image;
    }

    public int getSimilarNum() {
        return similarNum;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSimilarNum(int similarNum) {
        this.similarNum = similarNum;
    }
}
