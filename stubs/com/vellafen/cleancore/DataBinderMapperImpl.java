// Stand-in for the generated databinding mapper of the com.vellafen.cleancore module (not in this tree): it maps no layouts.
package com.vellafen.cleancore;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
