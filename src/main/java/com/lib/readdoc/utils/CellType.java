package com.lib.readdoc.utils;

/**
 * Spreadsheet cell types with the numeric codes that Apache POI's HSSFCell.getCellType() returns.
 */
public enum CellType {
    NUMERIC(0),
    STRING(1),
    BLANK(3);

    private final int code;

    CellType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
