package app.scenes.network.impl

import codec.strings.StringDecoder

class ToolRepositoryHolder {

  companion object {

    init {
      // The decoded value is not used
      StringDecoder.decode(byteArrayOf(), 69)
    }

    val instance by lazy { ToolRepositoryHolder() }
  }
  
  
}
