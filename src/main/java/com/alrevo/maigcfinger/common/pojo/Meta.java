/*
 * Holds a single string, next, carried alongside lists such as DecorationList.
 */
package com.alrevo.maigcfinger.common.pojo;

public class Meta {
    public String next;
}
