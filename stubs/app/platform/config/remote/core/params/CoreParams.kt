// Stand-in for the Vimedia core SDK's init parameters (not available here): its privacy switches.
package app.platform.config.remote.core.params

class CoreParams {
    @JvmField var mIsPrivacyAgression = false
    @JvmField var mIsPrivacyReportJF = false
    @JvmField var mIsPrivacyReportLT = false
    @JvmField var mIsPrivacyVibrate = false
}
