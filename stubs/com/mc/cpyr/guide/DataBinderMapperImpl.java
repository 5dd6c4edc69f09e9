// Stand-in for the generated databinding mapper of the com.mc.cpyr.guide module (not in this tree): it maps no layouts.
package com.mc.cpyr.guide;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
