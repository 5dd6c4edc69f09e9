// Stand-in for the generated databinding mapper of the com.vellafen.api module (not in this tree): it maps no layouts.
package com.vellafen.api;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
