// Stand-in for the generated databinding mapper of the com.vellafen.sceneslib module (not in this tree): it maps no layouts.
package com.vellafen.sceneslib;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
