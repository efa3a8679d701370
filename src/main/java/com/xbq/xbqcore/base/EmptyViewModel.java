package com.xbq.xbqcore.base;

public class EmptyViewModel extends BaseViewModel {
}
