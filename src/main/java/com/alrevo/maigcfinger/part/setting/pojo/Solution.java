/*
 * Holds a title and its content text as two public, mutable fields.
 */
package com.alrevo.maigcfinger.part.setting.pojo;

public class Solution {
    public String title;

    public String content;

    public Solution(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
