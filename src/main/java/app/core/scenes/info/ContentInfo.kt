package app.core.scenes.info

/** What the landing pages report about the scene that ran: its title. */
class ContentInfo(val title: String)
