// Stand-in for the generated databinding mapper of the com.vellafen.opensource module (not in this tree): it maps no layouts.
package com.vellafen.opensource;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
