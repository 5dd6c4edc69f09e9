// Stand-in for the generated databinding mapper of the com.dn.vi.app.base module (not in this tree): it maps no layouts.
package com.dn.vi.app.base;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
