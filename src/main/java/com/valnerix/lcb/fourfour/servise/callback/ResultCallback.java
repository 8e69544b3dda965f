package com.valnerix.lcb.fourfour.servise.callback;

/**
 * Description: 网络请求回调
 */
public interface ResultCallback<T> {
    /**
     * 请求成功时回调.
     *
     * @param data 业务实体
     */
    void onSuccess(T data);

    /**
     * 请求出错时回调.
     *
     * @param errorMsg 错误描述
     */
    void onError(String errorMsg);
}
