// Stand-in for the generated databinding mapper of the com.tz.gg.appproxy module (not in this tree): it maps no layouts.
package com.tz.gg.appproxy;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
