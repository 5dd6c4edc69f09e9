// Stand-in for the generated databinding mapper of the com.mc.cpyr.lib_opensource module (not in this tree): it maps no layouts.
package com.mc.cpyr.lib_opensource;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
