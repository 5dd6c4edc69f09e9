// Stand-in for the generated databinding mapper of the com.chad.library module (not in this tree): it maps no layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
