package app.db.listener;

public interface ItemMatcher<T> {
    boolean matches(T item, int index);
}
