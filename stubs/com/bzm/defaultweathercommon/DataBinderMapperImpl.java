// Stand-in for the generated databinding mapper of the com.bzm.defaultweathercommon module (not in this tree): it maps no layouts.
package com.bzm.defaultweathercommon;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
