/*
 * Callback interface receiving a file path together with its text content.
 */
package com.lib.readdoc;

public interface ReadDocmentListener {
    void readDOC(String filePath, String content);

}
