/*
 * Holds a static id lookup table of initial capacity zero and adds no behaviour of its own.
 */
package com.helper.ads.library.core;

import O1.a_2;

import android.util.SparseIntArray;

public class DataBinderMapperImpl extends a_2 {

    public static final SparseIntArray idLookup = new SparseIntArray(0);

}
