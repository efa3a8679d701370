package com.xbq.xbqcore.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public final MutableLiveData<Boolean> progressDialogLiveData = new MutableLiveData<>();
}
