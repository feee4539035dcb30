/*
 * Pairs an int viewtype with an arbitrary object. The fields are public, so they can also be read
 * directly.
 */
package com.seldefen.android.model.bean;

public class TypeBean {
    public int viewtype;
    public Object obj;

    public TypeBean(int viewtype, Object obj) {
        this.viewtype = viewtype;
        this.obj = obj;
    }

    public int getViewtype() {
        return viewtype;
    }

    public Object getObj() {
        return obj;
    }
}
