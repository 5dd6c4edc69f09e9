// Stand-in for the generated databinding mapper of the com.dn.vi.ext module (not in this tree): it maps no layouts.
package com.dn.vi.ext;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
