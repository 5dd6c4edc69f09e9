package app.props.config.bean

/** The clients list of the online config. */
class ClientConfig {
    val clients: List<String>? = null
}
