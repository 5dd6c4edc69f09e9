package app.model.store.local

class MonitorState
