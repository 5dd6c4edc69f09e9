package app.db.listener;

public interface JunkExecutor<T> {}
