/*
 * Serializable wrapper for a typed payload with status fields; the constructor leaves result false
 * and errorMessage null.
 */
package com.syratra.ypcl.mvp.base.bean;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {

    public boolean result;    //请求结果
    public int errorCode;//错误码
    public String errorMessage;//错误信息
    public T data;


    public BaseBean(int errorCode, T data) {
        this.errorCode = errorCode;
        this.data = data;
    }
}
