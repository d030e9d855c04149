/*
 * A generic response envelope: a code and a message beside a payload of type T. toString quotes
 * the code and message and appends data's own toString.
 */
package com.solvenia.azffg.bean;

/**
 * 接口统一返回
 */
public class ResultDataBean<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResultDataBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
