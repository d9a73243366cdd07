/*
 * Font list that adds DIYFont entries to the fields of Meta; each entry's id defaults to an empty
 * string instead of null.
 */
package com.alrevo.maigcfinger.part.diy.pojo;

import com.alrevo.maigcfinger.common.pojo.Meta;

import java.util.ArrayList;

/**
 * 字体列表
 */
public class DIYFontList extends Meta {
    public ArrayList<DIYFont> list;

    /**
     * 字体实体
     */
    public static final class DIYFont {
        public String id = "";
        public String file;
        public String name;
        public String preview;
    }
}
