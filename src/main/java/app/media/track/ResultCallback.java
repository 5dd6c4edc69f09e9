/*
 * One abstract method, so a Java or Kotlin lambda can implement it.
 */
package app.media.track;

/**
 * 单参数结果回调。
 */
public interface ResultCallback<T> {

    void accept(T t);
}
