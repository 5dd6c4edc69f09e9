/*
 * Java code reads ids as the static field TemplateTypes.ids.
 */
@file:JvmName("TemplateTypes")

package ads.template.holder

@JvmField
val ids: IntArray = intArrayOf(1, 2, 3)
