package com.lorbemex.stitching;

/**
 * <p>This class is automatically generated.</p>
 */
public class DataBindingInfo {
}
