// Stand-in for the generated databinding mapper of the com.vellafen.admodule module (not in this tree): it maps no layouts.
package com.vellafen.admodule;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
