/*
 * Generic response wrapper holding a numeric code, a message and a payload of type T.
 */
package com.alrevo.maigcfinger.net.api.entity;

public class ApiResultEntity<T> {
    public int code;
    public String message;
    public T data;

}
