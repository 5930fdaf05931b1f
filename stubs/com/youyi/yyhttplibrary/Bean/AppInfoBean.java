/*
 * Replaces the maker's http library (com.youyi.yyhttplibrary), which no registry serves:
 * DataUtil only declares a field of this type.
 */
package com.youyi.yyhttplibrary.Bean;

public class AppInfoBean {
}
