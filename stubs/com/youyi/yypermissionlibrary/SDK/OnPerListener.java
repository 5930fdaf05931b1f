/*
 * Replaces the maker's permission library (com.youyi.yypermissionlibrary), which no registry serves.
 */
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isSuccess, String message);
}
