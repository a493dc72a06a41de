package cn.milalia.jj_print.takePhoto.models;

/**
 * One entry of the picker's album list: the bucket name, the path of its cover picture and the
 * number of pictures in it.
 */
public class Album {
    public String name;
    public String cover;
    public int count;

    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }

    public Album(String name, String cover, int count) {
        this(name, cover);
        this.count = count;
    }
}
