/*
 * Extends User with an id, add_time and text alongside the inherited user fields, and a ptext map
 * of strings. Every accessor stores or returns the reference unchanged.
 */
package com.briviza.mobile.weiquan.bean;

import java.util.Map;

public class UserBean extends User {
    private static final long serialVersionUID = 1L;

    private String id;

    private String add_time;

    private String text;

    /**
     * setPtext keeps the caller's map itself, so later changes to that map show through getPtext;
     * null until set.
     */
    private Map<String, String> ptext;

    public String getAdd_time() {
        return add_time;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getPtext() {
        return ptext;
    }

    public String getText() {
        return text;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPtext(Map<String, String> ptext) {
        this.ptext = ptext;
    }

    public void setText(String text) {
        this.text = text;
    }

}
