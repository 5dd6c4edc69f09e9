// Stand-in for the generated databinding mapper of the com.tz.gg.zz.citypicker module (not in this tree): it maps no layouts.
package com.tz.gg.zz.citypicker;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
