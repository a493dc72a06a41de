package com.lib.readdoc.bean;

import com.lib.readdoc.FileType;

/**
 * One file in a list: display name, absolute path, icon resource, formatted size, formatted
 * modification time, type, and the modification time in milliseconds (used for sorting).
 */
public class FileBean {
    private String name;
    private String path;
    private int resID;
    private String size;
    private String time;
    private FileType fileType;
    private long createTime;

    public FileBean(String name, String path, int resID, String size, String time, FileType fileType, long createTime) {
        this.name = name;
        this.path = path;
        this.resID = resID;
        this.size = size;
        this.time = time;
        this.fileType = fileType;
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getResID() {
        return resID;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public FileType getFileType() {
        return fileType;
    }

    public long getCreateTime() {
        return createTime;
    }
}
