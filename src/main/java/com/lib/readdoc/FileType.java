/*
 * Classifies a file by extension; FILE_NONE marks a path whose suffix matched nothing.
 */
package com.lib.readdoc;

public enum FileType {
    FILE_TXT, FILE_PDF, FILE_WORD, FILE_NONE
}
