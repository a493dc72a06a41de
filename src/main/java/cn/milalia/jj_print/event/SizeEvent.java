package cn.milalia.jj_print.event;

/**
 * Height of a search result page once its content is laid out.
 */
public class SizeEvent {

    private int position;
    private int height;

    public SizeEvent(int position, int height) {
        this.position = position;
        this.height = height;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
