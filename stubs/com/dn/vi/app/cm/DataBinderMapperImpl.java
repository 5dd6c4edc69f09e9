// Stand-in for the generated databinding mapper of the com.dn.vi.app.cm module (not in this tree): it maps no layouts.
package com.dn.vi.app.cm;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
