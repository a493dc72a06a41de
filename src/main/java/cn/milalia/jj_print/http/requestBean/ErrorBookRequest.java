/*
 * Holds the three values of an error-book add or rename call. The constructor sets all of them,
 * and each getter and setter reads or writes one field without any check, so a null name or
 * unknown id goes to the server as given.
 */
package cn.milalia.jj_print.http.requestBean;

/**
 * Adds (id 0) or renames an error book, with the id of its cover image.
 */
public class ErrorBookRequest {

    private int id;
    private long booksImagesId;
    private String name;

    public ErrorBookRequest(int id, long booksImagesId, String name) {
        this.id = id;
        this.booksImagesId = booksImagesId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBooksImagesId() {
        return booksImagesId;
    }

    public void setBooksImagesId(long booksImagesId) {
        this.booksImagesId = booksImagesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
