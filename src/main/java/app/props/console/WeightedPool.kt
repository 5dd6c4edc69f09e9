package app.props.console

// Returns the given string unchanged.
internal object WeightedPool : (String) -> String {
    override fun invoke(input: String): String {
        return input
    }
}
