/** Stand-in for the MVVM library's Rx helpers: passes values on, turns errors into readable ones. */
package com.wzq.mvvmsmart.utils;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import retrofit2.HttpException;

public class RxUtils {
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Observable.error(new Exception(describe(e), e)));
    }

    private static String describe(Throwable e) {
        if (e instanceof HttpException) {
            return "网络错误 " + ((HttpException) e).code();
        } else if (e instanceof SocketTimeoutException) {
            return "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "连接服务器失败";
        } else if (e instanceof JsonParseException) {
            return "解析错误";
        } else if (e instanceof IOException) {
            return "网络错误";
        }
        return e.getMessage() == null ? e.toString() : e.getMessage();
    }
}
