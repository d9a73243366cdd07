/*
 * Generic result wrapper: a message, an int code and a typed data payload.
 */
package com.alrevo.maigcfinger.net.api.entity;

public class MXApiResultEntity<T> {

    public String message;
    public int code;
    public T data;

}
