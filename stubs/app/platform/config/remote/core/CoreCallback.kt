// Stand-in for the Vimedia core SDK's init callback (not available here): the init parameters and a listener.
package app.platform.config.remote.core

import app.platform.config.remote.core.params.CoreParams

class CoreCallback(params: CoreParams, listener: Any?)
