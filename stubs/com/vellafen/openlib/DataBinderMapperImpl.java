// Stand-in for the generated databinding mapper of the com.vellafen.openlib module (not in this tree): it maps no layouts.
package com.vellafen.openlib;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
