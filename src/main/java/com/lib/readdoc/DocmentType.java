/*
 * Declares five constants naming text, doc, docx, xls and xlsx document kinds.
 */
package com.lib.readdoc;

public enum DocmentType {
    TYPE_TXT, TYPE_DOC, TYPE_DOCX, TYPE_XLS, TYPE_XLSX
}
