// Stand-in for the generated databinding mapper of the com.vellafen.datalib module (not in this tree): it maps no layouts.
package com.vellafen.datalib;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
