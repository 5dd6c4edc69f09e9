// Stand-in for the generated databinding mapper of the com.tz.dln.h5play module (not in this tree): it maps no layouts.
package com.tz.dln.h5play;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
