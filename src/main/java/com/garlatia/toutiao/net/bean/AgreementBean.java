/*
 * Read-only wrapper around one content string, null unless populated.
 */
package com.garlatia.toutiao.net.bean;

public class AgreementBean {
    private String content;

    public String getContent() {
        return content;
    }
}
