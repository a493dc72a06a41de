/*
 * Mutable holder for one int book id, which reads zero until setToBookId is called.
 */
package cn.milalia.jj_print.event;

public class UpdateListEvent {
    private int toBookId;

    public int getToBookId() {
        return toBookId;
    }

    public void setToBookId(int toBookId) {
        this.toBookId = toBookId;
    }
}
