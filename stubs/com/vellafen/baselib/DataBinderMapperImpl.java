// Stand-in for the generated databinding mapper of the com.vellafen.baselib module (not in this tree): it maps no layouts.
package com.vellafen.baselib;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
