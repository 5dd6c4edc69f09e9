package core.sdk.ad.service

/** The ad SDK's service, which the init callback puts into ServiceLocator before the SDK starts. */
class SdkService
