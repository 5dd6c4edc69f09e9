/*
 * Holds origin, style, optional parameters and an ordered list of path entries, and on first use
 * parses the entries into a step-ordered name list and a name-to-ad lookup. Each lookup method,
 * equals and hashCode calls parser() first, so callers need no setup call. A flow key built once
 * from all fields drives equality, hashing and the parameter map.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable

import o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {

    /**
     * Pairs a path name with its ad name; equals and hashCode both cover the two fields, so map
     * and set use stay consistent.
     */
    class PathAd(@JvmField val pathName: String, @JvmField val adName: String){

        override fun equals(other: Any?): Boolean {
            if (other===this) return true
            if (other !is PathAd) return false
            return pathName == other.pathName && adName == other.adName
        }

        override fun hashCode(): Int {
            return pathName.hashCode()*31 + adName.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 231))
                .append(pathName).append(oO0ooO0o.oO0ooO0o(byteArrayOf(), 12))
                .append(adName)
            return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 201, builder)
        }
    }

    @Transient
    private var pathNames = ArrayList<String>()

    @Transient
    private var pathHash: Map<String, PathAd> = mapOf()

    @Transient
    private var flowKeyCache: String = ""

    // the transient caches come back empty, not null, after deserialization
    private fun readResolve(): Any = FlowPath(from, style, paths, senseParams)

    private fun parser() {
        // Parses only once: skipped when there are no paths or the lookup is already filled.
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {
            val temp = HashMap<String, PathAd>()
            pathNames.clear()
            paths.forEach {
                val pathAd = if (!it.isNullOrEmpty()) {
                    val sArr = it.split(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 46))
                    when {
                        sArr.isEmpty() -> PathAd("", "")
                        sArr.size == 1 -> PathAd(sArr[0], "")
                        sArr.size > 1 -> PathAd(sArr[0], sArr[1])
                        else -> PathAd("", "")
                    }
                } else {
                    PathAd("", "")
                }
                // With duplicate names the map keeps the later entry while pathNames keeps both:
                // two entries named a with ad names x then y make steps 1 and 2 return a, whose ad
                // name is y.
                temp[pathAd.pathName] = pathAd
                pathNames.add(pathAd.pathName)
            }
            pathHash = temp
        }

        if (flowKeyCache.isNullOrEmpty()) {
            val sParams = senseParams.trim().toString().takeIf { it.isNotEmpty() }?:""
            // from, style and trimmed params joined, then '/' and the joined paths
            flowKeyCache = paths.joinToString(oO0ooO0o.oO0ooO0o(byteArrayOf(), 157)) { it }
            flowKeyCache = "${arrayOf(from, style, sParams).joinToString(oO0ooO0o.oO0ooO0o(byteArrayOf(), 92)) { it }}/$flowKeyCache"
        }
    }

    fun getStepPath(step: Int): String {
        parser()
        // Steps are 1-based: with three paths, step 1 reads index 0, while step 0 or step 4
        // returns an empty string.
        val index = step - 1
        return if (index >= 0 && index < pathNames.size) {
            pathNames[index]
        } else ""
    }

    fun getStepAdName(step: Int) = getPathAdName(getStepPath(step))

    fun getPathAdName(pathName: String): String {
        parser()
        // Rejects empty names first, so the empty-named entry left by blank paths is never found.
        if (pathName.isEmpty()) return ""
        return pathHash[pathName]?.adName ?: ""
    }

    fun containsPath(pathName: String): Boolean {
        parser()
        if (pathName.isEmpty()) return false
        return pathHash.containsKey(pathName)
    }

    fun containsStep(step: Int) = containsPath(getStepPath(step))

    /**
     * Derived from the flow key alone, matching equals.
     */
    override fun hashCode(): Int {
        parser()
        return flowKeyCache.hashCode() * 31
    }

    fun getFlowKey(): String {
        parser()
        return flowKeyCache
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance never equals a FlowPath.
        if (javaClass != other?.javaClass) return false

        other as FlowPath
        parser()
        other.parser()

        return getFlowKey() == other.getFlowKey()
    }

    /**
     * Renamed for Java so this getter does not clash with getParam() on the JVM; flowKey below is
     * handled the same way.
     */
    @get:JvmName("paramMap")
    val param: Map<String, String> get() = getParam()

    @get:JvmName("flowKeyValue")
    val flowKey: String get() = getFlowKey()

    /**
     * The from property already generates getFrom(), so this function needs another JVM name.
     */
    @JvmName("fromValue")
    fun getFrom(): String = from

    fun getParam():Map<String,String>{
        return mutableMapOf(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 152) to getFlowKey())
    }

}
