// Stand-in for the generated databinding mapper of the com.dn.cxs.dragonking.base module (not in this tree): it maps no layouts.
package com.dn.cxs.dragonking.base;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
