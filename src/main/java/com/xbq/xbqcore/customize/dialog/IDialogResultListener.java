package com.xbq.xbqcore.customize.dialog;

public interface IDialogResultListener<T> {
    void onDataResult(T result);
}
