package cn.milalia.jj_print.http.requestBean;

/**
 * Asks for one feedback by id.
 */
public class FeedbackRequest {

    private int id;

    public FeedbackRequest(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
