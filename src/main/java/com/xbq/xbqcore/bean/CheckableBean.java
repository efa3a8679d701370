package com.xbq.xbqcore.bean;

public class CheckableBean<T> {
    private final T data;
    private boolean checked;

    public CheckableBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
