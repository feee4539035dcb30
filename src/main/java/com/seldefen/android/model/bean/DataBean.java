/*
 * Holds two independent mutable strings with no validation or coupling; each getter returns what
 * its setter last stored, else null.
 */
package com.seldefen.android.model.bean;

public class DataBean {

    private String className;
    private String comFrom;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getComFrom() {
        return comFrom;
    }

    public void setComFrom(String comFrom) {
        this.comFrom = comFrom;
    }
}
